/*
 * Declares three suspending transforms, each of which takes one string and returns another.
 */
package com.example.proxy_vpn.domain.repository

interface CypherRepository {
    suspend fun getShift(input: String) : String
    suspend fun decryptAES256CBC(encryptedText: String) : String
    suspend fun decryptText(encryptedText: String):String
}
