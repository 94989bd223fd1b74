/*
 * Shows the saved playlist entries from the database in a grid, or an intro text when there are
 * none. Each time it runs, loadPlaylist reads every entry and builds a new adapter whose remove
 * listener receives this fragment. onViewCreated calls it once, and any later call needs a live
 * binding because it dereferences the views directly.
 */
package com.dorvevik.car.wallpapers.app.fragment

import adapters.PlaylistAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import databinding.PlaylistBinding
import app.listeners.AbstractFragmentBase
import app.listeners.PlaylistRemoveClickListener

class PlaylistFragment : AbstractFragmentBase() {
    /**
     * Public and nullable. It is set in onCreateView and cleared in onDestroyView, so code outside
     * that window must not use it.
     */
    var binding: PlaylistBinding? = null

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_playlist, container, false)

        val playIntroViewView = v.findViewById<View>(R.id.playIntroView) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.playIntroView))
        val playRecyclerViewView = v.findViewById<View>(R.id.playRecyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.playRecyclerView))

        binding = PlaylistBinding(v as ConstraintLayout, playIntroViewView, playRecyclerViewView)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun loadPlaylist() {
        // The DAO returns the list directly, so the read finishes before any view is changed.
        val list = AppDatabase.getDatabase().playlistDao().getAll()
        // An empty playlist hides the grid and shows the intro text in its place.
        if (list.isEmpty()) {
            binding!!.playRecyclerView.visibility = View.GONE
            binding!!.playIntroView.visibility = View.VISIBLE
        } else {
            binding!!.playRecyclerView.visibility = View.VISIBLE
            binding!!.playIntroView.visibility = View.GONE

            // A fresh adapter replaces any earlier one, so each call shows the rows stored at that
            // moment.
            val adapter = PlaylistAdapter(list, PlaylistRemoveClickListener(this))
            binding!!.playRecyclerView.setHasFixedSize(true)
            // The span count comes from the same resource the wallpaper list uses.
            binding!!.playRecyclerView.setLayoutManager(GridLayoutManager(context, App.instance().resources.getInteger(R.integer.main_row_count)))
            binding!!.playRecyclerView.setAdapter(adapter)
        }
    }

    override fun onViewCreated(view: View) {
        // Fills the grid once the view exists, since loadPlaylist needs the binding.
        loadPlaylist()
    }
}
