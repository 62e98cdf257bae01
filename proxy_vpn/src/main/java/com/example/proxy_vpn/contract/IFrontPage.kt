/*
 * Pairs a view that displays websites with a presenter that requests them.
 */
package com.example.proxy_vpn.contract

import com.example.proxy_vpn.domain.model.WebSite

interface IFrontPage {

    interface View {
        fun showWebSite(websites: List<WebSite>)
    }

    interface Presenter  {
        fun getWebSite()
    }
}
