/*
 * Pushes a view down by the system bars' top inset; the view's layout params must be
 * ConstraintLayout params.
 */
package app.ui.wallpaper

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

object TopInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = insets.top
        // Returned unconsumed, so the same insets still reach other listeners.
        return windowInsets
    }
}
