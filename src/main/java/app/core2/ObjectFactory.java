package app.core2;

/** Creates an object on each call. */
public interface ObjectFactory {
  Object create();
}
