/*
 * Holds string keys that name the browser's navigation UI components: navigation, history,
 * bookmark, download and tab.
 */
package com.example.proxy_vpn.core.utils

object BrowserConst {
    /************************************
     * Navigation UI Component
     */
    const val NAVIGATION_COMPONENT = "navigation_component"
    const val HISTORY_COMPONENT = "history_component"
    const val BOOKMARK_COMPONENT = "bookmark_component"
    const val DOWNLOAD_COMPONENT = "download_component"
    const val TAB_COMPONENT = "tab_component"
}
