/*
 * Saves and reads typed settings and Gson-serialized objects in one private SharedPreferences
 * file, with a fixed fallback when a key is absent. Every write goes through edit() and apply(),
 * which updates memory at once and writes to disk in the background, so a read right after a put
 * already sees the new value.
 */
package com.example.proxy_vpn.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.example.proxy_vpn.domain.repository.AppPrefs
import com.github.shadowsocks.preference.Constants
import com.google.gson.Gson
import javax.inject.Inject

/**
 * AppPrefs on the app's SharedPreferences file (Constants.APP_PREFS). Absent values read as "",
 * an empty set, false, 0 or the given default; objects are stored as Gson JSON.
 */
class AppPrefsImpl @Inject constructor(context: Context) : AppPrefs {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(Constants.APP_PREFS, Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun putString(key: String, value: String?) {
        // A null value removes the key, so getString then reads "".
        prefs.edit().putString(key, value).apply()
    }

    /**
     * An absent key and a stored empty string both read as "", so a caller cannot tell them apart.
     */
    override fun getString(key: String): String = prefs.getString(key, null) ?: ""

    override fun putStringSet(key: String, value: Set<String?>) {
        prefs.edit().putStringSet(key, value).apply()
    }

    /**
     * toSet() copies the set SharedPreferences returns, because that returned instance must not be
     * modified.
     */
    override fun getStringSet(key: String): Set<String?> =
        prefs.getStringSet(key, null)?.toSet() ?: emptySet()

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * An absent key reads the same as a stored false.
     */
    override fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    override fun getLong(key: String): Long = prefs.getLong(key, 0L)

    override fun clear() {
        // Removes every key in the file, including keys this class did not write.
        prefs.edit().clear().apply()
    }

    override fun <T> putObject(key: String, value: T) {
        // A null value is stored as the JSON text "null", which getObject reads back as null.
        prefs.edit().putString(key, gson.toJson(value)).apply()
    }

    /**
     * Null (as T) when nothing is stored under key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getObject(key: String, classType: Class<T>?): T {
        val json = prefs.getString(key, null)
        // The cast is unchecked, so a stored type that does not match T fails only where the
        // caller uses the result.
        return (if (json == null) null else gson.fromJson(json, classType)) as T
    }
}
