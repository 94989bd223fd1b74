package app.core2;

/** Hands a {@link PackageInfoLoader}'s package info to its handler under its config. */
public final class PackageInfoTask implements Runnable {

  public final PackageInfoLoader loader;

  /** {@code kind} is the index of the callback in the original merged lambda group; one here. */
  public PackageInfoTask(PackageInfoLoader loader, int kind) {
    this.loader = loader;
  }

  @Override
  public void run() {
    loader.handler.onLoaded(loader.config, loader.packageInfo);
  }
}
