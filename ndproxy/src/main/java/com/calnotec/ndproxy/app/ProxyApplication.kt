/*
 * Hilt sets up this application and injects it. On creation it first applies the stored light or
 * dark theme and then loads the native tunnel library, so both happen before any activity is
 * shown.
 */
package com.calnotec.ndproxy.app

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.calnotec.ndproxy.domain.SELECTED_THEME
import com.calnotec.ndproxy.domain.repository.AppPrefs

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

@HiltAndroidApp(Application::class)
class ProxyApplication : Hilt_ProxyApplication() {
    @Inject
    lateinit var appPrefs: AppPrefs

    override fun onCreate() {
        super.onCreate()
        // Hilt injects appPrefs inside super.onCreate(), so setTheme must run after that call, or
        // reading the lateinit field would throw.
        setTheme()
        loadLibrary()
    }

    private fun loadLibrary() {
        // Link errors and all other exceptions are swallowed, so the app keeps running even when
        // the native library cannot be loaded.
        try {
            System.loadLibrary("hev-socks5-tunnel")
        } catch (e: UnsatisfiedLinkError) {

        } catch (e: Exception) {

        }
    }

    // Stored MODE_NIGHT_YES selects dark mode; anything else selects light mode
    private fun setTheme() {
        // With nothing stored, the default of MODE_NIGHT_NO gives light mode.
        val theme: Int = appPrefs.getInt(SELECTED_THEME, AppCompatDelegate.MODE_NIGHT_NO)
        if (theme == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

}
