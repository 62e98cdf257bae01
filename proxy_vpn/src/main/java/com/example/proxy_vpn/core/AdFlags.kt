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
 * Set when the app returns from a system dialog (VPN consent, permissions, settings), so the
 * app-open manager does not treat that return as coming back from the background.
 */
var isAnySystemDialogShown = false
