/*
 * Covers the browser entry on home and its one-time guide tip, the external IP lookup after a
 * connection, the analytics events a connection emits, and the no-internet dialog. The VpnHost
 * rule builds each activity, runs the clock, taps views and records log lines and events, so the
 * tests assert on its log, its events() list and the intents Robolectric captured.
 */
package com.example.proxy_vpn

import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 11 and 12: the browser entry from home, the external IP check, analytics, online checks. */
@RunWith(RobolectricTestRunner::class)
class BrowserIpOnlineTest {
    @get:Rule
    val host = VpnHost()

    /**
     * This collects the texts currently visible anywhere in the activity's window, and the tests
     * use it to tell whether the showcase tip is on screen.
     */
    private fun texts(a: MainActivity) = StartProxyVpn.visibleTexts(a.window.decorView)

    @Test
    fun theBrowserOpensOnlyWhenNotConnectedAndItsGuideTipShowsOnce() {
        // Ten minutes of free time (600,000 ms) is enough to connect and stay connected during the
        // test.
        val a = host.home(freeMs = 600_000)
        // The guide flag is already set when home shows the tip, so it is saved on display and not
        // on dismissal.
        assertTrue(PrefUtils.isBrowserGuideShown)
        assertTrue(a.getString(R.string.showcase_title) in texts(a))
        a.window.decorView.withText(a.getString(R.string.open_browser))!!.performClick()
        assertEquals(BrowserActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertFalse(a.getString(R.string.showcase_title) in texts(a))

        host.connect(a)
        a.view(R.id.icBrowser).performClick()
        assertEquals(a.getString(R.string.disconnect_vpn_warning), ShadowToast.getTextOfLatestToast())
        assertFalse(generateSequence { shadowOf(a).nextStartedActivity }.any { it.component?.className == BrowserActivity::class.java.name })

        // A fresh MainActivity reads the saved flag and does not show the tip again.
        val again = host.launch(MainActivity::class.java)
        assertFalse(a.getString(R.string.showcase_title) in texts(again))
    }

    @Test
    fun aConnectionChecksTheExternalIpAndItsStepsReachAnalytics() {
        val a = host.home(freeMs = 600_000)
        val country = PrefUtils.selectedProfile!!.countryName
        host.connect(a)
        // The log line arrives from background work, so the test polls for its prefix, and the
        // full line is then checked for the loopback address.
        host.until("the IP check") { host.log.any { it.startsWith("null: NetworkTest: External IP: ") } }
        assertTrue("null: NetworkTest: External IP: 127.0.0.1" in host.log)
        val events = host.events()
        // Each step is logged twice, once with the selected country's name appended and once
        // without it.
        listOf("main_screen", "connect_proxy_$country", "connect_proxy", "connection_success_$country",
            "connection_success", "connection_success_screen").forEach { assertTrue(it, it in events) }
    }

    @Test
    fun anUnreachableIpLookupHostOnlyLogsAndTheConnectionStays() {
        val a = host.home(freeMs = 600_000)
        // Closing the local API makes the IP lookup fail, and after one more second the connection
        // must still be up, which shows that the failure is only logged.
        host.api!!.close()
        host.connect(a)
        host.until("the failed check") { host.log.any { it.startsWith("null: NetworkTest: External IP check failed") } }
        host.run(1000)
        assertTrue(host.connected(a))
    }

    @Test
    fun offlineTheConnectTapShowsNoInternetAndItsRetryWaitsForTheNetwork() {
        val a = host.home(freeMs = 600_000)
        host.online(false)
        host.tap(a.view(R.id.fab))
        // Offline, the fab opens the no-internet dialog instead of starting the service.
        assertTrue(showing(R.id.tryAgain))
        val noInternet = dialog()
        // A retry while still offline keeps the dialog up and starts nothing.
        host.tap(noInternet.view(R.id.tryAgain))
        host.run(1000)
        assertTrue(dialog().isShowing)
        assertFalse(BaseService.isStarted)
        host.online(true)
        // Once online, the same retry button becomes the action that connects, and the dialog
        // closes.
        host.connect(a) { host.tap(noInternet.view(R.id.tryAgain)) }
        assertFalse(noInternet.isShowing)
    }
}
