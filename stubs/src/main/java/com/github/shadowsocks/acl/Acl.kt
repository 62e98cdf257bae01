// Stand-in for shadowsocks-android's com.github.shadowsocks.acl.Acl, reduced to what this app calls:
// the custom rule list, flattening of imported rule lists, and saving a list under an id. A list is
// kept as text lines in <id>.acl under Core.deviceStorage's no-backup folder; a line
// "@import <url>" stands for the rule lines found at that URL.
package com.github.shadowsocks.acl

import com.github.shadowsocks.Core
import java.io.File
import java.io.IOException
import java.net.URL
import java.net.URLConnection

class Acl(val lines: List<String> = emptyList()) {
    companion object {
        private const val CUSTOM_RULES = "custom-rules"
        private const val IMPORT = "@import "

        private fun file(id: String): File = File(Core.deviceStorage.noBackupFilesDir, "$id.acl")

        /** The user's custom rules, or an empty list when none were saved. */
        val customRules: Acl
            get() {
                val file = file(CUSTOM_RULES)
                return if (file.isFile) Acl(file.readLines()) else Acl()
            }

        fun save(id: String, acl: Acl) {
            file(id).writeText(acl.lines.joinToString("\n"))
        }
    }

    /**
     * Replaces each import line by the lines at its URL, following imports found there up to
     * [depth] levels; deeper imports are dropped. A failed download throws IOException.
     */
    suspend fun flatten(depth: Int, connect: suspend (URL) -> URLConnection): Acl {
        val result = ArrayList<String>()
        for (line in lines) {
            if (!line.startsWith(IMPORT)) {
                result.add(line)
                continue
            }
            if (depth <= 0) continue
            val url = URL(line.removePrefix(IMPORT).trim())
            val text = try {
                connect(url).getInputStream().bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                throw IOException("rules at $url not read: ${e.message}", e)
            }
            result.addAll(Acl(text.lines()).flatten(depth - 1, connect).lines)
        }
        return Acl(result)
    }
}
