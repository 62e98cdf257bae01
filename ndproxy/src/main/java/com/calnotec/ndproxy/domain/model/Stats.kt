/*
 * Groups connection time with upload and download speeds, each held as a string.
 */
package com.calnotec.ndproxy.domain.model

data class Stats(
    val connectionTime: String,
    val uploadSpeed: String,
    val downSpeed: String
)
