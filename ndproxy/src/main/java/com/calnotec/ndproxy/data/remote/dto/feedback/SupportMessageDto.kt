package com.calnotec.ndproxy.data.remote.dto.feedback

/**
 * Body of the support POST: {"data": {"phone_info", "version_info", "body"}}.
 */
data class SupportMessageDto(
    val data: Data
)
