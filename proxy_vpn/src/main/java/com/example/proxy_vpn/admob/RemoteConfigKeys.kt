/*
 * Package-level mutable values that any code can read or overwrite at runtime; the strings start
 * empty until assigned.
 */
package com.example.proxy_vpn.admob

var admob_interstitial_id_disconnect = ""
var admob_interstitial_id_connection = ""
var admob_interstitial_id_splash = ""
var admob_interstitial_id_timer = ""
var admob_app_open_id = ""
var admob_banner_id_connected = ""
var admob_native_id_exit = ""
/**
 * Unlike its string neighbours, this is an Int that starts at -1.
 */
var freeTrialKey=-1
var admob_native_id_languages = ""
var admob_banner_id_home = ""
var admob_native_id_home = ""
var admob_banner_id_servers = ""
var admob_rewarded1_ad_id = ""
var admob_rewarded2_ad_id = ""
var admob_rewarded3_ad_id = ""
