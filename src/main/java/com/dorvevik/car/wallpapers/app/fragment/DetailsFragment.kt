/*
 * Shows a swipeable pager of the cached wallpapers, with a bottom row of actions for the current
 * page. onCreateView inflates the layout and wraps it in a binding. onViewCreated then fills the
 * pager from the repository cache, jumps to the position from the arguments, and wires each button
 * to a listener object that receives this fragment. A download first makes sure storage-write
 * permission is granted, fetches the current image through Glide, and then shows either a rating
 * prompt or an interstitial ad. updateButtons picks the visible actions from the stored ad-free
 * flag, the wallpaper type and a per-wallpaper unlock preference.
 */
package com.dorvevik.car.wallpapers.app.fragment

import app.ads.AdManager
import app.ads.InterstitialShowCallback
import adapters.WallpaperAdapter
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import databinding.DetailsBinding
import entity.AdFreeState
import androidx.core.view.ViewCompat
import app.ui.wallpaper.PlaylistClickListener
import app.ui.wallpaper.ScreenClickListener
import main.UnlockClickListener
import app.ui.wallpaper.WallpaperListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.transition.TransitionManager
import app.listeners.AbstractFragmentBase
import app.listeners.WallpaperPageChangeListener
import app.listeners.WallpaperSetClickListener
import app.core.AppPreferences
import app.core.getPrefs
import app.core.RateUsPrompter
import app.core.WallpaperDownloadListener
import util.WallpaperRepository
import androidx.core.app.ActivityCompat

class DetailsFragment : AbstractFragmentBase() {
    /**
     * Holds the views only from onCreateView until onDestroyView. Every binding!! in this class
     * assumes the view exists, so calling onViewCreated, startDownload or updateButtons outside
     * that window throws.
     */
    @JvmField var binding: DetailsBinding? = null

    /**
     * Created on first use and kept for as long as this fragment instance lives, so a recreated
     * view gets the same adapter again.
     */
    val adapter: WallpaperAdapter by lazy { WallpaperAdapter() }

    /**
     * Set from the repository cache in onViewCreated, and stays null when nothing has been cached
     * yet.
     */
    @JvmField var wallpapers: List<Wallpaper>? = null

    private var host: WallpaperListener? = null

    /**
     * Gives outside code read access to the host without letting it replace the host. It is null
     * before onAttach and after onDetach.
     */
    val hostCallback: WallpaperListener? get() = host

