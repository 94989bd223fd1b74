package common;

import app.core2.Config;

/** Receives what a loader loaded, under the loader's config. */
public interface LoadHandler {
  void onLoaded(Config config, Object value);
}
