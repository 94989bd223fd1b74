/* Stand-in for Firebase Remote Config (not served by any registry here): typed values from the
 * defaults that the app ships as an XML resource. Nothing is fetched. */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private final Context context;
  private final Map<String, String> values = new HashMap<>();

  FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static FirebaseRemoteConfig getInstance() {
    return FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
  }

  /** Reads the defaults from an XML resource of entry elements with key and value children. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String key = null;
      String tag = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          values.put(key, parser.getText().trim());
        } else if (event == XmlPullParser.END_TAG) {
          tag = null;
        }
      }
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  /** The value as a number; 0 when there is none or it is not a number. */
  public long getLong(String key) {
    try {
      return Long.parseLong(values.get(key));
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  /** True for "true", "1", "yes" and "on"; false otherwise. */
  public boolean getBoolean(String key) {
    String value = values.get(key);
    return value != null && value.toLowerCase().matches("true|1|yes|on");
  }
}
