/*
 * Inflates the front page into newTabV2Frame at once. The first loadUrl adds the web page to the
 * same frame, and visibility alone decides which of the two shows. setPage keeps info and the
 * fragment arguments in step and reports each change to the host ITabQuickView.Subject. PageClient
 * and PageChromeClient feed the progress bar, address bar, title and history from WebView events.
 * The tab count comes from the activity-scoped BrowserViewModel, collected while the view is
 * STARTED. onDestroyView drops every view reference, while info and the last preview outlive the
 * view.
 */
package com.example.proxy_vpn.presentation.browser.tab

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.proxy_vpn.R
import com.example.proxy_vpn.contract.BrowserDataInterface
import com.example.proxy_vpn.contract.IFrontPage
import com.example.proxy_vpn.contract.ITab
import com.example.proxy_vpn.contract.ITabQuickView
import com.example.proxy_vpn.contract.IWebView
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.copyToClipboard
import com.example.proxy_vpn.core.extensions.shareLink
import com.example.proxy_vpn.core.utils.CharLimiter
import com.example.proxy_vpn.core.utils.TabConst
import com.example.proxy_vpn.core.utils.TabHelper
import com.example.proxy_vpn.data.local.bo.ClickInfo
import com.example.proxy_vpn.data.local.bo.TabInfo
import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.databinding.FragmentNewTabV2Binding
import com.example.proxy_vpn.databinding.LayoutAddressBarBinding
import com.example.proxy_vpn.databinding.LayoutNewTabBinding
import com.example.proxy_vpn.domain.model.WebSite
import com.example.proxy_vpn.presentation.browser.address.AddressDialog
import com.example.proxy_vpn.presentation.browser.controller.DownloadController
import com.example.proxy_vpn.presentation.browser.controller.PermissionController
import com.example.proxy_vpn.presentation.browser.frontpage.FrontPagePresenterImpl
import com.example.proxy_vpn.presentation.browser.frontpage.SiteAdapterV2
import com.example.proxy_vpn.presentation.browser.main.BrowserViewModel
import com.example.proxy_vpn.presentation.browser.servers.ServersBottomSheet
import com.example.proxy_vpn.presentation.browser.webkit.DownloadListener
import com.example.proxy_vpn.presentation.browser.webkit.PageWebView
import com.example.proxy_vpn.presentation.browser.webkit.WebNavListener
import com.example.proxy_vpn.presentation.widgets.BrowserNavBar
import kotlinx.coroutines.launch

/**
 * One browser tab. It opens on the front page (the site grid, fragment_new_tab_v2 with
 * layout_new_tab) and shows the web page (fragment_web_page_v2, inflated on the first load) once a
 * URL is loaded; going home shows the front page again and keeps the page, so forward returns to
 * it. The tab's tag, title and URL live in its arguments, under the TabConst keys.
 */
class TabPageFragment : Fragment(), ITab, IFrontPage.View {

    companion object {
        /**
         * The long-press dialog title is cut by CharLimiter.limit at this length.
         */
        private const val TITLE_LIMIT = 100

        // Positions in R.array.url_actions and R.array.image_actions (the latter adds the fourth).
        private const val ACTION_OPEN_IN_NEW_TAB = 0
        private const val ACTION_COPY_LINK = 1
        private const val ACTION_SHARE = 2
        private const val ACTION_SAVE_IMAGE = 3

        /**
         * The arguments written here are the only source info is built from; a tab without a page
         * stores a null URI.
         */
        fun newInstance(info: TabInfo): TabPageFragment = TabPageFragment().apply {
            arguments = Bundle().apply {
                putString(TabConst.ARG_TAG, info.tag)
                putString(TabConst.ARG_TITLE, info.title)
                putString(TabConst.ARG_URI, info.uri?.toString())
            }
        }
    }

    /** The views of fragment_web_page_v2. */
    private class WebPage(
        val root: View,
        val webView: PageWebView,
        val addressBar: LayoutAddressBarBinding,
        val progressBar: ProgressBar,
        val navBar: BrowserNavBar,
        val swipeRefresh: SwipeRefreshLayout?
    )

