/*
 * Shows a dialog of interval radio buttons with the stored interval preselected; the stored value
 * is read from preferences into a Ref that is then handed to the selection listener.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import app.core.AppPreferences
import app.ui.wallpaper.DismissDialogListener
import app.ui.wallpaper.IntervalSelectedListener
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.activity.HostActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

/** The playlist settings button: a dialog that chooses how often the wallpaper changes. */
class IntervalClickListener(private val activity: HostActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val changeInterval = Ref.IntRef()
        // An unset preference counts as 1.
        changeInterval.element = AppPreferences.prefs.getInt("wallpaper_change_interval", 1)
        val content = LayoutInflater.from(activity).inflate(R.layout.dialog_interval, null, false)
        val group = content.findViewById<RadioGroup>(R.id.intervalGroup)!!
        // Values 0, 2, 6, 12 and 24 select their own buttons; 1 and any other stored number
        // preselect the one-hour button, so a stored 3 shows as one hour.
        group.check(when (changeInterval.element) {
            0 -> R.id.intervalDisabled
            2 -> R.id.interval2hour
            6 -> R.id.interval6hour
            12 -> R.id.interval12hour
            24 -> R.id.interval1day
            else -> R.id.interval1hour
        })
        // Set after check, so the preselection above does not reach the listener.
        group.setOnCheckedChangeListener(IntervalSelectedListener(changeInterval))
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.interval_dialog_title)
            .setView(content)
            .setPositiveButton(android.R.string.ok, DismissDialogListener.INSTANCE)
            .show()
    }
}
