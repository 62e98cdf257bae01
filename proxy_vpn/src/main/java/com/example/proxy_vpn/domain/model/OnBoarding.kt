/*
 * Holds the four required integer values that describe one onboarding page.
 */
package com.example.proxy_vpn.domain.model

data class OnBoarding(
    val title: Int,
    val subTitle: Int,
    val drawable: Int,
    val anim: Int
)
