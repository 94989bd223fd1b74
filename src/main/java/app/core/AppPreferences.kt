package app.core

import android.content.Context
import android.content.SharedPreferences
import com.dorvevik.car.wallpapers.app.App

/**
 * Single shared preferences file, opened on first access in MODE_PRIVATE; App.context
 * must already be set.
 */
object AppPreferences {
    val prefs: SharedPreferences by lazy {
        App.context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }
}

/** The preferences as Java reads them, for Kotlin callers that use that form. */
fun AppPreferences.getPrefs() = prefs
