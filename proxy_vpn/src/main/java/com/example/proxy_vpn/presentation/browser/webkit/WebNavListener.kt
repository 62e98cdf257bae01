/*
 * Turns taps on the browser navigation bar into calls on the navigation controller that the
 * hosting browser context supplies, choosing the call by the tapped view's id.
 */
package com.example.proxy_vpn.presentation.browser.webkit

import android.content.Context
import android.view.View
import com.example.proxy_vpn.R
import com.example.proxy_vpn.contract.IBrowser
import com.example.proxy_vpn.core.utils.BrowserConst
import com.example.proxy_vpn.presentation.widgets.BrowserNavBar

class WebNavListener(private val context: Context?) : BrowserNavBar.OnNavClickListener {

    override fun onItemClick(itemView: View) {
        // A null context, or one that is not an IBrowser, makes every tap a no-op.
        if (context !is IBrowser) return
        val controller = context.provideBrowserComponent(
            BrowserConst.NAVIGATION_COMPONENT
        ) as IBrowser.INavController
        // Ids other than these five are ignored.
        when (itemView.id) {
            R.id.nav_back -> controller.goBack()
            R.id.nav_forward -> controller.goForward()
            R.id.nav_home -> controller.goHome()
            R.id.nav_show_tabs -> controller.showTabs()
            R.id.nav_setting -> controller.showSetting()
        }
    }
}
