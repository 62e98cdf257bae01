package com.example.proxy_vpn.data.remote

import com.example.proxy_vpn.data.remote.dto.feedback.MessageResponseDto
import com.example.proxy_vpn.data.remote.dto.feedback.SupportMessageDto
import com.example.proxy_vpn.domain.model.ServerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The servers API, relative to R.string.base_url. Every request carries the Authorization header
 * that NetworkModule's client adds.
 */
interface ApiService {

    /**
     * The server list; ipaddress and password of each entry arrive encrypted (see
     * CypherRepository.decryptText).
     */
    @GET("servers")
    suspend fun getServers(): Response<ServerResponse>

    /**
     * Posts feedback to an absolute URL (R.string.support_url).
     */
    @POST
    suspend fun sendSupportMessage(
        @Url url: String,
        @Body body: SupportMessageDto
    ): Response<MessageResponseDto>
}
