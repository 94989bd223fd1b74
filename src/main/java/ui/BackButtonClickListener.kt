package ui

import android.view.View
import com.dorvevik.car.wallpapers.app.activity.HostActivity

/** The top back button goes back the way the system back does. */
class BackButtonClickListener(private val activity: HostActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
