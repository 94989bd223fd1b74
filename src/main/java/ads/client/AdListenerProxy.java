/*
 * Sends ad lifecycle callbacks to a remote listener over a binder, with one transaction per event.
 * Each method takes a fresh data parcel from obtainData and writes the event's arguments; only
 * onAdFailedToLoad and onAppEvent have any. It then hands the parcel to transactVoid with a fixed
 * code: loaded 1, failed 2, opened 3, closed 4, impression 5, clicked 6, left application 7, app
 * event 8. These codes and argument layouts are the contract with the receiving side, so
 * renumbering one breaks delivery of that event.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.core2.ParcelHelper;
import app.core2.RemoteProxy;

public final class AdListenerProxy extends RemoteProxy implements AdEventListener {
  public AdListenerProxy(IBinder impl) {
    super(impl, "com.google.android.gms.ads.internal.client.IAdListener");
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    Parcel parcel = obtainData();
    parcel.writeInt(errorCode);
    transactVoid(2, parcel);
  }

  @Override
  public final void onAdClicked() {
    Parcel parcel = obtainData();
    transactVoid(6, parcel);
  }

  @Override
  public final void onAdOpened() {
    Parcel parcel = obtainData();
    transactVoid(3, parcel);
  }

  @Override
  public final void onAdLoaded() {
    Parcel parcel = obtainData();
    transactVoid(1, parcel);
  }

  @Override
  public final void onAdLeftApplication() {
    Parcel parcel = obtainData();
    transactVoid(7, parcel);
  }

  @Override
  public final void onAdClosed() {
    Parcel parcel = obtainData();
    transactVoid(4, parcel);
  }

  @Override
  public final void onAdImpression() {
    Parcel parcel = obtainData();
    transactVoid(5, parcel);
  }

  @Override
  public final void onAppEvent(AppEventParcel appEvent) {
    Parcel parcel = obtainData();
    ParcelHelper.writeParcelableArg(parcel, appEvent);
    transactVoid(8, parcel);
  }
}
