/*
 * Holds the values of one ad response in final fields and returns them from the ResponseInfoStub
 * getters.
 */
package app.core2;

import android.os.Bundle;

import ads.client.AdapterResponseParcel;
import ads.client.ResponseInfoStub;

import java.util.List;

/** A loaded ad's response info, served to the client through ResponseInfoStub. */
public final class ResponseInfoImpl extends ResponseInfoStub {
  public final String responseId;
  public final String mediationAdapterClassName;
  /**
   * getAdapterResponses returns this list as it is, so a caller sees this same list.
   */
  public final List adapterResponses;
  public final AdapterResponseHolder loadedAdapter;
  public final Bundle extras;

  public ResponseInfoImpl(String responseId, String mediationAdapterClassName, List adapterResponses,
      AdapterResponseHolder loadedAdapter, Bundle extras) {
    this.responseId = responseId;
    this.mediationAdapterClassName = mediationAdapterClassName;
    this.adapterResponses = adapterResponses;
    this.loadedAdapter = loadedAdapter;
    this.extras = extras;
  }

  @Override
  public AdapterResponseParcel getAdError() {
    // Returns the AdapterResponseParcel kept in loadedAdapter, or null when no holder was given.
    return loadedAdapter == null ? null : loadedAdapter.responseInfo;
  }

  @Override
  public String getMediationAdapterClassName() {
    return mediationAdapterClassName;
  }

  @Override
  public String getResponseId() {
    return responseId;
  }

  @Override
  public List getAdapterResponses() {
    return adapterResponses;
  }
}
