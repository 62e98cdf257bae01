/*
 * Sends a feedback message and reports the outcome through a Boolean callback rather than a return
 * value.
 */
package com.example.proxy_vpn.domain.repository

interface FeedbackRepository {
    suspend fun sendFeedBack(message: String,callback: (Boolean) -> Unit)
}
