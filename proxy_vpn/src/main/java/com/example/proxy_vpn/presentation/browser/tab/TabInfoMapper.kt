package com.example.proxy_vpn.presentation.browser.tab

import android.net.Uri
import com.example.proxy_vpn.data.local.bo.TabInfo
import com.example.proxy_vpn.data.local.entities.TabInfoEntity

/**
 * A tab as stored in the tabs table. A tab without a page (the front page) is stored with an
 * empty url.
 */
fun TabInfo.toEntity(isActive: Boolean): TabInfoEntity =
    TabInfoEntity(
        tag = tag.orEmpty(),
        title = title.orEmpty(),
        url = uri?.toString().orEmpty(),
        isActive = isActive
    )

fun TabInfoEntity.toTabInfo(): TabInfo =
    TabInfo(tag, title, url.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) })
