package ui

import android.view.View

/** A click that does nothing: kept as the pending back action until there is one. */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
