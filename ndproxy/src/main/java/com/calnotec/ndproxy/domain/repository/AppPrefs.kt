/*
 * Declares a key-value store contract with typed put/get pairs per value kind, generic object
 * storage, and a clear operation that implementations back with real persistence.
 */
package com.calnotec.ndproxy.domain.repository

/**
 * Only getInt takes a caller-supplied default; the other getters take just a key.
 */
interface AppPrefs {
    fun putString(key: String, value: String)
    fun getString(key: String): String?
    fun putLong(key: String, value: Long)
    fun getLong(key: String): Long
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String): Boolean
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun <T> putObject(key: String, value: T)
    /**
     * The Class argument lets an implementation rebuild T at runtime despite generic type erasure.
     */
    fun <T> getObject(key: String, classType: Class<T>): T?
    fun clear()
    fun putStringSet(key: String, value: Set<String?>)
    fun getStringSet(key: String): Set<String?>
}
