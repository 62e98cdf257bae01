/*
 * Exercises each job of the in-app browser end to end under Robolectric, starting from
 * openBrowserFromHome and clicking real view ids. It covers the address bar and its suggestions,
 * tabs and their restoring, the front-page grid, history and downloads. It also covers the
 * settings menu, servers chosen from the bottom sheet, long-press actions and the nav bar. Tests
 * that need the network open local servers from BrowserHost inside nested use blocks, so each
 * server closes when its block ends. Small helpers find dialogs by tag, click and then idle, list
 * the DownloadManager's queued requests, and open a grid site.
 */
package com.example.proxy_vpn.browser

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.proxy_vpn.R
import com.example.proxy_vpn.browser.BrowserHost.closeBrowser
import com.example.proxy_vpn.browser.BrowserHost.currentTab
import com.example.proxy_vpn.browser.BrowserHost.freePort
import com.example.proxy_vpn.browser.BrowserHost.lastLoaded
import com.example.proxy_vpn.browser.BrowserHost.later
import com.example.proxy_vpn.browser.BrowserHost.openBrowserFromHome
import com.example.proxy_vpn.browser.BrowserHost.pageArrives
import com.example.proxy_vpn.browser.BrowserHost.row
import com.example.proxy_vpn.browser.BrowserHost.server
import com.example.proxy_vpn.browser.BrowserHost.tabs
import com.example.proxy_vpn.browser.BrowserHost.view
import com.example.proxy_vpn.browser.BrowserHost.waitFor
import com.example.proxy_vpn.browser.BrowserHost.webView
import com.example.proxy_vpn.core.utils.Const
import com.example.proxy_vpn.data.local.db.BrowserDatabase
import com.example.proxy_vpn.presentation.browser.downloads.DownloadsActivity
import com.example.proxy_vpn.presentation.browser.history.HistoryActivity
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.github.shadowsocks.preference.PrefUtils
import com.proxyapps.standin.Socks5StandIn
import androidx.room.Room
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowWebView

