package ads.client;

import android.os.Bundle;

/** The measurement event parcel under the name EventCallback uses. */
public final class EventParcel extends app.measurement.EventParcel {
  public EventParcel(String name, Bundle params, String origin, long timestamp) {
    super(name, params, origin, timestamp);
  }
}
