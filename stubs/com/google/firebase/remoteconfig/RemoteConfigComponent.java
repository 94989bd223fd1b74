/* Stand-in for Firebase Remote Config (not served by any registry here): typed values from the
 * defaults that the app ships as an XML resource. Nothing is fetched. */
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The remote config of each namespace, as FirebaseApp hands it out. */
public class RemoteConfigComponent {
  private final Context context;
  private final Map<String, FirebaseRemoteConfig> configs = new HashMap<>();

  RemoteConfigComponent(Context context) {
    this.context = context;
  }

  public synchronized FirebaseRemoteConfig get(String namespace) {
    FirebaseRemoteConfig config = configs.get(namespace);
    if (config == null) {
      config = new FirebaseRemoteConfig(context);
      configs.put(namespace, config);
    }
    return config;
  }
}
