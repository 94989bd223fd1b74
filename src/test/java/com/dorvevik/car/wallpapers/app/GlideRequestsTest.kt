/*
 * Checks that Glide.with returns the app's own GlideRequestManager and that chained calls keep the
 * typed GlideRequestBuilder. A bitmap load from the bundled assets is then submitted and awaited
 * through a RequestListener.
 */
package com.dorvevik.car.wallpapers.app

import android.graphics.Bitmap
import app.core.GlideRequestBuilder
import app.core.GlideRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GlideRequestsTest : AppTestBase() {

    @Test
    fun theAppsLoadsGoThroughItsTypedRequests() {
        var loaded: Bitmap? = null
        val listener = object : RequestListener<Bitmap?> {
            override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                loaded = resource
                // Returning false tells Glide the listener did not consume the result, so normal
                // delivery to the target still happens.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean) = false
        }
        val manager = Glide.with(App.context)
        assertTrue(manager is GlideRequestManager)
        val builder = manager.asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).listener(listener)
            .load("file:///android_asset/wallpapers/red.png")
        assertTrue(builder is GlideRequestBuilder<*>)
        builder.submit()
        // Decoding happens on Glide's threads, so the test polls until the listener has stored the
        // bitmap.
        idleUntil { loaded != null }
        assertEquals(90, loaded!!.width)
    }
}
