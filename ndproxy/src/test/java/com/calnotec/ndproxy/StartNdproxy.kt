package com.calnotec.ndproxy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the host's part only. The stand-ins start (servers API, SOCKS5, the
 * probe and IP lookup hosts; see Host), Robolectric creates the app through its Application and
 * launcher activity; the first screen shows, the app fetches its server list, the screen's visible
 * texts are printed and a screenshot is written to target/ndproxy-start.png. Not a test: surefire
 * runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartNdproxy {
    @get:Rule
    val host = Host()

    @Test
    fun start() {
        val activity = host.launch()
        host.until("the server list") { host.selected() != null }
        val root = activity.window.decorView
        println("ndproxy started: ${activity.application.javaClass.name} -> ${activity.javaClass.name}")
        val server = host.selected()!!
        println("servers fetched from ${activity.getString(R.string.base_url)} (${host.api!!.listRequests()} request);" +
            " the app selected ${server.countryName}, ${server.ipaddress}:${server.port}")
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
