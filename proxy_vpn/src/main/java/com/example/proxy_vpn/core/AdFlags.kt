package com.example.proxy_vpn.core

/**
 * Process-wide ad state shared by the splash, home and paywall screens. All start false when the
 * process starts.
 */

/**
 * When true the splash takes the interstitial path; otherwise it tries the app-open ad.
 */
var shouldShowInterstitialAd = false

/**
 * True while any full-screen ad is on screen; the show paths check it so that two full-screen ads
 * never stack.
 */
var isShowingAd = false

/**
 * The splash and app-open callbacks write this name. It is the same flag as [isShowingAd]; its
 * setter has its own JVM name because isShowingAd's setter is already setShowingAd.
 */
@set:JvmName("setShowingAdAlias")
var showingAd: Boolean
    get() = isShowingAd
    set(value) {
        isShowingAd = value
    }

/**
 * Set when the app returns from a system dialog (VPN consent, permissions, settings), so the
 * app-open manager does not treat that return as coming back from the background.
 */
var isAnySystemDialogShown = false
