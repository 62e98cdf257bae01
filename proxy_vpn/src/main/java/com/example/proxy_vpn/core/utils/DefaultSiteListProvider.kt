/*
 * Builds the list of default sites, where each entry pairs an icon drawable, a display name and a
 * URL.
 */
package com.example.proxy_vpn.core.utils

import com.example.proxy_vpn.R
import com.example.proxy_vpn.domain.model.WebSite

object DefaultSiteListProvider {
    /**
     * Each call returns a new list in a fixed order: Google, YouTube, Netflix, then Gmail.
     */
    fun createDefaultSiteList(): List<WebSite> =
        listOf(
            WebSite(R.drawable.ic_site_google, "Google", "https://www.google.com"),
            WebSite(R.drawable.ic_site_youtube, "YouTube", "https://www.youtube.com"),
            WebSite(R.drawable.ic_site_netflix, "Netflix", "https://www.netflix.com"),
            WebSite(
                R.drawable.ic_site_gmail,
                "Gmail",
                "https://mail.google.com/mail/u/0/#inbox"
            ),
        )
}
