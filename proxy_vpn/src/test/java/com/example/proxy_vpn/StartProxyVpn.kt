package com.example.proxy_vpn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import com.example.proxy_vpn.presentation.splash.StartingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the host's part only. Robolectric creates the app through its
 * Application and launcher activity; the first screen shows, its visible texts are printed and a
 * screenshot is written to target/proxy_vpn-start.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProxyVpn {

    @Test
    fun start() = VpnHost.startApi().use { api ->
        // The servers API and support endpoint stand-in that R.string.base_url points at.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(StartingActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.nanoTime() + 10_000_000_000
        while (api.listRequests() == 0 && System.nanoTime() < end) Thread.sleep(50)
        println("servers API stand-in: ${api.servers().size} servers in its data, ${api.listRequests()} list request(s)")
        val root = activity.window.decorView
        println("proxy_vpn started: ${activity.application.javaClass.name} -> ${activity.javaClass.name}")
        visibleTexts(root).forEach { println("  text: $it") }
        val file = File("target/proxy_vpn-start.png")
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
