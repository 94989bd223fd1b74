package ads.client;

import android.os.IInterface;

import java.util.List;

/** What a loaded ad's response info tells. */
public interface ResponseInfoSource extends IInterface {
  AdapterResponseParcel getAdError();

  String getMediationAdapterClassName();

  String getResponseId();

  List getAdapterResponses();
}
