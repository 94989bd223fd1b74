package app.data;

import app.entity.PurchaseState;

/** The "ads removed" row, read as adsDisabled. */
public class UserSettings extends PurchaseState {
  public UserSettings(int id, boolean purchased) {
    super(id, purchased);
  }

  public boolean getAdsDisabled() {
    return purchased;
  }
}
