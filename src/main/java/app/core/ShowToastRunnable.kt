package app.core

import com.dorvevik.car.wallpapers.app.App

/** Shows the toast of a string id; posted to the main looper. */
class ShowToastRunnable(private val resId: Int) : Runnable {
    override fun run() {
        App.showMessage(resId)
    }
}
