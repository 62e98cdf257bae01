/*
 * Declares a suspending contract that turns encrypted text into plain text.
 */
package com.calnotec.ndproxy.domain.repository

interface CypherRepository {
    suspend fun decryptText(encryptedText: String): String
}
