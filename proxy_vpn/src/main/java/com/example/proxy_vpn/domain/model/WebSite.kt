/*
 * Describes a website by its name and url, with an optional integer logo.
 */
package com.example.proxy_vpn.domain.model

data class WebSite(
    val logo: Int?,
    val name: String,
    val url: String
)
