package app.measurement;

/** A measurement component of an app context. */
public abstract class BaseComponent {
  public final AppContext context;

  public BaseComponent(AppContext context) {
    this.context = context;
  }
}
