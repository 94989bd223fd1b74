/*
 * Asks the user to confirm before a playlist item is removed. The confirm button hands the item
 * and fragment to PlaylistRemoveConfirmListener, and the cancel button uses a shared
 * PlaylistRemoveCancelListener. If the fragment has no context, the remove click does nothing.
 */
package app.listeners

import android.content.Context
import app.adapter.PlaylistAdapter
import app.data.PlaylistItem
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.fragment.PlaylistFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PlaylistRemoveClickListener(private val fragment: PlaylistFragment) : PlaylistAdapter.OnRemoveClickListener {
    override fun onRemove(item: PlaylistItem) {
        val context: Context? = fragment.context
        if (context != null) {
            val builder = MaterialAlertDialogBuilder(context)
            builder.setTitle(R.string.remove_from_playlist_dialog_title)
            builder.setMessage(R.string.remove_from_playlist_message)
            builder.setPositiveButton(R.string.remove_from_playlist_yes, PlaylistRemoveConfirmListener(item, fragment))
            builder.setNegativeButton(R.string.remove_from_playlist_no, PlaylistRemoveCancelListener.instance)
            builder.show()
        }
    }
}
