/*
 * Observer pairing where a subject keeps a list of tab info and an observer refreshes its quick
 * view.
 */
package com.example.proxy_vpn.contract

import com.example.proxy_vpn.data.local.bo.TabInfo
import java.util.ArrayList

interface ITabQuickView {

    interface Subject {
        fun attach(observer: ITabQuickView.Observer)
        /**
         * Takes no argument, so it cannot say which observer to remove.
         */
        fun detach()
        fun updateTabInfo( info: TabInfo)
        fun provideInfoList():ArrayList<TabInfo>

    }
    interface Observer {
        fun updateQuickView()
    }

}
