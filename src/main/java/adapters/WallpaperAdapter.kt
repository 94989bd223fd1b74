/*
 * Backs a pager that shows each wallpaper as a full page, each page an ImageView that Glide fills
 * from the wallpaper's url. setItems only swaps the list, so a caller must call refresh afterwards
 * for the pager to redraw. getItemCount and getItem read the new list at once, and getItem throws
 * for a position outside it.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.model.Wallpaper

/** The details pager: one full page a wallpaper. */
class WallpaperAdapter : RecyclerView.Adapter<WallpaperAdapter.Holder>() {

    private var items: List<Wallpaper> = emptyList()

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun setItems(wallpapers: List<Wallpaper>) {
        items = wallpapers
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper_page, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.image).load(items[position].url).into(holder.image)
    }

    override fun getItemCount() = items.size
}
