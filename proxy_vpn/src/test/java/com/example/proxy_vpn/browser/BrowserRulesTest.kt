/*
 * Checks the browser's edge rules under Robolectric with WebViewHostShadow installed, and each
 * test starts from openBrowserFromHome. It covers how typed address text turns into a loaded URL
 * or a search, and how history entries fall under day headers. It also covers what closing the
 * only tab leaves behind and what a refused server login does to the proxy state. Finally it
 * checks how inline and linked image downloads are saved, named and recorded. The tests drive real
 * views by id through BrowserHost helpers and wait on conditions before asserting.
 */
package com.example.proxy_vpn.browser

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.example.proxy_vpn.R
import com.example.proxy_vpn.browser.BrowserHost.currentTab
import com.example.proxy_vpn.browser.BrowserHost.freePort
import com.example.proxy_vpn.browser.BrowserHost.lastLoaded
import com.example.proxy_vpn.browser.BrowserHost.later
import com.example.proxy_vpn.browser.BrowserHost.openBrowserFromHome
import com.example.proxy_vpn.browser.BrowserHost.row
import com.example.proxy_vpn.browser.BrowserHost.server
import com.example.proxy_vpn.browser.BrowserHost.tabs
import com.example.proxy_vpn.browser.BrowserHost.view
import com.example.proxy_vpn.browser.BrowserHost.waitFor
import com.example.proxy_vpn.browser.BrowserHost.webView
import com.example.proxy_vpn.contract.BrowserDataInterface
import com.example.proxy_vpn.data.local.db.BrowserDatabase
import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.presentation.browser.history.HistoryActivity
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import com.github.shadowsocks.preference.PrefUtils
import com.proxyapps.standin.Socks5StandIn
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/** The rules and error paths the browser's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewHostShadow::class])
class BrowserRulesTest {

    /**
     * A fresh folder for each test, which JUnit deletes afterwards; startApi and installSsLocal
     * write their files under it.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Finds a dialog fragment by its tag; the cast throws if no fragment has that tag, so every
     * caller waits for the fragment first.
     */
    private fun dialog(browser: BrowserActivity, tag: String): DialogFragment =
        browser.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun addressTextIsLoadedAsItIsOnlyAsAnHttpUrlAndOtherwiseSearched() {
        // No suggest server runs here: typing still works, with no suggestions.
        val browser = openBrowserFromHome()
        // Reopens the address dialog for each text and types it. It submits with the keyboard's
        // Done action, not the go button, and then returns the URL the tab last loaded.
        fun submit(text: String): String? {
            view<View>(browser, R.id.address_url).performClick()
            waitFor("the address dialog") { browser.supportFragmentManager.findFragmentByTag("address_dialog") != null }
            val field = dialog(browser, "address_dialog").requireView().findViewById<AutoCompleteTextView>(R.id.address_url)
            field.setText(text)
            BrowserHost.idle()
            // No suggest server is started here, so the adapter must stay empty; a count above 0
            // would mean suggestions came from elsewhere.
            assertEquals(0, field.adapter.count)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            // The pause gives the submitted text time to reach the tab before lastLoaded is read.
            later(200)
            return lastLoaded(browser)
        }
        // A bare host with no scheme is searched rather than loaded, so "example.com" becomes the
        // query q=example.com.
        assertEquals("https://www.google.com/search?q=example.com&ie=UTF-8", submit("example.com"))
        // Reserved characters are form-encoded in the query: a space becomes +, & becomes %26 and
        // ? becomes %3F.
        assertEquals("https://www.google.com/search?q=a+b%26c%3F&ie=UTF-8", submit("a b&c?"))
        // An HTTP(S) URL loads exactly as typed, including its uppercase scheme, so the scheme
        // check ignores case and the text is not rewritten.
        assertEquals("HTTPS://127.0.0.1/x?y=1", submit("HTTPS://127.0.0.1/x?y=1"))
        // A scheme other than HTTP(S) is searched, with ':' and '/' percent-encoded as %3A and
        // %2F.
        assertEquals("https://www.google.com/search?q=ftp%3A%2F%2F127.0.0.1%2F&ie=UTF-8", submit("ftp://127.0.0.1/"))
    }

    @Test
    fun historyIsGroupedByDayInReverseOfTheStoredOrder() {
        // The next noon, so that a minute or two before it is still the same day.
        val day = 24 * 60 * 60 * 1000L
        // From noon on, the day moves to tomorrow before the time is set to 12:00:00, so now is
        // always a future noon. For example, at 15:00 now becomes tomorrow at 12:00, 60 s and 120
        // s before it are still that day, and now − day is the day before.
        val now = java.util.Calendar.getInstance().apply {
            if (get(java.util.Calendar.HOUR_OF_DAY) >= 12) add(java.util.Calendar.DATE, 1)
            set(java.util.Calendar.HOUR_OF_DAY, 12); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0)
        }.timeInMillis
        // Fills the same database file name the app reads before the browser starts, then closes
        // this handle.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), BrowserDatabase::class.java, "browser_database").build()
        runBlocking {
            // The rows go in out of time order, so the expected list cannot come from insertion
            // order; each History gets the same timestamp in its first and fourth places.
            listOf(now - 5 * day to "old", now - 60_000 to "today2", now - day to "yesterday", now - 120_000 to "today1")
                .forEach { (time, name) -> db.getHistoryDao().insertHistory(History(time, name, "http://127.0.0.1/$name", time)) }
        }
        db.close()
        val browser = openBrowserFromHome()
        // The clock is set after opening, so the Today and Yesterday labels are computed against
        // the chosen noon.
        android.os.SystemClock.setCurrentTimeMillis(now)
        view<View>(browser, R.id.nav_setting).performClick()
        waitFor("the settings") { browser.supportFragmentManager.findFragmentByTag("setting_dialog") != null }
        dialog(browser, "setting_dialog").requireView().findViewById<View>(R.id.history).performClick()
        // The settings' history entry starts HistoryActivity for a result; the test builds that
        // activity by hand from the captured intent.
        val intent = shadowOf(browser).nextStartedActivityForResult.intent
        val history = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // Four entries on three days: three day headers plus four entry rows make 7 items.
        waitFor("the history") { list.adapter?.itemCount == 7 }
        // Day headers are bare TextViews while entry rows hold a history_title, so each position's
        // text is read from whichever one it is.
        val shown = (0 until 7).map { position ->
            val item = row(list, position)
            (item.findViewById<TextView>(R.id.history_title) ?: item as TextView).text.toString()
        }
        // Days before yesterday are headed by a date formatted in the default locale instead of a
        // word.
        val oldDay = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(now - 5 * day)
        // The store lists the newest first; the screen reverses it, so the oldest day comes first.
        assertEquals(listOf(oldDay, "old", "Yesterday", "yesterday", "Today", "today1", "today2"), shown)
    }

    @Test
    fun closingTheLastTabLeavesAFreshFrontPage() {
        val browser = openBrowserFromHome()
        // The tag of the only tab, kept so that a replacement tab can be told apart from it.
        val only = currentTab(browser).provideTabInfo().tag
        view<View>(browser, R.id.nav_show_tabs).performClick()
        waitFor("the switcher") { browser.supportFragmentManager.findFragmentByTag("tab_quick_view") != null }
        val list = dialog(browser, "tab_quick_view").requireView().findViewById<RecyclerView>(R.id.tab_list_recyclerview)
        row(list, 0).findViewById<View>(R.id.item_close_button).performClick()
        // Closing the last tab must not leave zero tabs: exactly one tab remains, and it carries a
        // different tag.
        waitFor("the new tab") { tabs(browser).size == 1 && currentTab(browser).provideTabInfo().tag != only }
        // The replacement tab shows the front-page grid, and the still-open switcher lists exactly
        // one row.
        assertTrue(view<RecyclerView>(browser, R.id.site_grid).isShown)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aServerThatRefusesTheLoginFailsAndLeavesTheWebViewDirect() {
        val port = freePort()
        // The server is given a different secret from the one in the profile the API hands out, so
        // its login must be refused.
        Socks5StandIn(port, "chacha20-ietf-poly1305", "the-real-secret").use { shadowsocks ->
            BrowserHost.startApi(dir.root, "[${server(1, port, "a-wrong-secret", "free", "Testland")}]").use {
                // The ss-local binary is installed under the test folder before the browser tries
                // to connect.
                BrowserHost.installSsLocal(dir.newFolder("lib"))
                val browser = openBrowserFromHome()
                view<View>(browser, R.id.icBrowserServers).performClick()
                waitFor("the sheet") { browser.supportFragmentManager.findFragmentByTag("servers_bottom_sheet") != null }
                val list = dialog(browser, "servers_bottom_sheet").requireView().findViewById<RecyclerView>(R.id.recyclerView)
                waitFor("the servers") { list.adapter?.itemCount == 1 }
                row(list, 0).performClick()
                // Allows up to 20 s, because the failure only shows once the connection attempt
                // gives up.
                waitFor("the failure", 20_000) {
                    ShadowToast.getTextOfLatestToast() == browser.getString(R.string.connection_failed_description)
                }
                // After the failure, the WebView's proxy rules fall back to a single direct rule.
                waitFor("the direct WebView") { BrowserHost.proxyRules() == listOf("direct://") }
                assertFalse(BrowserActivity.isProxyConnected())
                // The server accepted no login at all.
                assertTrue(shadowsocks.logins().isEmpty())
                // The failed connection leaves the chosen profile selected, with its wrong
                // password unchanged.
                assertEquals("a-wrong-secret", PrefUtils.getSelectedProxyProfile()?.password)
            }
        }
    }

    /** Opens a site and chooses "download" in the long-press actions of an image at [url]. */
    private fun downloadImage(url: String): BrowserActivity {
        val browser = openBrowserFromHome()
        row(view(browser, R.id.site_grid), 0).performClick()
        waitFor("the page") { lastLoaded(browser) != null }
        // The shadow reports an image under the press, which makes the long press offer the image
        // actions.
        shadowOf(webView(browser) as WebView).setHitTestResult(
            ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url)
        )
        shadowOf(webView(browser)).onLongClickListener.onLongClick(webView(browser))
        waitFor("the actions") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 3, 3)
        return browser
    }

    @Test
    fun anInlineImageIsSavedToTheDownloadsFolderAndRecorded() {
        // The saved file must hold exactly the bytes this base64 payload encodes.
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
        val browser = downloadImage("data:image/png;base64,$png")
        // A data: image is expected as a file in the browser's download folder under its storage
        // folder.
        val folder = File(BrowserDataInterface.BROWSER_STORAGE_FOLDER, BrowserDataInterface.BROWSER_DOWNLOAD_FOLDER_V30)
        // single() fails unless exactly one .png file is there.
        val saved = folder.listFiles()!!.single { it.name.endsWith(".png") }
        // NO_WRAP encodes onto one line, so the result compares directly with the payload string.
        assertEquals(png, android.util.Base64.encodeToString(saved.readBytes(), android.util.Base64.NO_WRAP))
        // The saved file's name is added to the browserDownload preference.
        assertTrue(PrefUtils.browserDownload!!.contains(saved.name))
        // The browser activity is still up after the save.
        assertNotEquals(null, browser.findViewById<View>(R.id.activity_browser_root))
    }

    @Test
    fun anInlineImageWithAMalformedPayloadFailsAndIsNotRecorded() {
        // '*' is outside the base64 alphabet, so the payload cannot be decoded.
        val browser = downloadImage("data:image/png;base64,not*base64")
        // Nothing is recorded, so the download preference stays null.
        assertEquals(null, PrefUtils.browserDownload)
        assertNotEquals(null, browser.findViewById<View>(R.id.activity_browser_root))
    }

    @Test
    fun aDownloadLinkWithAQueryIsNamedByItsPath() {
        val browser = downloadImage("http://127.0.0.1/img/cat.png?w=2")
        // A page's download link that carries a query, passed to the listener the way the WebView
        // would pass it.
        shadowOf(webView(browser) as WebView).downloadListener.onDownloadStart(
            "http://127.0.0.1:8089/files/report.pdf?token=abc", "test", null, "application/pdf", 5
        )
        val manager = shadowOf(browser.getSystemService(android.app.DownloadManager::class.java))
        // Request ids are read from 0 through requestCount inclusive, and mapNotNull drops ids
        // that have no request; for each remaining request, the last path segment of its
        // destination is kept.
        val names = (0L..manager.requestCount).mapNotNull { manager.getRequest(it) }.map { shadowOf(it).destination.lastPathSegment }
        // Both files are named by the last segment of their path, so neither w=2 nor token=abc
        // reaches the file name.
        assertEquals(listOf("cat.png", "report.pdf"), names)
    }
}