    /**
     * The page to open first, overwritten in onCreate from the "position" argument.
     */
    var position = DEFAULT_POSITION

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The hosting context must implement WallpaperListener. Any other context fails the
            // cast, and attaching aborts with a RuntimeException.
            host = context as WallpaperListener
        } catch (e: ClassCastException) {
            throw RuntimeException("Must implement HostCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, so absent arguments or an absent key both open
            // the first page.
            position = it.getInt("position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_details, container, false)

        // Each required child is looked up by id, and a missing one fails at once with its
        // resource name, so the binding never holds a null view.
        val addToPlaylistBtnView = v.findViewById<View>(R.id.addToPlaylistBtn) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.addToPlaylistBtn))
        val detailsBottomBtnsView = v.findViewById<View>(R.id.detailsBottomBtns) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.detailsBottomBtns))
        val detailsViewPagerView = v.findViewById<View>(R.id.detailsViewPager) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.detailsViewPager))
        val downloadBtnView = v.findViewById<View>(R.id.downloadBtn) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.downloadBtn))
        val setBtnView = v.findViewById<View>(R.id.setBtn) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.setBtn))
        val unlockBtnView = v.findViewById<View>(R.id.unlockBtn) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.unlockBtn))

        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = DetailsBinding(v as ConstraintLayout, addToPlaylistBtnView, detailsBottomBtnsView, detailsViewPagerView, downloadBtnView, setBtnView, unlockBtnView)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        // Cleared before super so that later host?. calls do nothing once the fragment has left
        // its activity.
        host = null
        super.onDetach()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // This code must match the one passed to requestPermissions in startDownload. A grant
            // runs the download again, while a denial or an empty result, as from an interrupted
            // request, shows an error message.
            6409 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload()
                } else {
                    App.showMessage(R.string.permission_error)
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.detailsBottomBtns, insets.BottomInsetsListener)

        binding!!.detailsViewPager.adapter = adapter

        // Only the shared cache is read. If it is null, the pager stays empty and no page callback
        // is registered.
        val cachedWallpapers = WallpaperRepository.cachedWallpapers
        wallpapers = cachedWallpapers
        if (cachedWallpapers != null) {
            adapter.setItems(cachedWallpapers)
            adapter.refresh()
            // The page listener gets the same list the adapter shows, so the positions it receives
            // index the same items.
            binding!!.detailsViewPager.registerOnPageChangeCallback(WallpaperPageChangeListener(cachedWallpapers, this))
            // Example: with 10 cached items, a position of 10 or of -1 fails this check, so the
            // pager stays on page 0 and the host is not notified.
            if (position >= DEFAULT_POSITION && adapter.itemCount > position) {
                // Passing false skips the scroll animation, so the requested page appears
                // directly.
                binding!!.detailsViewPager.setCurrentItem(position, false)
                host?.onWallpaperFavorited(adapter.getItem(position))
            }
        }

        // Each listener receives this fragment, so it can reach public members such as
        // startDownload and updateButtons.
        binding!!.setBtn.setOnClickListener(WallpaperSetClickListener(this))
        binding!!.downloadBtn.setOnClickListener(ScreenClickListener(this, 1))
        binding!!.unlockBtn.setOnClickListener(UnlockClickListener(this, 1))
        binding!!.addToPlaylistBtn.setOnClickListener(PlaylistClickListener(this, 1))
    }

    /**
     * Does nothing while detached. Without the write-storage permission it only asks for it, and
     * onRequestPermissionsResult calls back here on a grant. With the permission it downloads the
     * current page.
     */
    fun startDownload() {
        val appContext = context
        if (appContext != null) {
            val hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                val activity = appContext as Activity
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 6409)
                } else {
                    requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 6409)
                }
            } else {
                // Guards against an empty pager: with no items, currentItem is 0 and itemCount is
                // 0, so nothing is fetched.
                if (adapter.itemCount > binding!!.detailsViewPager.currentItem) {
                    val wallpaper = adapter.getItem(binding!!.detailsViewPager.currentItem)
                    // submit runs the bitmap request in the background using the application
                    // context, so it is not tied to this fragment's lifecycle.
                    // WallpaperDownloadListener receives the outcome for this wallpaper.
                    com.bumptech.glide.Glide.with(App.instance()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).listener(WallpaperDownloadListener(wallpaper)).load(wallpaper.url).submit()

                    if (host is Activity) {
                        // An ad is considered only when the rating prompt was not shown, so one
                        // download never triggers both.
                        if (!RateUsPrompter.maybeShowPrompt(host as Activity)) {
                            var adFreeState = AppDatabase.getDatabase().adFreeDao().getState()
                            // A missing ad-free row is stored as not ad-free, so later reads find
                            // a saved state.
                            if (adFreeState == null) {
                                adFreeState = AdFreeState(0, false)
                                AppDatabase.getDatabase().adFreeDao().insertState(adFreeState)
                            }
                            // Shows an ad only to users who are not ad-free, and only when an
                            // interstitial is already loaded.
                            if (!adFreeState.adFree && AdManager.interstitialAd != null) {
                                val activity = host as Activity
                                AdManager.interstitialAd?.let { interstitialAd ->
                                    interstitialAd.setFullScreenContentCallback(InterstitialShowCallback())
                                    interstitialAd.show(activity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets which actions are visible for the given wallpaper. The delayed transition animates the
     * visibility changes of the bottom row.
     */
    fun updateButtons(wallpaper: Wallpaper) {
        TransitionManager.beginDelayedTransition(binding!!.detailsBottomBtns, null)

        // Uses the same default as startDownload: a missing state is created and saved as not
        // ad-free.
        var adFreeState = AppDatabase.getDatabase().adFreeDao().getState()
        if (adFreeState == null) {
            adFreeState = AdFreeState(0, false)
            AppDatabase.getDatabase().adFreeDao().insertState(adFreeState)
        }
        
        // Ad-free users get every action whatever the wallpaper type.
        if (adFreeState.adFree) {
            binding!!.downloadBtn.visibility = View.VISIBLE
            binding!!.setBtn.visibility = View.VISIBLE
            binding!!.addToPlaylistBtn.visibility = View.VISIBLE
            binding!!.unlockBtn.visibility = View.GONE
            return
        }

        // Type 0 is always open, and type 1 is open only once unlocked. Any other type leaves the
        // buttons as they were.
        when (wallpaper.type) {
            0 -> {
                binding!!.downloadBtn.visibility = View.VISIBLE
                binding!!.setBtn.visibility = View.VISIBLE
                binding!!.addToPlaylistBtn.visibility = View.VISIBLE
                binding!!.unlockBtn.visibility = View.GONE
            }
            1 -> {
                // Check if individually unlocked
                val isUnlocked = AppPreferences.getPrefs().getBoolean("is_wallpaper_unlocked_${wallpaper.url}", false)
                // The preference key embeds the wallpaper URL, so unlocks are stored per image,
                // and an image with no stored flag counts as locked.
                if (isUnlocked) {
                    binding!!.downloadBtn.visibility = View.VISIBLE
                    binding!!.setBtn.visibility = View.VISIBLE
                    binding!!.addToPlaylistBtn.visibility = View.VISIBLE
                    binding!!.unlockBtn.visibility = View.GONE
                } else {
                    binding!!.downloadBtn.visibility = View.GONE
                    binding!!.setBtn.visibility = View.GONE
                    binding!!.addToPlaylistBtn.visibility = View.GONE
                    binding!!.unlockBtn.visibility = View.VISIBLE
                }
            }
        }
    }
}