/** One test per job of the in-app browser, each from the home screen's browser icon. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewHostShadow::class])
class BrowserTest {

    /**
     * A fresh folder for each test, which JUnit deletes afterwards; startApi and installSsLocal
     * write their files under it.
     */
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * Finds a dialog fragment by its tag; the cast throws if no fragment has that tag.
     */
    private fun dialog(browser: BrowserActivity, tag: String): DialogFragment =
        browser.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /**
     * Calls BrowserHost.idle right after the click, so callers look up the dialog it opens
     * straight away without waitFor.
     */
    private fun tap(browser: BrowserActivity, id: Int) {
        view<View>(browser, id).performClick()
        BrowserHost.idle()
    }

    /**
     * Request ids are read from 0 through requestCount inclusive, and mapNotNull drops ids with no
     * request, so the list holds the queued requests in id order.
     */
    private fun queued(browser: BrowserActivity): List<DownloadManager.Request> {
        val manager = shadowOf(browser.getSystemService(DownloadManager::class.java))
        return (0L..manager.requestCount).mapNotNull { manager.getRequest(it) }
    }

    /**
     * Clicks the grid site at position and waits until the tab reports a loaded URL.
     */
    private fun openSite(browser: BrowserActivity, position: Int) {
        row(view(browser, R.id.site_grid), position).performClick()
        waitFor("the page") { lastLoaded(browser) != null }
    }

    @Test
    fun homeOpensTheBrowserOnANewFrontPageTab() {
        val browser = openBrowserFromHome()
        // The browser activity must have a proxy helper as soon as it opens.
        assertNotNull(browser.getProxyHelper())
        assertEquals(1, tabs(browser).size)
        assertTrue(view<RecyclerView>(browser, R.id.site_grid).isShown)
        // The tab counter's text is waited for rather than asserted at once.
        waitFor("the tab count") { view<TextView>(browser, R.id.nav_tabs_count_tv).text == "1" }
    }

    @Test
    fun addressBarLoadsAUrlAndSuggestionsComeFromTheSuggestServer() {
        // The suggest server gets three phrases, and only the two beginning with "cat" are
        // expected once "ca" is typed.
        BrowserHost.startApi(dir.root, suggestions = listOf("cat videos", "cat food", "dog toys")).use {
            BrowserHost.startOutsideHosts(dir.root).use {
                val browser = openBrowserFromHome()
                tap(browser, R.id.address_url)
                var field = dialog(browser, "address_dialog").requireView()
                    .findViewById<AutoCompleteTextView>(R.id.address_url)
                // A URL with a scheme, submitted with the go button, loads exactly as typed.
                field.setText("http://127.0.0.1:8089/page")
                dialog(browser, "address_dialog").requireView().findViewById<View>(R.id.goto_button).performClick()
                later(200)
                assertEquals("http://127.0.0.1:8089/page", lastLoaded(browser))
                // Submitting dismisses the address dialog.
                assertTrue(browser.supportFragmentManager.findFragmentByTag("address_dialog") == null)
                pageArrives(browser)

                // From the page's own address bar, which opens on the page's address.
                tap(browser, R.id.address_url)
                field = dialog(browser, "address_dialog").requireView().findViewById(R.id.address_url)
                // Reopened over a page, the address dialog starts out filled with that page's URL.
                assertEquals("http://127.0.0.1:8089/page", field.text.toString())
                field.setText("ca")
                waitFor("the suggestions") { field.adapter.count == 2 }
                assertEquals("cat videos", field.adapter.getItem(0))
                // The user taps the first suggestion of the drop-down.
                field.showDropDown()
                // AutoCompleteTextView has no public getter for its popup, so the private mPopup
                // field is read by reflection to click a row the way a user would.
                val dropDown = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
                    .apply { isAccessible = true }.get(field) as ListPopupWindow
                dropDown.listView!!.performItemClick(dropDown.listView, 0, 0)
                later(200)
                // A picked suggestion is searched rather than loaded, with its space form-encoded
                // as +.
                assertEquals("https://www.google.com/search?q=cat+videos&ie=UTF-8", lastLoaded(browser))
            }
        }
    }

    @Test
    fun tabsOpenSwitchCloseAndComeBackAfterTheBrowserIsReopened() {
        var browser = openBrowserFromHome()
        val first = currentTab(browser).provideTabInfo().tag
        tap(browser, R.id.nav_show_tabs)
        // ic_add_tab adds a tab and brings it to the front, which the wait below checks through
        // the changed tag.
        dialog(browser, "tab_quick_view").requireView().findViewById<View>(R.id.ic_add_tab).performClick()
        waitFor("the second tab") { tabs(browser).size == 2 && currentTab(browser).provideTabInfo().tag != first }
        // Grid site 1 is loaded in the second tab, so that tab has a URL to restore later.
        openSite(browser, 1)
        pageArrives(browser)
        val second = currentTab(browser).provideTabInfo().tag
        waitFor("the count 2") { view<TextView>(browser, R.id.nav_tabs_count_tv).text == "2" }

        tap(browser, R.id.nav_show_tabs)
        var list = dialog(browser, "tab_quick_view").requireView().findViewById<RecyclerView>(R.id.tab_list_recyclerview)
        assertEquals(2, list.adapter!!.itemCount)
        // Row 0 of the switcher is the first tab, and clicking it brings that tab back to the
        // front.
        row(list, 0).performClick()
        waitFor("the first tab in front") { currentTab(browser).provideTabInfo().tag == first }

        // A third tab, closed again from the switcher.
        tap(browser, R.id.nav_show_tabs)
        dialog(browser, "tab_quick_view").requireView().findViewById<View>(R.id.ic_add_tab).performClick()
        waitFor("the third tab") { tabs(browser).size == 3 }
        tap(browser, R.id.nav_show_tabs)
        list = dialog(browser, "tab_quick_view").requireView().findViewById(R.id.tab_list_recyclerview)
        // Row 2 is the third tab, which is in front at this point.
        row(list, 2).findViewById<View>(R.id.item_close_button).performClick()
        waitFor("two tabs") { tabs(browser).size == 2 && list.adapter!!.itemCount == 2 }
        dialog(browser, "tab_quick_view").dismiss()
        // The closed tab was in front: the one before it takes its place.
        assertEquals(second, currentTab(browser).provideTabInfo().tag)

        // A second Room handle on the app's database file; allowMainThreadQueries is needed
        // because getAllTabs runs here on the test thread.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), BrowserDatabase::class.java, "browser_database")
            .allowMainThreadQueries().build()
        waitFor("the stored tabs") {
            // Two stored tabs, exactly one of them active, and that one is the second tab;
            // single() throws if none or several are active.
            db.getTabDao().getAllTabs().let { stored -> stored.size == 2 && stored.single { it.isActive }.tag == second }
        }
        db.close()
        // Closing and reopening the browser makes the tabs come back from the store.
        closeBrowser()

        browser = openBrowserFromHome()
        waitFor("the restored tabs") { tabs(browser).size == 2 }
        // Restored tabs keep their creation order, and the previously active tab is in front
        // again.
        assertEquals(listOf(first, second), tabs(browser).map { it.provideTabInfo().tag })
        assertEquals(second, currentTab(browser).provideTabInfo().tag)
        // The second tab's site, grid position 1, is loaded again after the restore.
        assertEquals("https://www.youtube.com", lastLoaded(browser))
    }

    @Test
    fun aSiteOfTheFrontPageGridLoadsInTheTab() {
        val browser = openBrowserFromHome()
        val grid = view<RecyclerView>(browser, R.id.site_grid)
        // The front-page grid lists four sites.
        waitFor("the sites") { grid.adapter?.itemCount == 4 }
        assertEquals("Netflix", row(grid, 2).findViewById<TextView>(R.id.item_title).text)
        openSite(browser, 2)
        assertEquals("https://www.netflix.com", lastLoaded(browser))
        // Loading a site hides the grid and shows the WebView in its place.
        assertFalse(grid.isShown)
        assertTrue(webView(browser).isShown)
    }

    @Test
    fun historyRecordsPagesAndListsOpensCopiesSharesAndDeletesThem() {
        val browser = openBrowserFromHome()
        // Two visits with a return to the front page between them, to produce two history entries.
        openSite(browser, 0)
        pageArrives(browser)
        later()
        tap(browser, R.id.nav_home)
        openSite(browser, 1)
        pageArrives(browser)

        tap(browser, R.id.nav_setting)
        dialog(browser, "setting_dialog").requireView().findViewById<View>(R.id.history).performClick()
        val started = shadowOf(browser).nextStartedActivityForResult
        // History is started for a result with SHOW_HISTORY, so the entry the user taps can come
        // back to the browser.
        assertEquals(Const.RequestCode.SHOW_HISTORY, started.requestCode)
        var history = Robolectric.buildActivity(HistoryActivity::class.java, started.intent).setup().get()
        var list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // One Today header plus two entries make 3 items, and the entries run oldest first: site
        // 0's page, then site 1's.
        waitFor("the history") { list.adapter?.itemCount == 3 }
        assertEquals("Today", (row(list, 0) as TextView).text)
        assertEquals("https://www.google.com", row(list, 1).findViewById<TextView>(R.id.history_url).text)
        assertEquals("https://www.youtube.com", row(list, 2).findViewById<TextView>(R.id.history_url).text)

        // Opens a row's overflow popup through icMore and clicks the given action in the newest
        // popup window.
        fun menu(position: Int, action: Int) {
            row(list, position).findViewById<View>(R.id.icMore).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<View>(action).performClick()
            BrowserHost.idle()
        }
        menu(1, R.id.action_copy_link)
        val clipboard = history.getSystemService(ClipboardManager::class.java)
        assertEquals("https://www.google.com", clipboard.primaryClip!!.getItemAt(0).text)
        menu(1, R.id.action_share)
        // Sharing goes through a chooser intent, and the URL sits in the EXTRA_TEXT of the intent
        // it wraps.
        val share = shadowOf(history).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.google.com", share.getStringExtra(Intent.EXTRA_TEXT))
        menu(1, R.id.action_delete)
        // Deleting row 1 leaves the header plus one entry, 2 items in all.
        waitFor("one row left") { list.adapter?.itemCount == 2 }

        // Tapping the remaining entry finishes history with a result.
        row(list, 1).performClick()
        assertTrue(history.isFinishing)
        // Robolectric does not carry the result between separately built activities, so the test
        // hands it to the browser itself.
        shadowOf(browser).receiveResult(started.intent, shadowOf(history).resultCode, shadowOf(history).resultIntent)
        // The returned URL opens in a new tab, giving two tabs.
        waitFor("the page in a new tab") { tabs(browser).size == 2 && lastLoaded(browser) == "https://www.youtube.com" }

        // A fresh HistoryActivity from the same intent shows the shortened list.
        history = Robolectric.buildActivity(HistoryActivity::class.java, started.intent).setup().get()
        list = history.findViewById(R.id.recyclerView)
        waitFor("the history") { list.adapter?.itemCount == 2 }
        history.findViewById<View>(R.id.deleteButton).performClick()
        // Delete-all asks for confirmation, and btnDelete in that dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        // With nothing left, the empty message shows and the list is hidden.
        waitFor("the empty state") { history.findViewById<View>(R.id.empty_list_message).isShown }
        assertFalse(list.isShown)
    }

    @Test
    fun aDownloadFromAPageIsQueuedRecordedAndListed() {
        val browser = openBrowserFromHome()
        openSite(browser, 0)
        // Calls the download listener directly, the way the WebView would for a link.
        shadowOf(webView(browser) as WebView).downloadListener.onDownloadStart(
            "http://127.0.0.1:8089/files/report.pdf", "test", null, "application/pdf", 5
        )
        // single() fails unless exactly one request was queued.
        val request = shadowOf(queued(browser).single())
        assertEquals("http://127.0.0.1:8089/files/report.pdf", request.uri.toString())
        assertTrue(PrefUtils.browserDownload!!.contains("report.pdf"))
        // The download manager does the transfer.
        File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeText("%PDF") }

        tap(browser, R.id.nav_setting)
        dialog(browser, "setting_dialog").requireView().findViewById<View>(R.id.downloads).performClick()
        val started = shadowOf(browser).nextStartedActivity
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, started).setup().get()
        val files = downloads.findViewById<ListView>(R.id.list_view)
        // Exactly one file is listed, and its row shows the name taken from the URL's path.
        assertEquals(1, files.adapter.count)
        val item = files.adapter.getView(0, null, files)
        assertEquals("report.pdf", item.findViewById<TextView>(R.id.downloadFileNameText).text)
        assertFalse(downloads.findViewById<View>(R.id.empty_list_message).isShown)
    }

    @Test
    fun settingsOpenHistoryAndDownloadsAndExitTheBrowser() {
        val browser = openBrowserFromHome()
        // Opens settings, picks the given item, and waits until the settings dialog has closed.
        fun choose(item: Int) {
            tap(browser, R.id.nav_setting)
            dialog(browser, "setting_dialog").requireView().findViewById<View>(item).performClick()
            waitFor("the dialog gone") { browser.supportFragmentManager.findFragmentByTag("setting_dialog") == null }
        }
        choose(R.id.history)
        assertEquals(HistoryActivity::class.java.name, shadowOf(browser).nextStartedActivity.component?.className)
        choose(R.id.downloads)
        assertEquals(DownloadsActivity::class.java.name, shadowOf(browser).nextStartedActivity.component?.className)
        assertFalse(browser.isFinishing)
        choose(R.id.exit_app)
        // The exit item finishes the browser activity.
        assertTrue(browser.isFinishing)
    }

    @Test
    fun aServerFromTheSheetCarriesTheBrowserThroughTheProxyUntilDisconnected() {
        val port = freePort()
        val password = "loopback-secret"
        // Two servers share the port and password; the second carries "premium".
        val servers = "[${server(1, port, password, "free", "Testland")}, ${server(2, port, password, "premium", "Goldland")}]"
        Socks5StandIn(port, "chacha20-ietf-poly1305", password).use { shadowsocks ->
            BrowserHost.startApi(dir.root, servers).use {
                BrowserHost.startOutsideHosts(dir.root).use {
                    BrowserHost.installSsLocal(dir.newFolder("lib"))
                    val browser = openBrowserFromHome()
                    tap(browser, R.id.btnServers)
                    val sheet = dialog(browser, "servers_bottom_sheet").requireView()
                    val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
                    waitFor("the servers") { list.adapter?.itemCount == 2 }

                    // Choosing the premium row starts PremiumActivity instead of connecting.
                    row(list, 1).performClick()
                    waitFor("the paywall") { shadowOf(browser).peekNextStartedActivity() != null }
                    assertEquals(PremiumActivity::class.java.name, shadowOf(browser).nextStartedActivity.component?.className)

                    row(list, 0).performClick()
                    // Choosing the free row connects, with up to 20 s allowed for it.
                    waitFor("the connection", 20_000) { BrowserActivity.isProxyConnected() }
                    // While connected, the rule list holds a SOCKS rule for localhost:1080
                    // followed by a direct rule.
                    assertEquals(listOf("socks://localhost:1080", "direct://"), BrowserHost.proxyRules())
                    // A page the WebView loads goes through that rule, ss-local and the server.
                    val socksRule = Proxy(Proxy.Type.SOCKS, InetSocketAddress("localhost", 1080))
                    // Fetches the local page through the SOCKS proxy on port 1080; reading
                    // responseCode makes the request actually run.
                    fun page() = (URL("http://127.0.0.1:8089/").openConnection(socksRule) as HttpURLConnection).responseCode
                    // runCatching retries until ss-local accepts the connection and the fetch
                    // succeeds.
                    waitFor("a page through ss-local") { runCatching { page() }.isSuccess }
                    // The server saw exactly one login, using the chacha20-ietf-poly1305 cipher.
                    assertEquals(listOf("chacha20-ietf-poly1305"), shadowsocks.logins())
                    assertTrue(sheet.findViewById<View>(R.id.btnDisconnect).isShown)
                    assertEquals(browser.getString(R.string.connected), row(list, 0).findViewById<TextView>(R.id.tvStatus).text)

                    sheet.findViewById<View>(R.id.btnDisconnect).performClick()
                    // Disconnecting clears the connected state and hides the disconnect button,
                    // and the rule list goes back to direct only.
                    waitFor("the disconnection") { !BrowserActivity.isProxyConnected() && !sheet.findViewById<View>(R.id.btnDisconnect).isShown }
                    assertEquals(listOf("direct://"), BrowserHost.proxyRules())
                }
            }
        }
    }

    @Test
    fun aLongPressOnALinkOrAnImageOffersItsActions() {
        val browser = openBrowserFromHome()
        openSite(browser, 0)
        fun longPress(type: Int, url: String): AlertDialog {
            shadowOf(webView(browser) as WebView).setHitTestResult(ShadowWebView.createHitTestResult(type, url))
            shadowOf(webView(browser)).onLongClickListener.onLongClick(webView(browser))
            waitFor("the actions") { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        var actions = longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://127.0.0.1/a")
        // A link offers 3 actions, and item 0 opens the link in a new tab behind the current one.
        assertEquals(3, actions.listView.adapter.count)
        actions.listView.performItemClick(null, 0, 0)
        waitFor("a tab behind") { tabs(browser).size == 2 }
        // The tab in front still shows the site it had, since the new tab opened behind it.
        assertEquals("https://www.google.com", lastLoaded(browser))

        actions = longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://127.0.0.1/b")
        // Item 1 copies the link to the clipboard.
        actions.listView.performItemClick(null, 1, 1)
        val clipboard = browser.getSystemService(ClipboardManager::class.java)
        assertEquals("http://127.0.0.1/b", clipboard.primaryClip!!.getItemAt(0).text)

        actions = longPress(WebView.HitTestResult.IMAGE_TYPE, "http://127.0.0.1/img/cat.png")
        // An image offers 4 actions, and item 3 queues a download of the image and records its
        // file name.
        assertEquals(4, actions.listView.adapter.count)
        actions.listView.performItemClick(null, 3, 3)
        assertEquals("http://127.0.0.1/img/cat.png", shadowOf(queued(browser).single()).uri.toString())
        assertTrue(PrefUtils.browserDownload!!.contains("cat.png"))
    }

    @Test
    fun theNavBarGoesBackForwardHomeAndOpensTabsAndSettings() {
        val browser = openBrowserFromHome()
        openSite(browser, 0)
        pageArrives(browser)
        tap(browser, R.id.nav_home)
        openSite(browser, 1)
        pageArrives(browser)
        tap(browser, R.id.nav_back)
        // The back button calls goBack on the WebView exactly once.
        assertEquals(1, shadowOf(webView(browser) as WebView).goBackInvocations)
        tap(browser, R.id.nav_home)
        assertTrue(view<RecyclerView>(browser, R.id.site_grid).isShown)
        // Forward from the front page brings the WebView back into view.
        tap(browser, R.id.nav_forward)
        assertTrue(webView(browser).isShown)
        tap(browser, R.id.nav_show_tabs)
        assertTrue(dialog(browser, "tab_quick_view").dialog!!.isShowing)
        dialog(browser, "tab_quick_view").dismiss()
        tap(browser, R.id.nav_setting)
        assertTrue(dialog(browser, "setting_dialog").dialog!!.isShowing)
        dialog(browser, "setting_dialog").dismiss()
        BrowserHost.idle()

        // The device's back key: back in the page, then the front page, then out of the browser.
        shadowOf(webView(browser) as WebView).setCanGoBack(false)
        browser.onBackPressedDispatcher.onBackPressed()
        assertTrue(view<RecyclerView>(browser, R.id.site_grid).isShown)
        browser.onBackPressedDispatcher.onBackPressed()
        assertTrue(browser.isFinishing)
    }
}
