package com.dorvevik.car.wallpapers.app.database;

import app.entity.PurchaseState;

/** The "ads removed" row, read and written as removeAds. */
public class RemoveAdsEntity extends PurchaseState {
  public RemoveAdsEntity(int id, boolean purchased) {
    super(id, purchased);
  }

  public boolean getRemoveAds() {
    return purchased;
  }

  public void setRemoveAds(boolean removeAds) {
    purchased = removeAds;
  }
}
