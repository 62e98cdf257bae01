/*
 * Opens a browser tab from a title resource and a URI string. The public overload turns the
 * resource id into text, then the private one gets the tab controller through the context and
 * hands it a new TabInfo. A null context, a null or empty URI, a context that is not an IBrowser,
 * or a missing tab controller each end the call silently.
 */
package com.example.proxy_vpn.core.utils

import android.content.Context
import android.net.Uri
import com.example.proxy_vpn.contract.IBrowser
import com.example.proxy_vpn.data.local.bo.TabInfo

object TabHelper {
    /**
     * 创建标签页
     *
     * @param context [Context]
     * @param title [String]
     * @param uri [String]
     * @param backStage [Boolean]
     */
    private fun createTab(context: Context?, title: String?, uri: String?, backStage: Boolean) {
        if (context == null) {
            return
        }
        if (uri == null || uri.isEmpty()) {
            return
        }
        val provider = (context as? IBrowser)?.provideBrowserComponent(BrowserConst.TAB_COMPONENT)
        val controller = provider as? IBrowser.ITabController
        val parsedUri = Uri.parse(uri) ?: return
        // The tab id is the current time in milliseconds as text, so two tabs created in the same
        // millisecond get the same id.
        val info = TabInfo.CREATOR.create(
            System.currentTimeMillis().toString(),
            title ?: "",
            parsedUri
        )
        controller?.onTabCreate(
            info,
            backStage
        )
    }

    /**
     * 创建标签页
     *
     * @param context [Context]
     * @param titleResId [Int]
     * @param uriStr [String]
     * @param backStage [Boolean]
     */
    fun createTab(context: Context?, titleResId: Int, uriStr: String?, backStage: Boolean) {
        if (context == null) {
            return
        }
        // getString throws if titleResId is not a valid string resource.
        val titleStr = context.resources.getString(titleResId)
        createTab(
            context,
            titleStr,
            uriStr,
            backStage,
        )
    }
}
