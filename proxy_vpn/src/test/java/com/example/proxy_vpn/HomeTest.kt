/*
 * Follows a connection made from home: the permission and consent prompts, the status flow, the
 * free-time countdown and its cut-off, the cancel and retry paths, and the report screen after a
 * disconnect. VpnHost drives taps and the clock, homeModel exposes the status flow, and StubEngine
 * together with BaseService show whether the service actually started or stopped.
 */
package com.example.proxy_vpn

import android.Manifest
import androidx.lifecycle.lifecycleScope
import com.example.proxy_vpn.domain.model.ConnectionStatus
import com.example.proxy_vpn.domain.model.ConnectionStatus.CONNECTED
import com.example.proxy_vpn.domain.model.ConnectionStatus.CONNECTING
import com.example.proxy_vpn.domain.model.ConnectionStatus.DISCONNECTED
import com.example.proxy_vpn.presentation.main.MainActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.StubEngine
import com.github.shadowsocks.extensions.formatTime
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrafficStats

/** Jobs 5, 6 and 9: connect and disconnect from home, the free time, the connection report. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val host = VpnHost()

    /**
     * Collecting on Main.immediate records the flow's current value at once, so the list starts
     * with DISCONNECTED before any tap.
     */
    private fun states(a: MainActivity) = mutableListOf<ConnectionStatus>().also { seen ->
        a.lifecycleScope.launch(Dispatchers.Main.immediate) { host.homeModel(a).status.collect { seen += it } }
    }

    /**
     * The confirm button appears only after three seconds, and the wait polls both the status and
     * BaseService because the two update separately.
     */
    private fun disconnect(a: MainActivity) {
        host.tap(a.view(R.id.btnDisconnect))
        val confirm = dialog()
        host.run(3000) // the confirm button shows when the dialog's animation ends
        confirm.view(R.id.btnDisconnect).performClick()
        host.until("disconnected") { host.homeModel(a).status.value == DISCONNECTED && !BaseService.isStarted }
    }

    @Test
    fun connectAsksPermissionAndConsentThenConnectsWithTheTimerAndDisconnectsOnConfirm() {
        val a = host.home(freeMs = 600_000)
        val seen = states(a)
        host.tap(a.view(R.id.fab))
        // This answers the notification permission request and the consent prompt, which the first
        // connect raises before anything starts.
        host.answerPrompts(a)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(a).lastRequestedPermission.requestedPermissions.single())
        assertEquals("Connecting…", a.text(R.id.connectionStatus))
        host.run(1600)
        host.until("connected") { host.connected(a) }
        // The flow passes through exactly these three states, with no repeats, on the way up.
        assertEquals(listOf(DISCONNECTED, CONNECTING, CONNECTED), seen)
        assertEquals(PrefUtils.selectedProfile, Core.serverModel)
        host.run(3000)
        // After at least three seconds connected, the remaining time drops from 600,000 ms into
        // 590,000..597,000, which allows for three to ten seconds used.
        assertTrue(PrefUtils.freeVpnTime in 590_000..597_000)
        assertEquals(formatTime(PrefUtils.freeVpnTime), a.text(R.id.connectionTime))

        host.tap(a.view(R.id.btnDisconnect))
        host.run(3000)
        // Cancel on the confirm dialog keeps the connection.
        dialog().view(R.id.btnCancel).performClick()
        assertTrue(host.connected(a))
        host.run(1000)
        disconnect(a)
        // The state before the last one is CONNECTED, so the cancel added no state, and disconnect
        // then added DISCONNECTED.
        assertEquals(CONNECTED, seen[seen.size - 2])
    }

    @Test
    fun aTapWhileConnectingCancelsAndLeavesNoReport() {
        val a = host.home(freeMs = 600_000)
        val seen = states(a)
        // This collector taps the fab again at the moment CONNECTING is emitted.
        a.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // the user's second tap lands as the engine reports Connecting
            host.homeModel(a).status.collect { if (it == CONNECTING) a.view(R.id.fab).performClick() }
        }
        host.tap(a.view(R.id.fab))
        Thread.sleep(800) // the user reads the prompts (taps within 0.7 s are dropped)
        host.answerPrompts(a)
        host.until("stopped") { seen.last() == DISCONNECTED && !BaseService.isStarted }
        host.run(2000)
        // The second tap stops the connection before CONNECTED, and no report is flagged.
        assertEquals(listOf(DISCONNECTED, CONNECTING, DISCONNECTED), seen)
        assertFalse(PrefUtils.shouldShowReport)
        assertEquals(R.id.homeFragment, host.destination(a))
    }

    @Test
    fun aFailedConnectionOffersARetryThatConnects() {
        val a = host.home(freeMs = 600_000)
        // While failStarts is set, the engine's start fails and the failure dialog opens with a
        // country-suffixed event.
        StubEngine.failStarts = true
        host.tap(a.view(R.id.fab))
        host.answerPrompts(a)
        host.until("the failure dialog") { showing(R.id.tryAgain) }
        assertTrue("connection_failed_${PrefUtils.selectedProfile?.countryName}" in host.events())
        StubEngine.failStarts = false
        // The dialog's Try Again is passed as the action that must end connected.
        host.connect(a) { dialog().view(R.id.tryAgain).performClick() }
    }

    @Test
    fun freeTimeCountsDownWhileConnectedAndEndsTheConnectionAtZero() {
        // 4,500 ms of free time runs out within the next five seconds of connection.
        val a = host.home(freeMs = 4_500)
        host.connect(a)
        host.run(1000)
        assertTrue(PrefUtils.freeVpnTime < 4_500)
        host.run(4000)
        host.until("the time is up") { host.homeModel(a).status.value == DISCONNECTED && !BaseService.isStarted }
        // After the stop, the stored remainder lies between 1 and 2,000 ms.
        assertTrue(PrefUtils.freeVpnTime in 1..2000)
        host.until("the report") { host.destination(a) == R.id.reportFragment }
        a.onBackPressedDispatcher.onBackPressed()
        host.run(100)
        host.tap(a.view(R.id.fab)) // too little left: the offers come instead of a connection
        assertTrue(showing(R.id.btnOffer1))
    }

    @Test
    fun aDayOldGrantIsResetAndTheFlagWithoutAPurchaseGivesNoPremium() {
        host.returningUser(freeMs = 600_000)
        // A reward granted 25 hours ago is older than a day, so home resets the free time to 0.
        PrefUtils.lastRewardTime = System.currentTimeMillis() - Duration.ofHours(25).toMillis()
        PrefUtils.isAdsRemoved = true // set by hand, no purchase: billing answers unpaid
        val a = host.launch(MainActivity::class.java)
        host.until("a selected server") { host.homeModel(a).isServerSelected() }
        assertEquals(0L, PrefUtils.freeVpnTime)
        // Billing reports no purchase, so home clears the hand-set flag and the fab shows the
        // offers.
        assertFalse(PrefUtils.isAdsRemoved)
        a.view(R.id.fab).performClick()
        assertTrue(showing(R.id.btnOffer1))
        assertFalse(BaseService.isStarted)
    }

    @Test
    fun theReportAfterADisconnectShowsServerDurationAndDataUsed() {
        val a = host.home(freeMs = 600_000)
        val server: ServerModel = PrefUtils.selectedProfile!!
        host.connect(a)
        // The totals are 3 × 1024 × 1024 and 512 × 1024 bytes, which the report shows as "3 MB"
        // and "512 KB", so its sizes are in units of 1024.
        ShadowTrafficStats.setTotalRxBytes(3 * 1024 * 1024)
        ShadowTrafficStats.setTotalTxBytes(512 * 1024)
        host.run(3000)
        disconnect(a)
        host.until("the report") { host.destination(a) == R.id.reportFragment }
        host.run(100)
        assertEquals(server.countryName, a.text(R.id.serverName))
        assertEquals(server.ipaddress, a.text(R.id.tvServerIpValue))
        assertTrue(BaseService.elapsedTime >= 6_000) // the 3 s of traffic and the confirm dialog's 3 s
        assertEquals(formatTime(BaseService.elapsedTime), a.text(R.id.tvDurationValue))
        assertEquals("3 MB", a.text(R.id.tvDownloadDataValue))
        assertEquals("512 KB", a.text(R.id.tvUploadDataValue))
        // The report flag is cleared once the report screen has been shown.
        assertFalse(PrefUtils.shouldShowReport)
        a.view(R.id.icBack).performClick()
        host.run(100)
        assertEquals(R.id.homeFragment, host.destination(a))
    }
}
