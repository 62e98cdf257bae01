/*
 * Exercises the server list that the app loads from a served API and shows on the servers screen,
 * with VpnHost as a JUnit rule supplying the app, the API, a main-looper runner and polling
 * helpers. openServers navigates from home to the servers destination and returns its
 * RecyclerView. shown reads the list straight from the screen's ServersViewModel, so tests can
 * check data that the rows don't display. The tests wait for rows, then check decrypted passwords,
 * pings, premium flags, stored rows, refreshes, the fallback to stored rows and what a tap on a
 * free or a premium row does.
 */
package com.example.proxy_vpn

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.data.repository.PingRepositoryImpl
import com.example.proxy_vpn.di.DatabaseModule
import com.example.proxy_vpn.presentation.fragments.servers.ServersAdapter
import com.example.proxy_vpn.presentation.fragments.servers.ServersViewModel
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 3 and 7: the server list from the servers API, and the servers screen. */
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    @get:Rule
    val host = VpnHost()

    /**
     * The three served servers' addresses in id order, which is also the order of the stored rows.
     */
    private val addresses = listOf("127.0.0.2", "127.0.0.3", "127.0.0.4")

    /**
     * A plain performClick, so the host runs pending main-looper work before the destination is
     * checked.
     */
    private fun openServers(a: MainActivity): RecyclerView {
        a.view(R.id.btnServers).performClick()
        host.run(0)
        assertEquals(R.id.serversFragment, host.destination(a))
        return a.findViewById(R.id.recyclerView)
    }

    /**
     * The servers screen is the nav host's primary fragment; the cast to Result.Success fails the
     * test while the list is in any other state.
     */
    private fun shown(a: MainActivity): List<ServerModel> {
        val navHost = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!
        return (ViewModelProvider(screen)[ServersViewModel::class.java].serversList().value as Result.Success).data
    }

    /**
     * The three rows must all arrive, and each address must have a row.
     */
    @Test
    fun serversAreFetchedDecryptedStoredPingedAndShown() {
        val a = host.home()
        val list = openServers(a)
        host.until("the list") { list.adapter?.itemCount == 3 }
        addresses.forEach { host.row(list, it) }
        val servers = shown(a)
        assertEquals(addresses.toSet(), servers.map { it.ipaddress }.toSet())
        // The stored passwords are the decrypted plain values.
        assertEquals(setOf("de-pass", "fr-pass", "jp-pass"), servers.map { it.password }.toSet())
        // Every ping is under the timeout, so every server answered.
        assertTrue(servers.all { it.ping < PingRepositoryImpl.PING_TIMEOUT_MS })
        assertEquals(listOf(false, false, true), servers.sortedBy { it.id }.map { it.isPremium })
        val stored = runBlocking { DatabaseModule.provideProxyDatabase(host.app).getServerDao().getAllServers() }
        assertEquals(addresses, stored.sortedBy { it.id }.map { it.ipaddress })

        val requests = host.api!!.listRequests()
        a.view(R.id.icRefresh).performClick()
        // The refresh is done once the API has seen a new list request and the spinner has
        // stopped.
        host.until("a refresh") { host.api!!.listRequests() > requests && !a.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
        assertEquals(3, list.adapter?.itemCount)
    }

    /**
     * The API is closed before the app starts, so the first fetch fails with nothing stored.
     */
    @Test
    fun aFailedFetchFallsBackToStoredRowsAndWithoutRowsShowsItsError() {
        host.api!!.close()
        host.returningUser()
        val a = host.launch(MainActivity::class.java)
        host.run(1000)
        // With no server, connect only shows the toast.
        a.view(R.id.fab).performClick() // nothing to connect to
        assertEquals("Server not available", ShadowToast.getTextOfLatestToast())
        val list = openServers(a)
        // The failure logs its event, leaves the list empty, stops the spinner and selects no
        // server.
        host.until("the error") { "failed_to_load_servers" in host.events() }
        assertEquals(0, list.adapter?.itemCount)
        assertFalse(a.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
        assertFalse(host.homeModel(a).isServerSelected())

        // A fresh API fills the list; closing it again makes the next refresh fall back to the
        // three stored rows.
        host.api = VpnHost.startApi()
        a.view(R.id.icRefresh).performClick()
        host.until("the list") { list.adapter?.itemCount == 3 }
        host.api!!.close()
        a.view(R.id.icRefresh).performClick()
        host.until("the refresh over") { shown(a).size == 3 && !a.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing }
        assertTrue(shown(a).all { it.ping < 100 }) // stored rows pinged (loopback), not a fixed 100
        // Only the first failure, the one with no stored rows, logs the error event; the fallback
        // logs none.
        assertEquals(1, host.events().count { it == "failed_to_load_servers" })
    }

    /**
     * Ten minutes of free time let the picked server connect straight from home.
     */
    @Test
    fun theServersScreenLabelsRowsAndAPickedFreeServerIsConnectedFromHome() {
        val a = host.home(freeMs = 600_000)
        val list = openServers(a)
        host.until("the list") { list.adapter?.itemCount == 3 }
        val servers = shown(a)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first row is labelled "Fastest server" unless its server is premium, when it shows
        // the country.
        assertEquals(if (servers[0].isPremium) servers[0].countryName else "Fastest server",
            first.findViewById<TextView>(R.id.serverName).text.toString())
        assertTrue(host.row(list, "127.0.0.4").findViewById<View>(R.id.icPremium).isShown)
        assertFalse(host.row(list, "127.0.0.2").findViewById<View>(R.id.icPremium).isShown)
        // a search whose first match is not the list's first (fastest) server shows its country
        val firstIp = first.findViewById<TextView>(R.id.serverIp).text.toString()
        // A free server other than the first row's; filtering by its country makes it the first
        // row.
        val other = servers.first { !it.isPremium && it.ipaddress != firstIp }
        (list.adapter as ServersAdapter).filter(other.countryName) {}
        host.run(0)
        assertEquals(other.countryName, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.serverName).text.toString())
        (list.adapter as ServersAdapter).filter("") {}

        // A free server that is not already selected, so the tap must change the selection.
        val pick = servers.first { !it.isPremium && it.ipaddress != PrefUtils.selectedProfile?.ipaddress }
        // The row tap returns to home, where the host connects.
        host.connect(a) { host.row(list, pick.ipaddress).performClick(); host.run(800) }
        assertEquals(R.id.homeFragment, host.destination(a))
        assertEquals(pick.ipaddress, PrefUtils.selectedProfile?.ipaddress)
        assertEquals(pick.countryName, a.text(R.id.tvServerName))
        assertTrue("select_server_${pick.countryName}" in host.events())

        val again = openServers(a)
        host.until("the list") { again.adapter?.itemCount == 3 }
        // Reopened, the picked server's row shows "Connected".
        assertEquals("Connected", host.row(again, pick.ipaddress).findViewById<TextView>(R.id.tvStatus).text.toString())
    }

    /**
     * A free user's tap on the premium row only starts the paywall.
     */
    @Test
    fun aPremiumServerOpensThePaywallForAFreeUser() {
        val a = host.home(freeMs = 600_000)
        val selected = PrefUtils.selectedProfile
        val list = openServers(a)
        host.until("the list") { list.adapter?.itemCount == 3 }
        host.row(list, "127.0.0.4").performClick()
        host.run(800)
        val paywall = shadowOf(a).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, paywall.component?.className)
        // The paywall gets source "from_servers", the selected server is unchanged and the screen
        // stays on the servers list.
        assertEquals("from_servers", paywall.getStringExtra("source"))
        assertEquals(selected, PrefUtils.selectedProfile)
        assertEquals(R.id.serversFragment, host.destination(a))
    }
}
