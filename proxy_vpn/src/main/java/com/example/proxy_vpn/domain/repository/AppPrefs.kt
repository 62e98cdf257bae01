/*
 * Declares a typed key-value store with put and get pairs for each value type, plus clear and
 * generic object storage keyed by string.
 */
package com.example.proxy_vpn.domain.repository

interface AppPrefs {

    fun putString(key: String, value: String?)

    fun getString(key: String): String

    fun putStringSet(key: String, value: Set<String?>)

    fun getStringSet(key: String): Set<String?>

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String): Boolean

    fun putInt(key: String, value: Int)

    /**
     * This is the only getter that takes a caller-supplied default, so what the other getters
     * return for a missing key is left to implementations.
     */
    fun getInt(key: String, defaultValue: Int): Int

    fun putLong(key: String, value: Long)

    fun getLong(key: String): Long

    fun clear()

    fun <T> putObject(key: String, value: T)

    fun <T> getObject(key: String, classType: Class<T>?): T

}
