package com.calnotec.ndproxy.data.remote.dto

/**
 * The JSON inside an encrypted field once Base64-decoded: the IV text and the Base64 ciphertext,
 * in that order (CypherRepositoryImpl destructures it).
 */
data class DecodeModelDto(
    val iv: String,
    val message: String
)
