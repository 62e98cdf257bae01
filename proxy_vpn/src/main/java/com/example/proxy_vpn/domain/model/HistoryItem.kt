/*
 * Pairs an optional History entity with an optional date string, both defaulting to null.
 */
package com.example.proxy_vpn.domain.model

import com.example.proxy_vpn.data.local.entities.History

data class HistoryItem(
    val history: History? = null,
    val date: String? = null,
)
