package com.calnotec.ndproxy

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnotec.ndproxy.StartNdproxy.Companion.visibleTexts
import com.calnotec.ndproxy.presentation.views.core.main.MainActivity
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    @get:Rule
    val host = Host()

    private fun openList(a: MainActivity): RecyclerView {
        a.view(R.id.selectServer).performClick()
        host.run(500)
        assertEquals(R.id.serverSelectionFragment, host.destination(a))
        return a.findViewById(R.id.serverRecycler)
    }

    private fun refresh(a: MainActivity) {
        a.view(R.id.ic_refresh).performClick()
        val spinner = a.findViewById<SwipeRefreshLayout>(R.id.refresh)
        assertTrue(spinner.isRefreshing)
        host.until("the fetch") { !spinner.isRefreshing }
    }

    /** Fetched, stored, decrypted, pinged and listed; search with its empty state; refresh. */
    @Test
    fun serversAreFetchedDecryptedPingedAndListedWithSearchAndRefresh() {
        val a = host.launchToConnect()
        val list = openList(a)
        host.until("two rows") { list.adapter!!.itemCount == 2 }
        val germany = visibleTexts(host.row(list, "Germany"))
        assertTrue(germany.toString(), "127.0.0.1" in germany && germany.any { it.matches(Regex("\\d+ ms")) })
        val search = a.findViewById<EditText>(R.id.searchServer)
        search.setText("jap")
        assertEquals(1, list.adapter!!.itemCount)
        search.setText("mars")
        assertTrue(a.view(R.id.emptyTxt).isShown)
        search.setText("")
        refresh(a)
        assertEquals(2, host.api!!.listRequests())
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** The fetch's log holds no body: the list carries the servers' logins. */
    @Test
    fun theFetchLogsNoBodies() {
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("").addHandler(handler) // the root: OkHttp's logger is made later
        try {
            host.launchToConnect()
        } finally {
            Logger.getLogger("").removeHandler(handler)
        }
        assertTrue(logged.toString(), logged.any { "/api/servers" in it } && logged.none { "userName" in it })
    }

    /** The API failing: the rows stored by the last fetch are shown, decrypted again. */
    @Test
    fun whenTheApiFailsTheStoredRowsAreShown() {
        val a = host.launchToConnect()
        host.api!!.close()
        val list = openList(a)
        refresh(a)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue("127.0.0.1" in visibleTexts(host.row(list, "Japan")))
    }

    /** The API failing with nothing stored: the error state, and no server selected. */
    @Test
    fun whenTheApiFailsWithNothingStoredTheErrorStateShows() {
        host.api!!.close()
        val a = host.launchToConnect(withServer = false)
        openList(a)
        host.until("the error state") { a.view(R.id.emptyTxt).isShown }
        assertNull(host.selected())
    }

    /** An empty list: the empty state, and no server selected. */
    @Test
    fun anEmptyListShowsTheEmptyState() {
        host.startApi("servers-empty.json")
        val a = host.launchToConnect(withServer = false)
        host.until("the fetch") { host.api!!.listRequests() == 1 }
        openList(a)
        host.until("the empty state") { a.view(R.id.emptyTxt).isShown }
        assertNull(host.selected())
    }

    /**
     * Fields that do not decrypt (another cipher than the app's) stay empty: the row shows no
     * address and the unreachable ping, and connecting to such a server fails its check.
     */
    @Test
    fun fieldsThatDoNotDecryptStayEmptyAndTheServerCannotBeConnected() {
        host.startApi(transformation = "AES/CTR/NoPadding")
        val a = host.launchToConnect()
        assertEquals("", host.selected()!!.ipaddress)
        val list = openList(a)
        host.until("two rows") { list.adapter!!.itemCount == 2 }
        assertTrue(visibleTexts(host.row(list, "Germany")).containsAll(listOf("Germany", "1000 ms")))
        a.onBackPressedDispatcher.onBackPressed()
        host.run(500)
        host.connect(a) { a.getString(R.string.connection_failed) in dialog().texts() }
        assertEquals(listOf<String>(), host.socks.values.flatMap { it.logins() })
    }
}
