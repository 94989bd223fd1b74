/*
 * Answers response-info transactions from the fields of this object, which must be a
 * ResponseInfoImpl since each case casts it. Codes 1 to 5 write writeNoException followed by one
 * value. In order, these are the response id, the adapter class name, the typed adapter list, the
 * loaded adapter's response parcel and the extras Bundle; any other code returns false.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;

import app.core2.AdapterResponseHolder;
import app.core2.BinderStub;
import app.core2.ParcelHelper;
import app.core2.ResponseInfoImpl;

import java.util.List;

public abstract class ResponseInfoStub extends BinderStub implements ResponseInfoSource {
  public ResponseInfoStub() {
    super("com.google.android.gms.ads.internal.client.IResponseInfo");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 1: {
        String responseId = ((ResponseInfoImpl) this).responseId;
        reply.writeNoException();
        reply.writeString(responseId);
        return true;
      }
      case 2: {
        String className = ((ResponseInfoImpl) this).mediationAdapterClassName;
        reply.writeNoException();
        reply.writeString(className);
        return true;
      }
      case 3: {
        List adapterResponses = ((ResponseInfoImpl) this).adapterResponses;
        reply.writeNoException();
        reply.writeTypedList(adapterResponses);
        return true;
      }
      case 4: {
        AdapterResponseHolder loadedAdapter = ((ResponseInfoImpl) this).loadedAdapter;
        // With no loaded adapter, the reply carries null instead of failing.
        AdapterResponseParcel childAdError = loadedAdapter != null ? loadedAdapter.responseInfo : null;
        reply.writeNoException();
        ParcelHelper.writeParcelableResult(reply, childAdError);
        return true;
      }
      case 5: {
        Bundle extras = ((ResponseInfoImpl) this).extras;
        reply.writeNoException();
        ParcelHelper.writeParcelableResult(reply, extras);
        return true;
      }
      default:
        return false;
    }
  }
}
