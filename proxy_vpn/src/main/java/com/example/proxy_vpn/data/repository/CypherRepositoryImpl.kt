/*
 * Decrypts AES-CBC ciphertext whose key, and in one mode also the IV, come from native strings
 * passed through getShift before use. decryptAES256CBC takes plain Base64 ciphertext and uses a
 * fixed IV. decryptText takes Base64-wrapped JSON that carries its own IV next to the Base64
 * ciphertext. Both return an empty string on any failure instead of throwing.
 */
package com.example.proxy_vpn.data.repository

import android.os.Build
import com.example.cypherlib.NativeLib
import com.example.proxy_vpn.data.remote.dto.DecodeModelDto
import com.example.proxy_vpn.domain.repository.CypherRepository
import com.google.gson.Gson
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CypherRepositoryImpl : CypherRepository {

    /**
     * Chooses a Base64 decoder by API level; both decoders throw IllegalArgumentException on
     * malformed input, which the decrypt methods catch.
     */
    private fun decodeBase64(base64String: String): ByteArray? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+: используем java.util.Base64
            java.util.Base64.getDecoder().decode(base64String)
        } else {
            // API 21-25: используем android.util.Base64
            android.util.Base64.decode(base64String, android.util.Base64.DEFAULT)
        }
    }

    override suspend fun decryptAES256CBC(encryptedText: String): String {
        try {
            // The shifted native strings become UTF-8 bytes, so the key must come out at 16, 24 or
            // 32 bytes and the IV at exactly 16, or cipher.init throws.
            val secretKey = getShift(NativeLib.getCypherKey()).toByteArray()
            val iv = getShift(NativeLib.getSecretIV()).toByteArray()

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec(secretKey, "AES")
            val ivSpec = IvParameterSpec(iv)

            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            // A wrong key or IV usually shows up here as a padding exception rather than as
            // garbled output.
            val decryptedBytes = cipher.doFinal(decodeBase64(encryptedText))
            return String(decryptedBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure and a genuinely empty plaintext both give "", so callers cannot tell them
            // apart.
            return ""
        }
    }

    /**
     * Input is Base64 of a JSON object with iv and data fields; empty input, an empty iv or empty
     * data all give "" without attempting decryption.
     */
    override suspend fun decryptText(encryptedText: String): String {
        if(encryptedText.isEmpty()){
            return ""
        }
        try {
            val encryptedData = decodeBase64(encryptedText)
            if (encryptedData != null) {
                val gson = Gson()
                val jsonString = String(encryptedData)

                val decryptedDto = gson.fromJson(
                    jsonString,
                    DecodeModelDto::class.java
                )

                val iv = decryptedDto.iv
                val data = decryptedDto.data
                if(iv.isEmpty()){
                    return ""
                }

                if(data.isEmpty()){
                    return ""
                }

                val keySpec = SecretKeySpec(getShift(NativeLib.getCypherKey()).toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                // The IV is the raw bytes of the iv string, not Base64-decoded, so it must be 16
                // bytes, e.g. 16 ASCII characters.
                val ivParameterSpec = IvParameterSpec(iv.toByteArray())

                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)

                // Only data is Base64-decoded; the IV and the key are not.
                val decryptedBytes = cipher.doFinal(decodeBase64(data))
                return String(decryptedBytes)
            }
            return ""
        } catch (_: Exception) {
            return ""
        }
    }

    /**
     * Rotates ASCII letters forward by 17 within their case and leaves all other characters as
     * they are: 'A' (offset 0) becomes 'R', and 'z' (offset 25) gives 42 % 26 = 16, which is 'q'.
     */
    override suspend fun getShift(input: String): String {
        val sb = StringBuilder(input.length)

        for (char in input) {
            val shifted = when (char.code) {
                in 65..90 -> {
                    val base = 65
                    val offset = char.code.toInt() - base
                    (base + (offset + 17) % 26).toChar()
                }
                in 97..122 -> {
                    val base = 97
                    val offset = char.code.toInt() - base
                    (base + (offset + 17) % 26).toChar()
                }
                else -> char
            }

            sb.append(shifted)
        }

        return sb.toString()
    }
}
