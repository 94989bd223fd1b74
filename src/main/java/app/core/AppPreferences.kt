package app.core

import android.content.SharedPreferences
import com.dorvevik.car.wallpapers.app.App

/**
 * Single shared preferences file, opened on first access in mode 0 (MODE_PRIVATE); App.context
 * must already be set.
 */
object AppPreferences {
    val prefs: SharedPreferences by lazy {
        App.context.getSharedPreferences("app_prefs", 0)
    }
}

/** The preferences as Java reads them, for Kotlin callers that use that form. */
fun AppPreferences.getPrefs() = prefs
