package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The one stored "ads removed" row (id 0). AdState, AdFreeState, UserSettings and RemoveAdsEntity
 * are this row under the names their callers use.
 */
@Entity(tableName = "ad_state")
public class PurchaseState {
  @PrimaryKey public int id;
  public boolean purchased;

  public PurchaseState(int id, boolean purchased) {
    this.id = id;
    this.purchased = purchased;
  }
}
