/*
 * Groups three Int values (title, subTitle, drawable) and compares them by value.
 */
package com.calnotec.ndproxy.domain.model

data class OnBoarding(
    val title: Int,
    val subTitle: Int,
    val drawable: Int
)
