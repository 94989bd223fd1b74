/*
 * Builds the dialog from dialog_set_wallpaper once, at construction, and reuses it across show and
 * dismissDialog. The radio group keeps onApply pointed at the callback method for the checked
 * target. The apply button's click listener is given this dialog.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import app.ui.wallpaper.ViewActionClickListener
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.model.Wallpaper
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Chooses where the wallpaper goes: home, lock or both screens, and applies it. */
class SetWallpaperDialog(context: Context, @JvmField val wallpaper: Wallpaper, private val callback: Callback) {

    interface Callback {
        fun setHome(wallpaper: Wallpaper)
        fun setLock(wallpaper: Wallpaper)
        fun setBoth(wallpaper: Wallpaper)
    }

    private val content = LayoutInflater.from(context).inflate(R.layout.dialog_set_wallpaper, null, false)
    private val dialog = MaterialAlertDialogBuilder(context).setView(content).create()

    /** What the apply button does: the checked target. */
    @JvmField
    var onApply: (Wallpaper) -> Unit = callback::setHome

    init {
        // The !! lookups fail at construction if the layout lacks targetGroup or applyBtn.
        content.findViewById<RadioGroup>(R.id.targetGroup)!!.setOnCheckedChangeListener { _, id ->
            onApply = when (id) {
                R.id.targetLock -> callback::setLock
                R.id.targetBoth -> callback::setBoth
                else -> callback::setHome
            }
        }
        content.findViewById<View>(R.id.applyBtn)!!.setOnClickListener(ViewActionClickListener(this, 1))
    }

    fun show() {
        dialog.show()
    }

    fun dismissDialog() {
        dialog.dismiss()
    }
}
