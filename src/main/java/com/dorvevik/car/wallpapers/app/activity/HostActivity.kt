/*
 * Hosts the wallpaper screens in a navigation container and ties ads, purchases and top-bar
 * animation to them. onCreate sets up the interface only once the application is ready; setupUi
 * then inflates the layout, reads or seeds the stored ad state, gives AdManager its context and ad
 * unit lists, and wires click and inset listeners. A fragment lifecycle callback watches screens
 * attach and detach and slides the top buttons, back button and playlist settings in or out by
 * rewriting ConstraintSet anchors. Back presses and wallpaper selection pass through the ad logic,
 * which can hold the pending action in pendingClickListener until an interstitial is done. The
 * lifecycle and billing callbacks check that binding is initialized before they touch any views.
 */
package com.dorvevik.car.wallpapers.app.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.database.AppDatabase
import com.dorvevik.car.wallpapers.app.fragment.DetailsFragment
import com.dorvevik.car.wallpapers.app.fragment.ListFragment
import com.dorvevik.car.wallpapers.app.fragment.PlaylistFragment
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import app.ads.AdManager
import ads.AdsInitCompleteListener
import app.ads.InterstitialShowCallback
import app.core.AppPreferences
import app.core.RemoteConfigHolder
import app.core.getRemoteConfig
import databinding.ActivityHostBinding
import directions.PositionArgs
import entity.AdState
import insets.BackButtonInsetsListener
import insets.PlaylistSettingsInsetsListener
import app.ui.wallpaper.AnalyticsListener
import ui.BackButtonClickListener
import app.ui.wallpaper.BannerConsentListener
import app.ui.wallpaper.DismissDialogListener
import ui.NoOpClickListener
import app.ui.wallpaper.PlaylistClickListener
import ui.PlaylistOpenClickListener
import app.ui.wallpaper.PurchaseActivityBase
import ui.RateClickListener
import app.ui.wallpaper.RemoveAdsClickListener
import app.ui.wallpaper.ScreenClickListener
import app.ui.wallpaper.TopInsetsListener
import app.ui.wallpaper.ViewActionClickListener
import app.ui.wallpaper.WallpaperListener

/**
 * Screens report selection, favoriting and position changes here through WallpaperListener, and
 * billing readiness arrives through the onBillingReady override from PurchaseActivityBase.
 */
class HostActivity : PurchaseActivityBase(), WallpaperListener {

    /**
     * It is assigned only in setupUi and stays uninitialized when onCreate returns early, which is
     * why several callbacks guard with isInitialized.
     */
    lateinit var binding: ActivityHostBinding

    /**
     * Holds the last wallpaper that was selected or favorited, and it is also read and written
     * through wallpaperToUnlock.
     */
    var currentWallpaper: Wallpaper? = null
    /**
     * Holds the action to run after an interstitial. handleBackPressed sets it just before the ad
     * shows, and it is read back through afterAdClickListener.
     */
    var pendingClickListener: View.OnClickListener = NoOpClickListener

    override fun onBillingReady() {
        // An activity that waits for the app has no layout; its recreated instance shows the state.
        if (!::binding.isInitialized) return
        val db = AppDatabase.getInstance()
       val adState = db.adStateDao()
       // When no ad-state row exists yet, a row with id 0 and adsRemoved false is inserted, so a
       // fresh install starts with ads enabled.
       val isAdsRemoved = adState.getAdState() ?: AdState(0, false).also{db.adStateDao().insertAdState(it)}
        if(isAdsRemoved.adsRemoved)
        {
            // When ads are removed, the no-ads button is hidden and any banner views are dropped
            // from bannerRoot.
            binding.noAdsBtn.visibility = View.GONE
            binding.bannerRoot.removeAllViews()
        }
        else
        {
            binding.noAdsBtn.visibility = View.VISIBLE
        }
    }

    /** The no-ads button: the remove-ads dialog. */
    fun handleButtonClick() = showRemoveAdsDialog()

