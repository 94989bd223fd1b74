package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.wallpaper.TopInsetsListener

/** The back button and the playlist settings keep clear of the status bar like the top buttons. */
typealias BackButtonInsetsListener = TopInsetsListener
typealias PlaylistSettingsInsetsListener = TopInsetsListener

/** Keeps the details buttons, the grid and the banner clear of the navigation bar. */
object BottomInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)
        return windowInsets
    }
}
