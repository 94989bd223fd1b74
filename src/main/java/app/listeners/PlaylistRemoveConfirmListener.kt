package app.listeners

import android.content.DialogInterface
import app.data.PlaylistItem
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.dorvevik.car.wallpapers.app.fragment.PlaylistFragment

/** Removes the item from the playlist and shows the playlist again. */
class PlaylistRemoveConfirmListener(private val item: PlaylistItem, private val fragment: PlaylistFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppDatabase.getInstance().playlistDao().delete(item)
        fragment.loadPlaylist()
    }
}
