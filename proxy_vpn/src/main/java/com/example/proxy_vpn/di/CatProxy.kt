/*
 * Application entry point that sets up the proxy core, preferences and native library, then starts
 * billing and keeps the ads-removed flag matched to purchases. Hilt injects billingViewModel
 * during super.onCreate(), so that call must come before the billing calls.
 */
package com.example.proxy_vpn.di

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView
import com.example.cypherlib.NativeLib
import com.example.proxy_vpn.admob.AppOpenManager
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.premium.BillingViewModel
import com.github.shadowsocks.Core
import com.github.shadowsocks.preference.PrefUtils
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltAndroidApp(Application::class)
open class CatProxy : Hilt_CatProxy() {

    @Inject
    lateinit var billingViewModel: BillingViewModel


    var appOpen: AppOpenManager? = null


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Core.updateNotificationChannels()
    }

    override fun onCreate() {
        super.onCreate()
        Core.init(this, MainActivity::class)
        PrefUtils.init(this)


        NativeLib.loadLibrary()

        // From Android P a WebView data directory can't be shared between processes, so each
        // process other than the main one (named packageName) gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }

        /**
         *  Init Purchases and observe changes
         */
        billingViewModel.startBillingConnection()
        CoroutineScope(Dispatchers.IO).launch {
            billingViewModel.getPurchases().collect { purchases ->
                Timber.d("purchase list: $purchases")
                // A null or empty purchase list clears the flag; any purchase sets it.
                PrefUtils.isAdsRemoved = purchases?.isNotEmpty() ?: false
            }
        }

        // The collector above runs asynchronously, so this reads the flag as stored before this
        // launch.
        if (!PrefUtils.isAdsRemoved){
            appOpen = AppOpenManager(this)
        }

    }

    override fun onTerminate() {
        super.onTerminate()
        appOpen = null

    }


}
