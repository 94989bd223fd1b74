package entity;

import app.entity.PurchaseState;

/** The "ads removed" row, read as adsRemoved. */
public class AdState extends PurchaseState {
  public AdState(int id, boolean purchased) {
    super(id, purchased);
  }

  public boolean getAdsRemoved() {
    return purchased;
  }
}
