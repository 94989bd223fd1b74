/*
 * Room access to the playlist table: it lists all rows, inserts with replace on a key conflict and
 * deletes by primary key.
 */
package com.dorvevik.car.wallpapers.app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.data.PlaylistItem;

import java.util.List;

@Dao
public interface PlaylistDao {
  @Query("SELECT * FROM playlist")
  List<PlaylistItem> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(PlaylistItem item);

  @Delete
  void delete(PlaylistItem item);
}
