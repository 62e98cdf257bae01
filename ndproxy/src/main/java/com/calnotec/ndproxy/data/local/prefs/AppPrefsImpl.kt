package com.calnotec.ndproxy.data.local.prefs

import android.content.Context
import android.content.SharedPreferences
import com.calnotec.ndproxy.domain.PREFS_NAME
import com.calnotec.ndproxy.domain.repository.AppPrefs
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * AppPrefs on one SharedPreferences file ("SocksPrefs"). Objects are stored as Gson JSON strings.
 * Absent keys read as null (strings and objects), 0 (longs), false (booleans) or the given default
 * (ints).
 */
class AppPrefsImpl @Inject constructor(@ApplicationContext context: Context) : AppPrefs {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    override fun getLong(key: String): Long = prefs.getLong(key, 0L)

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    /**
     * A null value removes the key, so a later getObject returns null.
     */
    override fun <T> putObject(key: String, value: T) {
        if (value == null) {
            prefs.edit().remove(key).apply()
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply()
        }
    }

    /**
     * Null when the key is absent.
     */
    override fun <T> getObject(key: String, classType: Class<T>): T? {
        val json = prefs.getString(key, null) ?: return null
        return gson.fromJson(json, classType)
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }

    override fun putStringSet(key: String, value: Set<String?>) {
        prefs.edit().putStringSet(key, value).apply()
    }

    override fun getStringSet(key: String): Set<String?> =
        prefs.getStringSet(key, null) ?: emptySet()
}
