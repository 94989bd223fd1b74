package app.core2;

/** The state shared by the services that {@link ServiceFactory} creates. */
public final class ServiceState {

  public static final ServiceState current = new ServiceState();

  private ServiceState() {}
}
