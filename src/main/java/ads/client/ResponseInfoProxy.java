/*
 * Reads response details from a remote object over a binder, one transaction per getter. Each
 * getter sends an empty data parcel with a fixed code: response id 1, adapter class name 2,
 * adapter responses 3, ad error 4. It reads the single value from the reply and recycles the reply
 * before returning. These codes match those dispatched by ResponseInfoStub.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.core2.ParcelHelper;
import app.core2.RemoteProxy;

import java.util.ArrayList;
import java.util.List;

public final class ResponseInfoProxy extends RemoteProxy implements ResponseInfoSource {
  public ResponseInfoProxy(IBinder impl) {
    super(impl, "com.google.android.gms.ads.internal.client.IResponseInfo");
  }

  @Override
  public final AdapterResponseParcel getAdError() {
    Parcel parcel = transactForReply(4, obtainData());
    // ResponseInfoStub writes null for this code when no adapter has loaded, so callers must
    // handle a null result.
    AdapterResponseParcel retVal = (AdapterResponseParcel) ParcelHelper.readTypedObject(parcel, AdapterResponseParcel.CREATOR);
    parcel.recycle();
    return retVal;
  }

  @Override
  public final String getMediationAdapterClassName() {
    Parcel parcel = transactForReply(2, obtainData());
    String retVal = parcel.readString();
    parcel.recycle();
    return retVal;
  }

  @Override
  public final String getResponseId() {
    Parcel parcel = transactForReply(1, obtainData());
    String retVal = parcel.readString();
    parcel.recycle();
    return retVal;
  }

  @Override
  public final List getAdapterResponses() {
    Parcel parcel = transactForReply(3, obtainData());
    ArrayList retVal = parcel.createTypedArrayList(AdapterResponseParcel.CREATOR);
    parcel.recycle();
    return retVal;
  }
}
