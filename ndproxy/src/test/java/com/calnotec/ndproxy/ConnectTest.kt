/*
 * Drives the connect screen end to end through the Host rule, which launches a returning user,
 * taps connect, and answers the notification permission and VPN consent prompts. Each test then
 * checks the status text, colour and animations, the tunnel config the service writes, the logins
 * the SOCKS listener saw, the foreground notification and the stored preferences. Waits go through
 * host.until, which polls the service and the looper for up to 20 s. Thread.sleep is used only
 * where the app spaces taps in real time, which host.run does not advance.
 */
package com.calnotec.ndproxy

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.calnotec.ndproxy.domain.extensions.formatSpeed
import com.calnotec.ndproxy.domain.extensions.formatTime
import com.calnotec.ndproxy.domain.model.ServerModel
import java.io.File
import com.calnotec.ndproxy.presentation.views.core.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTrafficStats

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * Host starts the servers API, the SOCKS listeners and the online network before each test and
     * closes them after it.
     */
    @get:Rule
    val host = Host()

    private fun MainActivity.status() = text(R.id.connectionStatus)
    private fun MainActivity.statusColor() = findViewById<TextView>(R.id.connectionStatus).currentTextColor
    /**
     * Null until a connection has succeeded, so callers that use !! must first wait for connected.
     */
    private fun lastConnected() = host.prefs.getObject("LAST_CONNECTED_SERVER", ServerModel::class.java)
    private fun tapConnectAgain(a: MainActivity) {
        // The sleep passes real time, because host.run only moves the looper's clock.
        Thread.sleep(1500) // the connect button takes one tap per 1.5 s
        a.view(R.id.connect).performClick()
        host.run(100)
    }

    /** Status, animations, speed panel, selected server and the current IP the lookup answered. */
    @Test
    fun connectScreenShowsStatusSelectedServerAndCurrentIp() {
        val a = host.launchToConnect()
        // Not null, because launchToConnect by default waits until a server is selected.
        val server = host.selected()!!
        // the IP lookup host answers with the address the servers stand-in saw: loopback
        host.until("the server and IP") { a.text(R.id.serverName) == server.countryName && a.text(R.id.currentIp) == "127.0.0.1" }
        assertEquals("127.0.0.1", a.text(R.id.serverIp))
        assertEquals(a.getString(R.string.not_connected), a.status())
        assertEquals(ContextCompat.getColor(a, R.color.red), a.statusColor())
        assertTrue(a.view(R.id.disconnectedAnim).isShown)
        assertFalse(a.view(R.id.connectingAnim).isShown || a.view(R.id.speedView).isShown)
    }

    /** Permission, consent, the service's tunnel and check, the notification. */
    @Test
    fun connectStartsTheTunnelAndShowsConnectingThenConnectedWithItsNotification() {
        val a = host.launchToConnect()
        val server = host.selected()!!
        val seen = mutableListOf<String>()
        // Records every status text, so the order of the states can be checked after connect
        // returns.
        a.findViewById<TextView>(R.id.connectionStatus).doAfterTextChanged { seen += it.toString() }
        host.connect(a)

        // distinct collapses repeated texts, and filtering out Not connected leaves exactly the
        // connecting and then connected sequence.
        assertEquals(listOf("Connecting…", "Connected"), seen.distinct().filter { it != "Not connected" })
        assertEquals(ContextCompat.getColor(a, R.color.green), a.statusColor())
        assertTrue(a.view(R.id.connectedAnim).isShown && a.view(R.id.speedView).isShown)
        val service = host.service!!.get()
        val conf = File(service.cacheDir, "tproxy.conf").readText()
        // The config must carry the selected server's port and its quoted user name.
        assertTrue(conf, "port: ${server.port}" in conf && "username: '${server.userName}'" in conf)
        // Exactly one login with that user shows the tunnel authenticated once to that server's
        // listener.
        assertEquals(listOf(server.userName), host.socks[server.port]!!.logins())
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(888, shadowOf(service).lastForegroundNotificationId)
        assertEquals("proxy_service_notification", notification.channelId)
        // The notification's tap intent must reopen the app with SHOULD_START_FROM_MAIN set.
        assertTrue(shadowOf(notification.contentIntent).savedIntent.getBooleanExtra("SHOULD_START_FROM_MAIN", false))
        assertEquals(server.countryName, lastConnected()!!.countryName)
        assertEquals("127.0.0.1", host.prefs.getString("SERVER_IP"))
    }

    /** Connect with no server selected: the failed dialog; with no internet: its dialog, retried online. */
    @Test
    fun connectWithoutServerOrInternetShowsItsDialog() {
        // With the API closed no server list loads, and withServer = false stops the launch from
        // waiting for a selection.
        host.api!!.close()
        val a = host.launchToConnect(withServer = false)
        a.view(R.id.connect).performClick()
        host.run(100)
        assertTrue(a.getString(R.string.connection_failed) in dialog().texts())

        // Restarts the API for a second launch that does get a server.
        host.startApi()
        val b = host.launchToConnect()
        // online(false) installs capabilities without INTERNET or VALIDATED.
        host.online(false)
        b.view(R.id.connect).performClick()
        host.run(100)
        val noInternet = dialog()
        assertTrue(b.getString(R.string.no_internet_connection) in noInternet.texts())
        noInternet.view(R.id.tryAgain).performClick()
        // Try again while still offline leaves the dialog open.
        assertTrue(noInternet.isShowing)
        host.online(true)
        Thread.sleep(700) // try again takes one tap per 0.7 s
        noInternet.view(R.id.tryAgain).performClick()
        // The permission prompt shows the connect flow resumed once the network was back.
        host.until("the permission prompt") { shadowOf(b).lastRequestedPermission != null }
        assertFalse(noInternet.isShowing)
    }

    /**
     * Picking another server while connected reconnects to it, also when the service
     * takes the stop request after the helper's 0.7 s pause.
     */
    @Test
    fun pickingAnotherServerWhileConnectedReconnectsToIt() {
        val a = host.launchToConnect()
        host.connect(a)
        // The first server whose country differs from the selected one; the list holds two rows.
        val other = host.api!!.servers().first { it["countryName"] != host.selected()!!.countryName }
        a.view(R.id.selectServer).performClick()
        host.run(500)
        val list = a.findViewById<RecyclerView>(R.id.serverRecycler)
        host.until("the rows") { list.adapter!!.itemCount == 2 }
        host.row(list, other["countryName"]!!).performClick()
        host.run(100)
        Thread.sleep(800) // the helper's 0.7 s pause (real time) ends before the service takes the stop request
        host.run(100)
        // These states settle at different moments, so they are polled as one; a timer past zero
        // shows the new session running.
        host.until("connected to ${other["countryName"]}, its session timer running") {
            lastConnected()!!.countryName == other["countryName"] && host.service!!.get().isConnected() &&
                host.destination(a) == R.id.connectFragment && a.status() == "Connected" &&
                a.text(R.id.connectionTime) != "00 : 00 : 00"
        }
        assertEquals(other["countryName"], a.text(R.id.serverName))
        // Only the new server's user logged in on its port.
        assertEquals(listOf(other["userName"]), host.socks[other["port"]]!!.logins())
        assertTrue("port: ${other["port"]}" in File(a.cacheDir, "tproxy.conf").readText())
    }

    /** Disconnect when connected stops the tunnel; the report follows. */
    @Test
    fun disconnectStopsTheTunnelAndTheConnectionReportFollows() {
        val a = host.launchToConnect()
        host.connect(a)
        // Lets the session run, so the stored ELAPSED_TIME is above zero.
        host.run(2000)
        tapConnectAgain(a)
        // A tap while connected asks for confirmation before disconnecting.
        assertTrue(a.getString(R.string.disconnect_title) in dialog().texts())
        dialog().view(R.id.disconnect).performClick()
        host.until("the report") { host.destination(a) == R.id.connectionReportFragment && a.text(R.id.ipAddress) == "127.0.0.1" }
        val service = host.service!!.get()
        assertFalse(service.isConnected() || service.hasConnectionStarted())
        // The service must also have left the foreground.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(host.prefs.getLong("ELAPSED_TIME") > 0)
        // The report uses the same formatters as the domain code, applied to the stored values.
        assertEquals(formatTime(host.prefs.getLong("ELAPSED_TIME")), a.text(R.id.duration))
        assertEquals(formatSpeed(host.prefs.getLong("DATA_USED")), a.text(R.id.dataUsed))
        // Back returns to the connect screen, now showing not connected.
        a.view(R.id.backButton).performClick()
        host.run(500)
        assertEquals(R.id.connectFragment, host.destination(a))
        assertEquals(a.getString(R.string.not_connected), a.status())
    }

    /** A tap while connecting (here the server is not answering) stops the attempt. */
    @Test
    fun disconnectWhileConnectingStopsTheAttempt() {
        val a = host.launchToConnect()
        // With the selected server's listener closed, the check cannot succeed, so the wait ends
        // on Connecting instead.
        host.socks[host.selected()!!.port]!!.close()
        host.connect(a) { a.status() == a.getString(R.string.connecting) }
        tapConnectAgain(a)
        // A tap while connecting shows the disconnecting dialog instead of the disconnect prompt.
        assertTrue(a.getString(R.string.disconnecting) in dialog().texts())
        host.until("disconnected") { a.status() == a.getString(R.string.not_connected) }
        assertFalse(host.service!!.get().hasConnectionStarted())
        assertEquals(R.id.connectFragment, host.destination(a))
    }

    /**
     * While connected, speeds and the free session's time left, counted down
     * each second from its 30-minute limit (the app's timer runs on real time: a few seconds of
     * it); analytics posted.
     */
    @Test
    fun whileConnectedSpeedAndTheFreeSessionsTimeLeftCountDown() {
        // Zeroed counters give a known baseline for the per-second difference.
        ShadowTrafficStats.setTotalRxBytes(0)
        ShadowTrafficStats.setTotalTxBytes(0)
        val a = host.launchToConnect()
        host.connect(a)
        // One second off the 30-minute limit, waited for in real time.
        host.until("the second tick") { a.text(R.id.connectionTime) == "00 : 29 : 59" }
        ShadowTrafficStats.setTotalRxBytes(4096)
        ShadowTrafficStats.setTotalTxBytes(1024)
        // 4096 bytes received and 1024 sent within one tick read as 4 KB/s and 1 KB/s.
        host.until("a second's traffic") { a.text(R.id.downloadSpeed) == "4 KB/s" && a.text(R.id.upLoadSpeed) == "1 KB/s" }
        assertTrue(a.text(R.id.connectionTime), a.text(R.id.connectionTime).startsWith("00 : 29 : 5"))
        val service = host.service!!.get()
        // The notification is looked up by the same id the connect test expects.
        val notification = shadowOf(service.notificationManager).getNotification(888)
        assertTrue(shadowOf(notification).contentText.startsWith("↓ "))

        // Takes each message after its first space as the event name.
        val events = ShadowLog.getLogsForTag("Analytics").map { it.msg.substringAfter(' ') }
        val country = host.selected()!!.countryName
        // The connect event carries the selected country's name.
        assertTrue(events.toString(), events.containsAll(listOf("splash_screen", "main_screen", "connect_vpn_$country", "connection_success")))
    }
}
