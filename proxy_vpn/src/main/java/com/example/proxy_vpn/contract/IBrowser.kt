package com.example.proxy_vpn.contract

import com.example.proxy_vpn.data.local.bo.TabInfo

/**
 * The browser host: a registry of named components ("tab_component", "navigation_component").
 * An unknown name gives null.
 */
interface IBrowser {

    fun provideBrowserComponent(name: String): Any?

    interface ITabController {
        /**
         * Opens a new tab for info; with backStage true it opens behind the current tab.
         */
        fun onTabCreate(info: TabInfo, backStage: Boolean)

        /** Loads url in the current tab. */
        fun onTabLoadUrl(url: String)

        /** Brings the tab with info's tag to the front. */
        fun onTabSelect(info: TabInfo)

        /** Closes the tab with info's tag. */
        fun onTabClose(info: TabInfo)
    }

    interface INavController {
        fun goBack()
        fun goForward()
        fun goHome()
        fun showTabs()
        fun showSetting()
        fun showHistory()
        fun showDownloads()
    }
}
