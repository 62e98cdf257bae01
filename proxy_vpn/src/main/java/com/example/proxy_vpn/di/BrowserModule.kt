/*
 * Exposes the current activity as IBrowser for activity-scoped injection.
 */
package com.example.proxy_vpn.di

import android.app.Activity
import com.example.proxy_vpn.contract.IBrowser
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object BrowserModule {

    @Provides
    fun provideIBrowser(activity: Activity): IBrowser {
        // Only BrowserActivity is accepted; injecting IBrowser into any other activity throws at
        // injection time.
        if (activity is BrowserActivity) {
            return activity
        } else {
            throw IllegalArgumentException("Activity must implement IBrowser")
        }
    }

}