    /**
     * Scoped to the host activity, so it is the same instance the activity and every other tab
     * use.
     */
    private val browserViewModel: BrowserViewModel by activityViewModels()

    /**
     * Built once from the arguments. setPage then changes this object and writes the same values
     * back into the arguments, so a recreated fragment starts from the latest page.
     */
    private val info: TabInfo by lazy {
        val args = requireArguments()
        TabInfo(
            args.getString(TabConst.ARG_TAG),
            args.getString(TabConst.ARG_TITLE),
            args.getString(TabConst.ARG_URI)?.let { Uri.parse(it) }
        )
    }

    /**
     * This binding and the view fields below are set only while the view exists and are cleared in
     * onDestroyView.
     */
    private var binding: FragmentNewTabV2Binding? = null
    private var frontPage: LayoutNewTabBinding? = null
    private var webPage: WebPage? = null
    private var siteAdapter: SiteAdapterV2? = null
    /**
     * Not cleared with the view, so a tab that is hidden or has no view still has its last picture
     * for the switcher.
     */
    private var preview: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNewTabV2Binding.inflate(inflater, container, false)
        this.binding = binding
        // attachToParent is true: the front page becomes a child of the frame at once and is the
        // visible layer until a page loads.
        frontPage = LayoutNewTabBinding.inflate(inflater, binding.newTabV2Frame, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFrontPage()
        // Collection starts each time the view reaches STARTED and stops when it falls below, so
        // hidden work ends with the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                browserViewModel.getTabCount().collect { count ->
                    frontPage?.newTabNavBar?.setTabCount(count)
                    // Before the first load there is no web page, so only the front-page nav bar
                    // is updated.
                    webPage?.navBar?.setTabCount(count)
                }
            }
        }
        // A tab made for a page, or brought back with one, opens on that page.
        info.uri?.let { loadUrl(it.toString()) }
    }

    override fun onDestroyView() {
        // The listener is cleared, loading stopped and the WebView detached from its parent before
        // destroy, so no callback reaches this fragment after its views are gone.
        webPage?.webView?.apply {
            onWebInteractListener = null
            stopLoading()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        webPage = null
        siteAdapter = null
        frontPage = null
        binding = null
        super.onDestroyView()
    }

    private fun setupFrontPage() {
        // Returns without setup when the front page has not been inflated.
        val page = frontPage ?: return
        val adapter = SiteAdapterV2(requireContext())
        adapter.listener = object : SiteAdapterV2.OnSiteItemClickListener {
            override fun onSiteItemClick(webSite: WebSite) {
                loadUrl(webSite.url)
            }
        }
        siteAdapter = adapter
        page.siteGrid.adapter = adapter
        // The presenter is given this fragment as its view; showWebSite below is the view method
        // that takes a site list.
        FrontPagePresenterImpl(requireContext(), this).getWebSite()

        // The whole bar, the URL text and the go button all open the same address dialog.
        page.addressBar.root.click { showAddressDialog() }
        page.addressBar.addressUrl.click { showAddressDialog() }
        page.addressBar.gotoButton.click { showAddressDialog() }
        page.btnServers.click { showServers() }
        page.icBrowserServers.click { showServers() }
        // Goes through the activity's back dispatcher, so it behaves like a system back press.
        page.icBack.click { requireActivity().onBackPressedDispatcher.onBackPressed() }
        page.newTabNavBar.setOnNavClickListener(WebNavListener(requireActivity()))
    }

    override fun showWebSite(websites: List<WebSite>) {
        // A list that arrives after the view is destroyed is dropped.
        val adapter = siteAdapter ?: return
        // The sites are appended to whatever the adapter already holds.
        adapter.appendDataList(websites)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns null when there is no view binding; otherwise it adds fragment_web_page_v2 to the
     * same frame as the front page and stores it in webPage.
     */
    private fun inflateWebPage(): WebPage? {
        val frame = binding?.newTabV2Frame ?: return null
        val root = layoutInflater.inflate(R.layout.fragment_web_page_v2, frame, false)
        frame.addView(root)
        val page = WebPage(
            root = root,
            webView = ViewCompat.requireViewById(root, R.id.page_webview),
            addressBar = LayoutAddressBarBinding.bind(
                ViewCompat.requireViewById(root, R.id.web_address_bar)
            ),
            progressBar = ViewCompat.requireViewById(root, R.id.web_loading_progress_bar),
            navBar = ViewCompat.requireViewById(root, R.id.web_nav_bar),
            swipeRefresh = root.findViewById<View>(R.id.swipeRefresh) as? SwipeRefreshLayout
        )
        // The clients and listeners are set before the page is returned, so the first load that
        // loadUrl starts is already observed.
        setupWebPage(page)
        webPage = page
        return page
    }

    private fun setupWebPage(page: WebPage) {
        val webView = page.webView
        webView.webViewClient = PageClient()
        webView.webChromeClient = PageChromeClient()
        webView.setDownloadListener(DownloadListener(requireActivity()))
        webView.onWebInteractListener = object : IWebView.OnWebInteractListener {
            override fun onLongClick(info: ClickInfo) {
                showLongClickActions(info)
            }
        }
        page.addressBar.root.click { showAddressDialog() }
        page.addressBar.addressUrl.click { showAddressDialog() }
        page.addressBar.gotoButton.click { showAddressDialog() }
        page.navBar.setOnNavClickListener(WebNavListener(requireActivity()))
        // The collector above may have run before this page existed, so the current count is read
        // once from the StateFlow.
        page.navBar.setTabCount(browserViewModel.getTabCount().value)
        // The swipe container is optional in the layout; without it there is no pull-to-refresh.
        page.swipeRefresh?.setOnRefreshListener { webView.reload() }
    }

    private fun showWebPage(page: WebPage) {
        frontPage?.root?.isVisible = false
        page.root.isVisible = true
    }

    private fun showFrontPage() {
        webPage?.root?.isVisible = false
        frontPage?.root?.isVisible = true
    }

    /**
     * False before the web page exists and while the front page is shown.
     */
    private fun isWebPageShown(): Boolean = webPage?.root?.isVisible == true

    /**
     * Keeps the tab's address and title, in the arguments too, and tells the host.
     */
    private fun setPage(uri: Uri?, title: String?) {
        // An unchanged address and title do nothing, so repeated page events cause no table write
        // and no switcher refresh.
        if (uri == info.uri && title == info.title) return
        info.uri = uri
        info.title = title
        // Fragment arguments survive recreation, so the stored title and URI are restored with the
        // tab.
        arguments?.apply {
            putString(TabConst.ARG_TITLE, title)
            putString(TabConst.ARG_URI, uri?.toString())
        }
        (activity as? ITabQuickView.Subject)?.updateTabInfo(info)
    }

    private fun showAddressDialog() {
        AddressDialog().apply {
            // The dialog gets the current URL only while the page is shown; on the front page it
            // gets null.
            currentUrl = if (isWebPageShown()) info.uri?.toString() else null
        }.show(parentFragmentManager, "address_dialog")
    }

    private fun showServers() {
        ServersBottomSheet().show(parentFragmentManager, "servers_bottom_sheet")
    }

    private fun showLongClickActions(click: ClickInfo) {
        // A hit without a URL opens no dialog.
        val url = click.url ?: return
        // Image hits use image_actions, the only list with the save entry, so ACTION_SAVE_IMAGE
        // can be chosen only for images.
        val isImage = click.type == WebView.HitTestResult.IMAGE_TYPE ||
            click.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        AlertDialog.Builder(requireContext())
            .setTitle(CharLimiter.limit(url, TITLE_LIMIT))
            .setItems(if (isImage) R.array.image_actions else R.array.url_actions) { _, which ->
                when (which) {
                    ACTION_OPEN_IN_NEW_TAB ->
                        TabHelper.createTab(requireActivity(), R.string.new_tab_welcome, url, true)

                    ACTION_COPY_LINK -> requireContext().copyToClipboard(text = url)
                    ACTION_SHARE -> requireContext().shareLink(url)
                    ACTION_SAVE_IMAGE -> saveImage(url)
                }
            }
            .show()
    }

    private fun saveImage(url: String) {
        // Without a view nothing is saved, since the download call needs the root view.
        val root = view ?: return
        val activity = requireActivity()
        val permissionController = PermissionController.getController()
        // Below Android 10 the storage permission is needed; if it is missing, it is requested and
        // this save is dropped, so the user has to choose save again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            !permissionController.getStoragePermission(activity)
        ) {
            permissionController.setStoragePermission(activity)
            return
        }
        // From Android 10 DownloadManager only takes a standard directory, so images go to
        // Download itself there, and to Download/CatProxy before.
        val downloadPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BrowserDataInterface.BROWSER_DOWNLOAD_FOLDER_V30
        } else {
            BrowserDataInterface.BROWSER_DOWNLOAD_FOLDER
        }
        val downloadManager =
            activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        DownloadController.getController().downloadImage(root, url, downloadPath, downloadManager)
    }

    /**
     * Returns the same object setPage changes, so the host always reads the latest title and URI.
     */
    override fun provideTabInfo(): TabInfo = info

    /**
     * False means the host activity finishes, which is what happens when there is no web page or
     * the front page is shown. True means the web view went back or the tab returned to its front
     * page.
     */
    override fun onBackPressed(): Boolean {
        val page = webPage ?: return false
        if (!page.root.isVisible) return false
        // The first page of the tab goes back to the front page.
        if (page.webView.canGoBack()) page.webView.goBack() else showFrontPage()
        return true
    }

    override fun gotoHomePage() {
        showFrontPage()
    }

    override fun loadUrl(url: String) {
        // The first load creates the web page; later loads reuse it.
        val page = webPage ?: inflateWebPage()
        if (page == null) {
            // No view yet: the page loads when the view is created.
            setPage(Uri.parse(url), info.title)
            return
        }
        showWebPage(page)
        // The page is made visible before the load starts, so the progress and address updates are
        // seen.
        page.webView.loadUrl(url)
    }

    override fun goForward() {
        // With no web page there is nothing to go forward to.
        val page = webPage ?: return
        if (!page.root.isVisible) {
            // From the front page, forward returns to the page the tab had open.
            if (page.webView.url != null) showWebPage(page)
        } else if (page.webView.canGoForward()) {
            // Inside the page, forward follows the WebView's own history.
            page.webView.goForward()
        }
    }

    /**
     * A picture of the tab, taken now when the tab is on screen; otherwise the one taken when it
     * last was (null if never).
     */
    override fun getTabPreview(): Bitmap? {
        // isShown is false for a hidden tab and the size is zero before layout, so in those cases
        // the stored picture is returned. RGB_565 takes 2 bytes per pixel: a 1080 × 1920 view
        // comes to about 4.1 MB, against about 8.3 MB for ARGB_8888.
        val root = view
        if (root != null && root.isShown && root.width > 0 && root.height > 0) {
            preview = root.drawToBitmap(Bitmap.Config.RGB_565)
        }
        return preview
    }

    /**
     * Follows page loads: it updates the progress bar and address bar, keeps the tab's URI and
     * title, and records history.
     */
    private inner class PageClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val page = webPage ?: return
            page.progressBar.isVisible = true
            if (url != null) {
                page.addressBar.addressUrl.text = url
                // The address changes at once, but the old title is kept until the page finishes
                // or reports its own title.
                setPage(Uri.parse(url), info.title)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val page = webPage ?: return
            page.progressBar.isVisible = false
            // Ends the pull-to-refresh spinner that a swipe started.
            page.swipeRefresh?.isRefreshing = false
            if (url == null) return
            // A page without a title is named by its URL, both in the tab and in history.
            val title = view?.title?.takeIf { it.isNotBlank() } ?: url
            page.addressBar.addressUrl.text = url
            setPage(Uri.parse(url), title)
            // Only http and https pages are written to history, so other schemes are not recorded.
            if (URLUtil.isNetworkUrl(url)) {
                // The visit time doubles as the row id, which the history table does not generate.
                val now = System.currentTimeMillis()
                browserViewModel.insertHistory(History(id = now, title = title, url = url, time = now))
            }
        }
    }

    private inner class PageChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // WebView reports progress from 0 to 100, which the bar shows directly.
            webPage?.progressBar?.progress = newProgress
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Blank titles are skipped, and the tab's current URI is kept with the new title.
            if (!title.isNullOrBlank()) setPage(info.uri, title)
        }
    }
}
