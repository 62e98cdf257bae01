package com.calnotec.ndproxy.data.remote.dto.feedback

/**
 * The feedback itself; the snake_case names are the JSON keys.
 */
data class Data(
    val phone_info: String,
    val version_info: String,
    val body: String
)
