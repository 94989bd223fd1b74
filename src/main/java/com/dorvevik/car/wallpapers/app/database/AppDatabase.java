package com.dorvevik.car.wallpapers.app.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.PlaylistItem;
import app.entity.PurchaseState;

import com.dorvevik.car.wallpapers.app.App;

/** The app's database: the "ads removed" row and the playlist. Queries run on the caller's thread. */
@Database(entities = {PurchaseState.class, PlaylistItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

  public static final Companion Companion = new Companion();

  /** The open database, once getInstance() has made it. */
  public static AppDatabase instance;

  public abstract AdStateDao adStateDao();

  public abstract PlaylistDao playlistDao();

  public AdStateDao adFreeDao() {
    return adStateDao();
  }

  public AdStateDao settingsDao() {
    return adStateDao();
  }

  public AdStateDao purchaseDao() {
    return adStateDao();
  }

  public static synchronized AppDatabase getInstance() {
    if (instance == null) {
      instance = Room.databaseBuilder(App.context, AppDatabase.class, "app_database")
          .allowMainThreadQueries()
          .build();
    }
    return instance;
  }

  public static AppDatabase getDatabase() {
    return getInstance();
  }

  /** The database as Kotlin's companion form reaches it from Java. */
  public static final class Companion {
    public AppDatabase getInstance() {
      return AppDatabase.getInstance();
    }
  }
}
