/*
 * Groups String constants, each equal to its own name, with one mutable flag and one Long value in
 * a single object.
 */
package com.github.shadowsocks.preference

object Constants {

     /**
      * The only String here whose value is lowercase rather than a copy of the constant's name.
      */
     const val APP_PREFS = "app_prefs"

const val DISABLED_APPS = "DISABLED_APPS"
const val SELECTED_SERVER = "SELECTED_SERVER"
const val SELECTED_SERVER_PROXY = "SELECTED_SERVER_PROXY"
const val HAS_TERM_AND_CONDITION_ACCEPTED = "HAS_TERM_AND_CONDITION_ACCEPTED"
const val IS_SPLASH_PREMIUM_FIRST_VISIT = "IS_SPLASH_PREMIUM_FIRST_VISIT"
const val LAST_PREMIUM_SHOWN_TIME = "LAST_PREMIUM_SHOWN_TIME"
const val SELECTED_SERVICE_MODE = "SELECTED_SERVICE_MODE"
const val BROWSER_DOWNLOAD = "BROWSER_DOWNLOAD"
const val SELECTED_LANG = "SELECTED_LANG"
const val IS_BROWSER_GUIDE_SHOWN = "IS_BROWSER_GUIDE_SHOWN"
const val FREE_VPN_TIME = "FREE_VPN_TIME"
const val IS_PREMIUM = "IS_PREMIUM"
const val SHOULD_SHOW_REPORT = "SHOULD_SHOW_REPORT"
const val LAST_REWARD_TIME = "LAST_REWARD_TIME"
const val SESSION_COUNT = "SESSION_COUNT"
const val KEY_FIRST_LAUNCH_DATE = "KEY_FIRST_LAUNCH_DATE"
const val KEY_LAST_SHOWN_OFFER_DAY = "KEY_LAST_SHOWN_OFFER_DAY"
/**
 * A var, not const: process-wide mutable state that this object does not save, so it is false
 * again after the process restarts.
 */
var shouldWaitForAdLoad = false

const val IS_APP_OPEN_ALLOWED_FROM_REMOTE_CONFIG = "IS_APP_OPEN_ALLOWED_FROM_REMOTE_CONFIG"
const val IS_SPLASH_INTERSTITIAL_ALLOWED_FROM_REMOTE_CONFIG =
    "IS_SPLASH_INTERSTITIAL_ALLOWED_FROM_REMOTE_CONFIG"

/**
 * A Long zero, unlike the String constants around it.
 */
const val FREE_VPN_TIME_VALUE = 0L
}
