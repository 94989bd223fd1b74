package app.core2;

/** Hands a {@link PackageInfoLoader}'s package info to its handler under its config. */
public final class PackageInfoTask implements Runnable {

  public final PackageInfoLoader loader;

  public PackageInfoTask(PackageInfoLoader loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    loader.handler.onLoaded(loader.config, loader.packageInfo);
  }
}
