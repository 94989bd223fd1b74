package com.dorvevik.car.wallpapers.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.WallpaperRepository
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.File

/**
 * Starts the app in Robolectric, its host here: `mvn -B test -Dtest=AppStart
 * -Dsurefire.failIfNoSpecifiedTests=false`. Prints what is on screen and saves
 * target/screenshot.png. Not a test: surefire's default patterns leave it out.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart : AppTestBase() {

    @Test
    fun start() {
        launch()
        // Glide decodes on its own threads: let them finish and post back.
        repeat(20) { idle() }
        val grid = find<RecyclerView>(R.id.listRecyclerView)
        println("== on screen: ${grid.adapter?.itemCount ?: 0} wallpapers in the grid")
        WallpaperRepository.cachedWallpapers?.forEachIndexed { i, w ->
            println("  $i: ${w.url} ${if (w.type == 1) "(locked)" else ""}")
        }
        println("== labels: " + labels(activity.window.decorView).joinToString(" | "))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    private fun labels(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { labels(view.getChildAt(it)) }
        else -> emptyList()
    }
}
