package com.calnotec.ndproxy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnotec.ndproxy.presentation.services.ProxyService
import com.calnotec.ndproxy.presentation.views.core.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the host's part only. Robolectric creates the app through its
 * Application and launcher activity; the first screen shows, its visible texts are printed and a
 * screenshot is written to target/ndproxy-start.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartNdproxy {

    @Test
    fun start() {
        // the host: ProxyService is not running, so a bind with flags 0 connects nothing yet
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, ProxyService::class.java))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("ndproxy started: ${activity.application.javaClass.name} -> ${activity.javaClass.name}")
        visibleTexts(root).forEach { println("  text: $it") }
        val file = File("target/ndproxy-start.png")
        screenshot(root, file)
        println("screenshot: ${file.absolutePath}")
    }

    companion object {
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screenshot(view: View, file: File) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
