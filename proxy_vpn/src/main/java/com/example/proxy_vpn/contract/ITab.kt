/*
 * Contract for a browser tab: navigation, home page, tab info and a nullable preview bitmap.
 */
package com.example.proxy_vpn.contract

import android.graphics.Bitmap
import com.example.proxy_vpn.data.local.bo.TabInfo

interface ITab {
    fun provideTabInfo():TabInfo
    /**
     * The Boolean return reports a result to the caller.
     */
    fun onBackPressed():Boolean
    fun gotoHomePage()
    fun loadUrl(url:String)
    fun goForward()
    fun getTabPreview(): Bitmap?
}
