/*
 * Shows a fixed list of playlist items as a grid of images loaded by Glide. Each item has a remove
 * button that hands its item to the OnRemoveClickListener. The adapter never changes the list
 * itself, so the listener handles any removal.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.data.PlaylistItem
import com.bumptech.glide.Glide
import com.dorvevik.car.wallpapers.app.R

/** The playlist grid; an item's remove button reports the item. */
class PlaylistAdapter(
    private val items: List<PlaylistItem>,
    private val listener: OnRemoveClickListener
) : RecyclerView.Adapter<PlaylistAdapter.Holder>() {

    interface OnRemoveClickListener {
        fun onRemove(item: PlaylistItem)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws a NullPointerException when the holder is created if item_playlist lacks
         * either of these ids.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.playlistImage)!!
        val remove: View = view.findViewById<View>(R.id.removeBtn)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_playlist, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(holder.image).load(item.url).into(holder.image)
        // The lambda captures the item bound here, and rebinding the holder to another position
        // replaces it with that position's item.
        holder.remove.setOnClickListener { listener.onRemove(item) }
    }

    override fun getItemCount() = items.size
}