    /**
     * This dialog opens from handleButtonClick and also once at start when the stored flag asks
     * for it. The positive button hands this activity to RemoveAdsClickListener, and the negative
     * button uses a shared dismiss listener.
     */
    fun showRemoveAdsDialog() {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.dialog_remove_ads_title)
            setMessage(R.string.dialog_remove_ads_message)
            setPositiveButton(R.string.donate, RemoveAdsClickListener(this@HostActivity))
            setNegativeButton(R.string.later, DismissDialogListener.INSTANCE)
        }.show()
    }

    /**
     * The functions below are extensions on HostActivity declared in the companion. Inside the
     * class, the companion is an implicit receiver, so they are called like members; outside the
     * class, the companion must be brought into scope.
     */
    companion object {
        const val DEFAULT_POSITION = 0

        /** Goes back one screen. */
        @JvmStatic
        fun handleViewClick(activity: HostActivity) {
            // When nothing is left to pop, popBackStack returns false and the current screen
            // stays.
            activity.findNavController(R.id.container).popBackStack()
        }

        // Slides the back button out past the parent's start edge
        fun HostActivity.animateBackButtonStart() {
            // The delayed ChangeBounds must begin before applyTo so that the anchor change
            // animates instead of jumping.
            TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
            val contentConstraint = ConstraintSet()
            // Cloning the live layout keeps every other constraint, so only this view's horizontal
            // anchor changes.
            contentConstraint.clone(this.binding.root)
            contentConstraint.clear(
                R.id.topBackBtnRoot,
                ConstraintSet.START
            )

            // With START cleared and END tied to the parent's START, the view's right edge sits at
            // the screen's left edge, which leaves it fully off-screen.
            contentConstraint.connect(
                R.id.topBackBtnRoot,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )

            contentConstraint.applyTo(binding.root)

        }

        // Slides the top buttons out past the parent's end edge
        fun HostActivity.animateTopBtnOffScreen() {
            TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
            val contentConstraint = ConstraintSet()
            contentConstraint.clone(this.binding.root)
            contentConstraint.clear(
                R.id.topBtnRoot,
                ConstraintSet.END
            )

            // With END cleared and START tied to the parent's END, the view's left edge sits at
            // the screen's right edge.
            contentConstraint.connect(
                R.id.topBtnRoot,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )

            contentConstraint.applyTo(binding.root)
        }

        // Brings the back button in at the parent's start edge
        fun HostActivity.animateBackButtonEnd() {
            TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
            val contentConstraint = ConstraintSet()
            contentConstraint.clone(this.binding.root)
            contentConstraint.clear(
                R.id.topBackBtnRoot,
                ConstraintSet.END
            )

            // This reverses animateBackButtonStart: END is cleared and START is tied to the
            // parent's START, so the button sits at the left edge again.
            contentConstraint.connect(
                R.id.topBackBtnRoot,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )

            contentConstraint.applyTo(binding.root)

        }

        // Slides the playlist settings out past the parent's end edge
        fun HostActivity.animatePlaylistSettings() {
            TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
            val contentConstraint = ConstraintSet()
            contentConstraint.clone(this.binding.root)
            contentConstraint.clear(
                R.id.playlistSettingsRoot,
                ConstraintSet.END
            )

            // The same off-screen placement as animateTopBtnOffScreen, applied to
            // playlistSettingsRoot.
            contentConstraint.connect(
                R.id.playlistSettingsRoot,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )

            contentConstraint.applyTo(binding.root)
        }
    }

    // Brings the top buttons in at the parent's end edge
    fun animateTopBtnToEnd() {
        TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
        val contentConstraint = ConstraintSet()
        contentConstraint.clone(this.binding.root)
        contentConstraint.clear(
            R.id.topBtnRoot,
            ConstraintSet.START
        )

        // This is the counterpart of animateTopBtnOffScreen: START is cleared and END is tied to
        // the parent's END, which pins the panel to the right edge.
        contentConstraint.connect(
            R.id.topBtnRoot,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        contentConstraint.applyTo(binding.root)
    }

    override fun onWallpaperSelected(wallpaper: Wallpaper) {
        currentWallpaper = wallpaper
        // When a rewarded ad is already loaded, the loading overlay is hidden and the ad is shown
        // with false. Otherwise the overlay goes up first and showRewardedAd gets true.
        if (AdManager.rewardedAd != null) {
            hideBannerArea()
            AdManager.showRewardedAd(this,false)
        }
        else {
            binding.loadingRoot.visibility = View.VISIBLE
            AdManager.showRewardedAd(this,true)
        }
    }

    override fun onBackPressed() {
        // The nav host's first child fragment is the screen in view. On the list screen, back
        // finishes the activity. Every other case goes through handleBackPressed, including the
        // case where no nav host fragment is found, because the null chain then fails the is
        // check.
        if (supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.fragments?.firstOrNull() is ListFragment) {
            finish()
        } else {
            handleBackPressed(ViewActionClickListener(this, 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application is not ready yet; it takes over this activity
        if (!App.myApplication) {
            App.instance.setupEventListener(this)
            return
        }
        // Only a ready application reaches this line, so the layout and listeners exist only after
        // it.
        setupUi()
    }

    override fun onDestroy() {
        // Clears AdManager's references to this activity's listener, ads and activity, so
        // AdManager keeps nothing that points at the destroyed instance.
        AdManager.adListener = null
        AdManager.interstitialAd?.fullScreenContentCallback = null
        AdManager.interstitialAd = null
        AdManager.rewardedAd = null
        AdManager.activityRef = null
        // Banner AdViews are destroyed before removal. The isInitialized check covers an instance
        // whose setupUi never ran.
        if (::binding.isInitialized && binding.bannerRoot.childCount > 0) {
            binding.bannerRoot.children.forEach {
                if(it is AdView) {
                    it.destroy()
                }
            }
            binding.bannerRoot.removeAllViews()
        }

        super.onDestroy()
    }

    private fun setupUi() {
        // Content draws behind the system bars, and each inset-sensitive view below gets its own
        // inset listener.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val db = AppDatabase.getInstance()
        val isAdsRemoved = db.adStateDao().getAdState() ?: AdState(0, false).also{db.adStateDao().insertAdState(it)}

        // Ad setup runs only while ads are not removed. AdManager receives its context and unit
        // lists before MobileAds.initialize, whose completion reaches BannerConsentListener
        // through AdsInitCompleteListener.
        if (!isAdsRemoved.adsRemoved) {
            val bannerIds = listOf("ca-app-pub-0000000000000000/0000000001")
            val interstitialIds = listOf(
                "ca-app-pub-0000000000000000/0000000002",
                "ca-app-pub-0000000000000000/0000000003",
                "ca-app-pub-0000000000000000/0000000004",
                "ca-app-pub-0000000000000000/0000000005",
                "ca-app-pub-0000000000000000/0000000006",
                "ca-app-pub-0000000000000000/0000000007",
                "ca-app-pub-0000000000000000/0000000008",
                "ca-app-pub-0000000000000000/0000000009",
                "ca-app-pub-0000000000000000/0000000010"
            )
            val rewardedIds = listOf(
                "ca-app-pub-0000000000000000/0000000011",
                "ca-app-pub-0000000000000000/0000000012",
                "ca-app-pub-0000000000000000/0000000013",
                "ca-app-pub-0000000000000000/0000000014",
                "ca-app-pub-0000000000000000/0000000015",
                "ca-app-pub-0000000000000000/0000000016",
                "ca-app-pub-0000000000000000/0000000017",
                "ca-app-pub-0000000000000000/0000000018",
                "ca-app-pub-0000000000000000/0000000019",
                "ca-app-pub-0000000000000000/0000000020",
                "ca-app-pub-0000000000000000/0000000021",
                "ca-app-pub-0000000000000000/0000000022",
                "ca-app-pub-0000000000000000/0000000023",
                "ca-app-pub-0000000000000000/0000000024",
                "ca-app-pub-0000000000000000/0000000025",
                "ca-app-pub-0000000000000000/0000000026"
            )
            val nativeIds = listOf("ca-app-pub-0000000000000000/0000000027")
            val onComplete = BannerConsentListener(this)
            // The application context is stored rather than the activity, because AdManager
            // outlives this instance.
            AdManager.context = applicationContext
            AdManager.bannerIds = bannerIds
            AdManager.interstitialIds = interstitialIds
            AdManager.rewardedIds = rewardedIds
            AdManager.nativeIds = nativeIds
            MobileAds.initialize(this, AdsInitCompleteListener(onComplete))
            // This listener is set after initialize has started, and onDestroy clears it again.
            AdManager.adListener = AnalyticsListener(this)
        }

        val topPanel: View = binding.topBtnRoot
        ViewCompat.setOnApplyWindowInsetsListener(topPanel, TopInsetsListener)
        binding.noAdsBtn.setOnClickListener(ScreenClickListener(this, 0))
        binding.rateBtn.setOnClickListener(RateClickListener(this, 0))
        binding.playListBtn.setOnClickListener(PlaylistOpenClickListener(this, 0))
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBackBtnRoot, BackButtonInsetsListener)
        binding.topBackBtnRoot.setOnClickListener(BackButtonClickListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.playlistSettingsRoot, PlaylistSettingsInsetsListener)
        binding.playListSettingsBtn.setOnClickListener(PlaylistClickListener(this))
        // Giving the overlay a click listener makes it clickable, so taps stop there instead of
        // reaching the views beneath.
        binding.loadingRoot.setOnClickListener(NoOpClickListener)
        // Passing true reaches the screens too, which the nav host holds as its child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object: FragmentManager.FragmentLifecycleCallbacks() {
            // Leaving details or playlist restores the list layout: the top buttons come in, while
            // the back button and playlist settings slide out.
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                if(f is DetailsFragment) {
                    animateTopBtnToEnd()
                    animateBackButtonStart()
                    animatePlaylistSettings()
                } else if( f is PlaylistFragment) {
                    animateTopBtnToEnd()
                    animateBackButtonStart()
                    animatePlaylistSettings()
                }
            }
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentAttached(fm, f, context)
                // Each screen gets its own layout. List shows the top buttons only. Details shows
                // only the back button. Playlist shows the back button and the playlist settings.
                if(f is ListFragment) {
                    animateTopBtnToEnd()
                    animateBackButtonStart()
                    animatePlaylistSettings()
                } else if(f is DetailsFragment) {
                    animateTopBtnOffScreen()
                    animateBackButtonEnd()
                    animatePlaylistSettings()
                } else if(f is PlaylistFragment) {
                    animateTopBtnOffScreen()
                    animateBackButtonEnd()
                    // This is the inline counterpart of animatePlaylistSettings: tying END to the
                    // parent's END brings the settings on-screen at the right edge.
                    TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
                    val contentConstraint = ConstraintSet()
                    contentConstraint.clone(binding.root)
                    contentConstraint.clear(
                        R.id.playlistSettingsRoot,
                        ConstraintSet.START
                    )
                    contentConstraint.connect(
                        R.id.playlistSettingsRoot,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                    contentConstraint.applyTo(binding.root)
                }
            }
        }, true)
        // Places the top buttons at the end edge at start-up, whichever screen attaches first.
        animateTopBtnToEnd()
        // This is a one-shot flag: the dialog shows once and the flag is reset, so later launches
        // skip it unless something sets it again.
        val isDonateDialogOnStartEnabled = AppPreferences.prefs.getBoolean("show_donate_dialog_on_start", false)
        if(isDonateDialogOnStartEnabled) {
            showRemoveAdsDialog()
            AppPreferences.prefs.edit().putBoolean("show_donate_dialog_on_start", false).apply()
        }
        // Launches carrying this extra are logged to analytics as a reminder-notification click.
        if (intent.getBooleanExtra("from_notification_key", false)) {
            FirebaseAnalytics.getInstance(App.instance).logEvent("reminder_notification_clicked", null)
        }
    }

    override fun onPause() {
        // Banners are paused here and resumed in onResume, with the same isInitialized guard as in
        // onDestroy.
        if (::binding.isInitialized && binding.bannerRoot.childCount > 0) {
            binding.bannerRoot.children.forEach {
                if(it is AdView) {
                    it.pause()
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized && binding.bannerRoot.childCount > 0) {
            binding.bannerRoot.children.forEach {
                if(it is AdView) {
                    it.resume()
                }
            }
        }
    }

    override fun onPositionChanged(position: Int) {
        val positionArgs = PositionArgs().apply {
            this.position = position
        }
        val navController = this.findNavController(R.id.container)
        // Navigation happens only when the current destination has the list-to-details action. A
        // position change reported while another screen is showing finds no action, gets null, and
        // is ignored.
        if(navController.currentDestination != null && navController.currentDestination!!.getAction(R.id.action_listFragment_to_detailsFragment) != null) {
            navController.navigate(positionArgs)
        }
    }

    private fun handleBackPressed(actionListener: View.OnClickListener) {
        val db = AppDatabase.getInstance()
        val isAdsRemoved = db.adStateDao().getAdState() ?: AdState(0, false).also{db.adStateDao().insertAdState(it)}

        // With ads removed, the action runs at once and the interstitial counter is left
        // untouched.
        if (isAdsRemoved.adsRemoved) {
            actionListener.onClick(null)
            return
        }
        // An interstitial is shown on every n-th back press, n coming from remote config
        val prefs = AppPreferences.prefs
        // The counter is stored in preferences, so it keeps counting across launches. For example,
        // with ads_interval 3, a stored 5 becomes 6, and 6 % 3 == 0, so an interstitial is tried;
        // the presses that reach 7 and 8 run the action directly.
        val counter = prefs.getInt("show_interstitial_counter", 0)
        val newValue = counter + 1
        prefs.edit().putInt("show_interstitial_counter", newValue).apply()
        if (newValue % RemoteConfigHolder.getRemoteConfig().getLong("ads_interval").toInt() == 0) {
            val ad = AdManager.interstitialAd
            if (ad != null) {
                // The action is kept before show, so it can be read back through
                // afterAdClickListener once the ad is done.
                pendingClickListener = actionListener
                ad.fullScreenContentCallback = InterstitialShowCallback()
                ad.show(this)
            } else {
                // When no interstitial is loaded, the action runs now. The counter has already
                // advanced, so the next attempt waits for the next multiple.
                actionListener.onClick(null)
            }
        } else {
            actionListener.onClick(null)
        }
    }

    /**
     * Hides loadingRoot, the overlay raised in onWallpaperSelected. It has no isInitialized check,
     * so it expects setupUi to have run.
     */
    fun hideBannerArea() { binding.loadingRoot.visibility = View.GONE }

    /** The overlay's hiding under AnalyticsListener's name. */
    fun hideLoading() = hideBannerArea()

    /** The wallpaper a rewarded ad unlocks: the one on screen. */
    var wallpaperToUnlock: Wallpaper?
        get() = currentWallpaper
        set(value) { currentWallpaper = value }

    /** The action kept for when an interstitial closes. */
    val afterAdClickListener: View.OnClickListener get() = pendingClickListener


    /**
     * Favoriting also makes the wallpaper current, so wallpaperToUnlock returns it afterwards.
     */
    override fun onWallpaperFavorited(wallpaper: Wallpaper) { currentWallpaper = wallpaper }
}
