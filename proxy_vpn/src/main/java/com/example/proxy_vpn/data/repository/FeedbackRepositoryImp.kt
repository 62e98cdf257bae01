/*
 * Sends a support message to a URL read from string resources. The message is tagged with a device
 * description and a fixed "free" subscription value. The network call runs on the IO dispatcher,
 * and the outcome is delivered as a Boolean to a callback switched onto the main dispatcher.
 */
package com.example.proxy_vpn.data.repository

import android.content.Context
import android.os.Build
import com.example.proxy_vpn.R
import com.example.proxy_vpn.data.remote.ApiService
import com.example.proxy_vpn.data.remote.dto.feedback.Data
import com.example.proxy_vpn.data.remote.dto.feedback.SupportMessageDto
import com.example.proxy_vpn.domain.repository.FeedbackRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackRepositoryImp @Inject constructor(
    private val context: Context,
    private val apiService: ApiService,
) : FeedbackRepository {

    /**
     * The result comes only through the callback, not a return value, so callers must update UI
     * from inside it.
     */
    override suspend fun sendFeedBack(message: String, callback: (success: Boolean) -> Unit) {
        try {
            withContext(Dispatchers.IO) {
                // The VERSION_CODES constant whose value is this device's API level.
                val androidVersion = Build.VERSION_CODES::class.java.fields
                    .firstOrNull { it.type == Int::class.javaPrimitiveType && it.getInt(null) == Build.VERSION.SDK_INT }
                    ?.name ?: Build.VERSION.SDK_INT.toString()
                // Produces, for example, "manufacturer model 8.0.0 O", falling back to the numeric
                // level when no constant matches.
                val deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.RELEASE} ${androidVersion}"
                val urlSupport = context.getString(R.string.support_url)
                val supportMessageDto = SupportMessageDto(
                    data = Data(
                        device = deviceInfo, sub = "free", message = message
                    )
                )
                val response = apiService.sendSupportMessage(urlSupport, supportMessageDto)

                // A successful status code with a null body still counts as failure.
                if (response.isSuccessful && response.body() != null) {
                    withContext(Dispatchers.Main) {
                        callback(true)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback(false)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from building the request or from the network call end up here and are
            // reported as false on the main dispatcher.
            withContext(Dispatchers.Main) {
                callback(false)
            }
        }
    }
}
