/*
 * Pairs upload and download speed as strings, without the connection time that Stats carries.
 */
package com.calnotec.ndproxy.domain.model

data class UpDownSpeed(
    val uploadSpeed: String,
    val downSpeed: String
)
