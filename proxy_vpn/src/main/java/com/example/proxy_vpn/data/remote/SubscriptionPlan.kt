package com.example.proxy_vpn.data.remote

/**
 * The three plans a paywall offers; used to name the subscribe analytics events.
 */
enum class SubscriptionPlan {
    WEEKLY,
    MONTHLY,
    YEARLY
}
