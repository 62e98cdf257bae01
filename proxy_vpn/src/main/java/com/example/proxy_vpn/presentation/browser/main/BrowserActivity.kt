/*
 * Keeps three things in step: the tabs list and currentTag, the tab fragments in the fragment
 * manager, and the stored rows that viewModel insertTab, updateTab and deleteTab write. openTab,
 * selectTab and closeTab each commit their fragment transaction at once, then update the list, the
 * stored active flags and the switcher through tabsChanged. Outside pieces reach these operations
 * only through the controller objects returned by provideBrowserComponent. On a fresh start the
 * stored tabs are read first and opened once the activity is started. After recreation the list is
 * rebuilt from the surviving fragments and the saved current tag.
 */
package com.example.proxy_vpn.presentation.browser.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.example.proxy_vpn.R
import com.example.proxy_vpn.contract.IBrowser
import com.example.proxy_vpn.contract.ITab
import com.example.proxy_vpn.contract.ITabQuickView
import com.example.proxy_vpn.core.utils.BrowserConst
import com.example.proxy_vpn.core.utils.Const
import com.example.proxy_vpn.data.browser_proxy.ProxyHelper
import com.example.proxy_vpn.data.local.bo.TabInfo
import com.example.proxy_vpn.data.local.entities.TabInfoEntity
import com.example.proxy_vpn.databinding.ActivityBrowserBinding
import com.example.proxy_vpn.presentation.browser.controller.DownloadController
import com.example.proxy_vpn.presentation.browser.downloads.DownloadsActivity
import com.example.proxy_vpn.presentation.browser.history.HistoryActivity
import com.example.proxy_vpn.presentation.browser.setting.SettingDialog
import com.example.proxy_vpn.presentation.browser.tab.TabPageFragment
import com.example.proxy_vpn.presentation.browser.tab.TabQuickViewDialog
import com.example.proxy_vpn.presentation.browser.tab.toEntity
import com.example.proxy_vpn.presentation.browser.tab.toTabInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The in-app browser. It holds the tabs (one TabPageFragment each in web_content_frame, only the
 * current one shown), stores them in the tabs table and restores them on the next start, and
 * gives its tab and navigation controllers to the browser's pieces through IBrowser.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class BrowserActivity : Hilt_BrowserActivity(), IBrowser, ITabQuickView.Subject {

    /**
     * Holds the instance-state key and a process-wide proxy flag that any code can read without an
     * activity instance.
     */
    companion object {
        /**
         * Bundle key under which currentTag survives recreation of the activity.
         */
        private const val KEY_CURRENT_TAB = "current_tab"

        /** Whether the browser's local proxy is up; written by ProxyHelper. */
        @Volatile
        private var proxyConnected = false

        fun isProxyConnected(): Boolean = proxyConnected

        fun setProxyConnected(connected: Boolean) {
            proxyConnected = connected
        }
    }

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityBrowserBinding.inflate(layoutInflater) }
    private val viewModel: BrowserViewModel by viewModels()

    /** Open tabs in the order they were opened; the same list the tab switcher shows. */
    private val tabs = ArrayList<TabInfo>()
    /**
     * Tag of the tab on screen; it is both the fragment tag and TabInfo.tag. It is null only
     * before the first tab opens and briefly inside closeTab.
     */
    private var currentTag: String? = null
    /**
     * The tab switcher registered through attach; null while no switcher is shown.
     */
    private var quickView: ITabQuickView.Observer? = null

    /**
     * Returned for BrowserConst.TAB_COMPONENT. Here backStage = true opens the tab hidden and
     * leaves the current tab selected.
     */
    private val tabController = object : IBrowser.ITabController {
        override fun onTabCreate(info: TabInfo, backStage: Boolean) {
            openTab(info, select = !backStage, persist = true)
        }

        // Acts only on the tab on screen; with no current tab nothing happens.
        override fun onTabLoadUrl(url: String) {
            currentTab()?.loadUrl(url)
        }

        override fun onTabSelect(info: TabInfo) {
            // A TabInfo without a tag is ignored, both here and in onTabClose.
            info.tag?.let { selectTab(it) }
        }

        override fun onTabClose(info: TabInfo) {
            info.tag?.let { closeTab(it) }
        }
    }

    /**
     * Returned for BrowserConst.NAVIGATION_COMPONENT; each action goes to the current tab or opens
     * a dialog or screen.
     */
    private val navController = object : IBrowser.INavController {
        override fun goBack() {
            currentTab()?.onBackPressed()
        }

        override fun goForward() {
            currentTab()?.goForward()
        }

        override fun goHome() {
            currentTab()?.gotoHomePage()
        }

        override fun showTabs() {
            // The current tab is on screen now, so its preview is taken fresh.
            currentTab()?.getTabPreview()
            TabQuickViewDialog().show(supportFragmentManager, TabQuickViewDialog.TAG)
        }

        override fun showSetting() {
            SettingDialog().show(supportFragmentManager, "setting_dialog")
        }

        @Suppress("DEPRECATION")
        override fun showHistory() {
            // The chosen entry comes back in onActivityResult under RequestCode.SHOW_HISTORY.
            startActivityForResult(
                Intent(this@BrowserActivity, HistoryActivity::class.java),
                Const.RequestCode.SHOW_HISTORY
            )
        }

        override fun showDownloads() {
            startActivity(Intent(this@BrowserActivity, DownloadsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The proxy helper is set up before the server list is requested, and both happen before
        // any tab exists.
        viewModel.initProxyHelper(this)
        viewModel.getServers()
        // Loads the stored download list, so new downloads are added to it, not written over it.
        DownloadController.getController().syncDownloadData()

        // The callback stays enabled, so it handles every back press while the activity is at
        // least started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The tab goes back first; the browser closes when the tab has nothing to go back to.
                if (currentTab()?.onBackPressed() != true) finish()
            }
        })

        // Fresh start: the stored tabs are read inside the coroutine, and restoreTabs, which
        // commits fragment transactions, runs only once the activity has reached STARTED.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                val saved = viewModel.getAllTabs()
                withStarted { restoreTabs(saved) }
            }
        } else {
            // The fragment manager brought the tab fragments back; the list is rebuilt from them.
            supportFragmentManager.fragments.filterIsInstance<ITab>().forEach {
                // The list order follows supportFragmentManager.fragments, not the stored order.
                tabs.add(it.provideTabInfo())
            }
            currentTag = savedInstanceState.getString(KEY_CURRENT_TAB)
            // Recreation with no tab fragments left still ends with one selected, stored tab.
            if (tabs.isEmpty()) openTab(newTabInfo(), select = true, persist = true)
            // The tab count is pushed again so the nav bars of the restored tabs show it.
            viewModel.updateTabCount(tabs.size)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to pick which restored fragment counts as current.
        outState.putString(KEY_CURRENT_TAB, currentTag)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful history result that carries data is handled; other results are
        // dropped.
        if (requestCode == Const.RequestCode.SHOW_HISTORY && resultCode == RESULT_OK && data != null) {
            // A history entry chosen to open comes back as a tab to open in front.
            IntentCompat.getParcelableExtra(data, Const.Key.TAB_INFO, TabInfo::class.java)?.let {
                // backStage = false, so the entry opens in a new tab that is selected and stored.
                tabController.onTabCreate(it, false)
            }
        }
    }

    fun getProxyHelper(): ProxyHelper? = viewModel.getProxyHelper()

    /**
     * Callers cast the returned object to the interface they asked for; an unknown name gives
     * null.
     */
    override fun provideBrowserComponent(name: String): Any? =
        when (name) {
            BrowserConst.TAB_COMPONENT -> tabController
            BrowserConst.NAVIGATION_COMPONENT -> navController
            else -> null
        }

    /**
     * Only one observer is held; attaching a second one replaces the first.
     */
    override fun attach(observer: ITabQuickView.Observer) {
        quickView = observer
    }

    override fun detach() {
        quickView = null
    }

    /**
     * A tab page reports its new title or address; it is stored and the switcher refreshed.
     */
    override fun updateTabInfo(info: TabInfo) {
        // Tabs are matched by tag, so a report from a tab already closed finds no row and changes
        // nothing.
        val index = tabs.indexOfFirst { it.tag == info.tag }
        if (index < 0) return
        tabs[index] = info
        // The stored row keeps its active flag only when the reporting tab is the one on screen.
        viewModel.updateTab(info.toEntity(info.tag == currentTag))
        quickView?.updateQuickView()
    }

    /**
     * Returns the activity's own list, not a copy, so the switcher always sees the current tabs,
     * and any change it makes to the list changes this activity's state.
     */
    override fun provideInfoList(): ArrayList<TabInfo> = tabs

    /**
     * The tag is the clock in milliseconds as text; the title is the welcome string.
     */
    private fun newTabInfo(): TabInfo =
        TabInfo.create(System.currentTimeMillis().toString(), getString(R.string.new_tab_welcome))

    /**
     * A null tag gives null without asking the fragment manager.
     */
    private fun fragmentOf(tag: String?): Fragment? =
        tag?.let { supportFragmentManager.findFragmentByTag(it) }

    /**
     * Null when no tab is current or the fragment is not an ITab.
     */
    private fun currentTab(): ITab? = fragmentOf(currentTag) as? ITab

    /**
     * Opens the stored tabs in stored order without writing them back (persist = false), because
     * they are already in the table.
     */
    private fun restoreTabs(saved: List<TabInfoEntity>) {
        if (saved.isEmpty()) {
            openTab(newTabInfo(), select = true, persist = true)
            return
        }
        // The first row flagged active wins; if none is flagged, the last row is used. Example:
        // stored [A, B, C] with no flag shows C, while A and B are added hidden. last() cannot
        // throw here because the list was checked for empty above.
        val activeTag = (saved.firstOrNull { it.isActive } ?: saved.last()).tag
        saved.forEach { entity ->
            openTab(entity.toTabInfo(), select = entity.tag == activeTag, persist = false)
        }
    }

    /**
     * Adds a fragment for info and appends info to tabs. With select, it hides the previous tab,
     * makes the new one current and moves the stored active flag. Without select, the new fragment
     * is added hidden. With persist, the new row is inserted.
     */
    private fun openTab(info: TabInfo, select: Boolean, persist: Boolean) {
        val fragment = TabPageFragment.newInstance(info)
        val previous = fragmentOf(currentTag)
        // The page being left keeps a picture of itself for the tab switcher.
        if (select) (previous as? ITab)?.getTabPreview()
        // commitNow makes the fragment findable by tag at once, so currentTab() works as soon as
        // currentTag points at it.
        supportFragmentManager.beginTransaction().setReorderingAllowed(true).apply {
            add(binding.webContentFrame.id, fragment, info.tag)
            if (select) {
                previous?.let { hide(it) }
            } else {
                hide(fragment)
            }
        }.commitNow()
        // New tabs always go to the end of the list, which is the order the switcher shows.
        tabs.add(info)
        if (select) {
            // Looked up before currentTag changes, so this is the tab being left.
            val previousInfo = tabs.firstOrNull { it.tag == currentTag }
            currentTag = info.tag
            if (persist) previousInfo?.let { viewModel.updateTab(it.toEntity(false)) }
        }
        // The new row is stored as active only when it became the current tab.
        if (persist) viewModel.insertTab(info.toEntity(info.tag == currentTag))
        tabsChanged()
    }

    /**
     * Selecting the current tab, or a tag with no fragment, does nothing.
     */
    private fun selectTab(tag: String) {
        if (tag == currentTag) return
        val target = fragmentOf(tag) ?: return
        val previous = fragmentOf(currentTag)
        (previous as? ITab)?.getTabPreview()
        supportFragmentManager.beginTransaction().setReorderingAllowed(true).apply {
            previous?.let { hide(it) }
            show(target)
        }.commitNow()
        // The stored active flag moves: the old tab's row is written as inactive, then the new
        // tab's row as active.
        tabs.firstOrNull { it.tag == currentTag }?.let { viewModel.updateTab(it.toEntity(false)) }
        currentTag = tag
        tabs.firstOrNull { it.tag == tag }?.let { viewModel.updateTab(it.toEntity(true)) }
        tabsChanged()
    }

    /**
     * Removes the tab from the list, the fragment manager and the table. If it was current, a
     * neighbour is selected or a new tab is opened.
     */
    private fun closeTab(tag: String) {
        val index = tabs.indexOfFirst { it.tag == tag }
        // An unknown tag does nothing.
        if (index < 0) return
        val info = tabs.removeAt(index)
        fragmentOf(tag)?.let {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true).remove(it)
                .commitNow()
        }
        viewModel.deleteTab(info.toEntity(false))
        if (tag == currentTag) {
            // Cleared first, so selectTab below neither returns early nor tries to hide or store
            // the removed fragment: fragmentOf(null) is null.
            currentTag = null
            if (tabs.isEmpty()) {
                // The browser always keeps one tab: closing the last one opens a new front page.
                openTab(newTabInfo(), select = true, persist = true)
                return
            }
            // The tab that slid into the closed position is selected, or the new last tab.
            // Example: closing C at index 2 of [A, B, C] leaves size 2, and minOf(2, 1) = 1
            // selects B. Closing A at index 0 selects B at the new index 0. selectTab already
            // calls tabsChanged, hence the return.
            selectTab(tabs[minOf(index, tabs.size - 1)].tag.orEmpty())
            return
        }
        // A background tab was closed; the selection stays and only the count and the switcher are
        // refreshed.
        tabsChanged()
    }

    /**
     * Pushes the tab count to the nav bars through the view model and redraws the switcher if one
     * is attached.
     */
    private fun tabsChanged() {
        viewModel.updateTabCount(tabs.size)
        quickView?.updateQuickView()
    }
}
