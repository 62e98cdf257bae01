package com.calnotec.ndproxy.data.remote

import com.calnotec.ndproxy.data.remote.dto.IpAddressDto
import com.calnotec.ndproxy.data.remote.dto.ServersListDto
import com.calnotec.ndproxy.data.remote.dto.feedback.SupportMessageDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The server list is relative to R.string.base_url; the IP lookup and the support message take a
 * full URL.
 */
interface ApiService {

    @GET("api/servers")
    suspend fun getServersList(): Response<ServersListDto>

    @GET
    suspend fun getIpAddress(@Url url: String): Response<IpAddressDto>

    /**
     * The reply body is read into memory and only checked for presence.
     */
    @POST
    suspend fun sendSupportMessage(
        @Url url: String,
        @Body supportMessage: SupportMessageDto
    ): Response<ResponseBody>
}
