package entity;

import app.entity.PurchaseState;

/** The "ads removed" row, read as adFree. */
public class AdFreeState extends PurchaseState {
  public AdFreeState(int id, boolean purchased) {
    super(id, purchased);
  }

  public boolean getAdFree() {
    return purchased;
  }
}
