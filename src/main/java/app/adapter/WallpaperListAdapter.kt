/*
 * Shows wallpapers as a grid of images loaded by Glide and reports taps to the
 * OnPositionChangedListener as adapter positions. Both binding and getItemCount read the list
 * passed in.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.model.Wallpaper

/** The wallpaper grid; a tap reports the item's position. */
class WallpaperListAdapter(
    private val wallpapers: MutableList<Wallpaper>,
    private val listener: OnPositionChangedListener
) : RecyclerView.Adapter<WallpaperListAdapter.Holder>() {

    interface OnPositionChangedListener {
        fun onPositionChanged(newPosition: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without wallpaperImage fail when the holder is created.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.wallpaperImage)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallpaper = wallpapers[position]
        Glide.with(holder.image).load(wallpaper.url).into(holder.image)
        // The position is read when the tap happens, not at bind time, so it follows later moves.
        // For a holder no longer bound to this adapter, RecyclerView gives NO_POSITION (-1).
        holder.itemView.setOnClickListener { listener.onPositionChanged(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = wallpapers.size
}
