/* Stand-in for Firebase Analytics (not served by any registry here): logs each event and keeps it
 * for inspection. Nothing is sent anywhere. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  /** Every event logged, in order: its name and parameters. */
  public final List<Pair<String, Bundle>> events = new ArrayList<>();

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    Log.i("FirebaseAnalytics", "event " + name + " " + params);
    events.add(Pair.create(name, params));
  }

  public static final class Param {
    public static final String ITEM_NAME = "item_name";
  }
}
