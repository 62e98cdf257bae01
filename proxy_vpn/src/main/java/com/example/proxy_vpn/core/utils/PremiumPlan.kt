/*
 * String identifiers for the weekly, monthly and yearly premium plans.
 */
package com.example.proxy_vpn.core.utils

object PremiumPlan {
    const val PREMIUM_WEEKLY = "premium_weekly"
    const val PREMIUM_MONTHLY = "premium_monthly"
    const val PREMIUM_YEARLY = "premium_yearly"
}
