/*
 * Immutable pair of Long download and upload values, each defaulting to zero.
 */
package com.github.shadowsocks.utils

data class DataTransferModel(
    val download: Long = 0,
    val upload: Long = 0
)
