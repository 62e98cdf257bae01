/*
 * Decrypts a Base64-wrapped JSON envelope into plain text. decryptText decodes the outer Base64,
 * parses it into an IV and a Base64 ciphertext, then runs AES-CBC with a key read from a string
 * resource. Empty input, an empty field or any thrown exception gives an empty string instead of
 * an error.
 */
package com.calnotec.ndproxy.data.repository

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.data.remote.dto.DecodeModelDto
import com.calnotec.ndproxy.domain.repository.CypherRepository
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

class CypherRepositoryImpl(private val context: Context) : CypherRepository {

    override suspend fun decryptText(encryptedText: String): String {
        if (encryptedText.isEmpty()) {
            return ""
        }
        try {
            val decodedText = decodeBase64(encryptedText) ?: return ""
            val gson = Gson()
            // The payload is Base64 JSON holding the IV and the Base64 ciphertext
            val (iv, encryptedMessage) = gson.fromJson(
                String(decodedText, Charsets.UTF_8),
                DecodeModelDto::class.java
            )

            // The IV text is used as its UTF-8 bytes, so CBC needs it to be exactly 16 bytes or
            // init throws and the catch returns "".
            if (iv.isEmpty()) {
                return ""
            }

            if (encryptedMessage.isEmpty()) {
                return ""
            }
            // The key is the UTF-8 bytes of the resource string, and cipher.init rejects any
            // length other than 16, 24 or 32 bytes.
            val secretKey =
                SecretKeySpec(context.getString(R.string.cypher_key).toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(
                Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
            )
            val encryptedBytes = decodeBase64(encryptedMessage)
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            return String(decryptedBytes, Charsets.UTF_8)
        } catch (exception: Exception) {
            return ""
        }
    }

    /**
     * java.util.Base64 exists only from API 26, so older devices fall back to the Android decoder.
     */
    private fun decodeBase64(base64String: String): ByteArray? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(base64String)
        } else {
            android.util.Base64.decode(base64String, android.util.Base64.DEFAULT)
        }
    }
}
