/*
 * Retrofit contract that fetches search-completion suggestions as an untyped list.
 */
package com.example.proxy_vpn.contract

import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleSuggestApiService {
    /**
     * Callers may omit client, since it has a default.
     */
    @GET("complete/search")
    suspend fun getSearchSuggestions(
        @Query("client") client: String = "firefox",
        @Query("q") query: String
    ): List<Any>
}
