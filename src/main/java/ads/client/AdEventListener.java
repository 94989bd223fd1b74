package ads.client;

import android.os.IInterface;

/** The ad events an ad listener is told of. */
public interface AdEventListener extends IInterface {
  void onAdFailedToLoad(int errorCode);

  void onAdClicked();

  void onAdOpened();

  void onAdLoaded();

  void onAdLeftApplication();

  void onAdClosed();

  void onAdImpression();

  void onAppEvent(AppEventParcel appEvent);
}
