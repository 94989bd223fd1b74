/*
 * Room access to ad_state: four queries read its first row as different types, and every write
 * goes through one REPLACE insert.
 */
package com.dorvevik.car.wallpapers.app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.UserSettings;
import app.entity.PurchaseState;
import entity.AdFreeState;
import entity.AdState;

/** Reads and writes the one "ads removed" row under each of its names. */
@Dao
public abstract class AdStateDao {
  /**
   * When no row is stored, Room returns null from these single-row reads.
   */
  @Query("SELECT * FROM ad_state LIMIT 1")
  public abstract AdState getAdState();

  @Query("SELECT * FROM ad_state LIMIT 1")
  public abstract AdFreeState getState();

  @Query("SELECT * FROM ad_state LIMIT 1")
  public abstract UserSettings getSettings();

  @Query("SELECT * FROM ad_state LIMIT 1")
  public abstract RemoveAdsEntity get();

  /**
   * Replaces any row with the same id, so writing id 0 a second time updates that row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insert(PurchaseState state);

  public void insertAdState(PurchaseState state) {
    insert(state);
  }

  public void insertState(PurchaseState state) {
    insert(state);
  }
}
