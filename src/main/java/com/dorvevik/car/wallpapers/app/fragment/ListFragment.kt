/*
 * Shows the cached wallpapers in a grid and passes item clicks to a ListPositionListener built
 * with this fragment. The binding exists only from onCreateView until onDestroyView, and the host
 * activity must implement WallpaperListener. When the repository cache is still empty,
 * onViewCreated asks the app to load wallpapers and leaves the grid without an adapter.
 */
package com.dorvevik.car.wallpapers.app.fragment

import adapters.WallpaperGridAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ListBinding
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import androidx.core.view.ViewCompat
import app.ui.wallpaper.WallpaperListener
import app.listeners.AbstractFragmentBase
import app.listeners.ListPositionListener
import util.WallpaperRepository

class ListFragment : AbstractFragmentBase() {
    /**
     * Non-null only while the view exists. onViewCreated dereferences it directly.
     */
    private var binding: ListBinding? = null

    private var host: WallpaperListener? = null

    val hostCallback: WallpaperListener? get() = host

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Attaching fails with a RuntimeException unless the context implements
            // WallpaperListener.
            host = context as WallpaperListener
        } catch (e: ClassCastException) {
            throw RuntimeException("Must implement HostCallback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_list, container, false)

        val listRecyclerViewView = v.findViewById<View>(R.id.listRecyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.listRecyclerView))

        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = ListBinding(v as ConstraintLayout, listRecyclerViewView, 5)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onViewCreated(view: View) {
        view.apply {
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.listRecyclerView, insets.BottomInsetsListener)
        }

        // Reuse cached data
        val wallpapers = WallpaperRepository.cachedWallpapers
        // With no cached list, the grid gets no adapter in this call. loadWallpapers receives the
        // view's context.
        if (wallpapers == null) {
            App.instance().loadWallpapers(view.context)
            return
        }
        
        // This integer resource is the grid's span count, so it can differ by screen
        // configuration.
        val rowCount = App.instance().resources.getInteger(R.integer.main_row_count)

        // The adapter gets its own mutable copy of the list, so adding or removing items there
        // leaves the shared cache unchanged.
        val wallpaperListAdapter = WallpaperGridAdapter(wallpapers.toMutableList(), ListPositionListener(this))
        // Lets the RecyclerView skip remeasuring itself when its items change, which holds only
        // while its size does not depend on its content.
        binding!!.listRecyclerView.setHasFixedSize(true)
        binding!!.listRecyclerView.setLayoutManager(GridLayoutManager(context, rowCount))
        binding!!.listRecyclerView.setAdapter(wallpaperListAdapter)
    }
}
