/*
 * Handles a dialog button by inserting the held item into the shared database's playlist;
 * inserting an existing item replaces its row.
 */
package app.listeners

import android.content.DialogInterface
import app.data.PlaylistItem
import com.dorvevik.car.wallpapers.app.database.AppDatabase

/** Stores the item in the playlist. */
class AddToPlaylistListener(private val item: PlaylistItem) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppDatabase.getInstance().playlistDao().insert(item)
    }
}
