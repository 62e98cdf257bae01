/*
 * Top-level constants shared across the app: package and broadcast action names, the notification
 * channel and id, and defaults for the tunnel's network setup such as MTU, addresses, DNS servers,
 * SOCKS endpoint and prefix lengths.
 */
package com.calnotec.ndproxy.app

const val PACKAGE_NAME = "com.calnotec.ndproxy"
const val DEFAULT_LANG_CODE = "en"
const val DEFAULT_USER_NAME = ""
const val privacyPolicyUrl = "https://privacy.example/2024/01/vpn-proxy-privacy-policy.html"

const val NOTIFICATION_CHANNEL_ID = "proxy_service_notification"
const val NOTIFICATION_ID = 888
const val BROADCAST_ACTION_SERVICE = "com.calnotec.ndproxy.action.service"
const val BROADCAST_ACTION_ACTIVITY = "com.calnotec.ndproxy.action.activity"
const val SHOULD_START_FROM_MAIN = "SHOULD_START_FROM_MAIN"
/**
 * Unlike the rest, this is a mutable top-level var: any code in the process can read or change it,
 * and it starts as false each time the process starts.
 */
var CONNECTION_REPORT_CALLED = false

const val TUNNEL_MTU = 8500
const val DEFAULT_TUNNEL_IPV4_ADDRESS = "198.18.0.1"
const val DEFAULT_TUNNEL_IPV6_ADDRESS = "fc00::1"
const val DEFAULT_SOCKS_ADDRESS = "127.0.0.1"
const val DEFAULT_DNS_IPV4 = "8.8.8.8"
const val DEFAULT_DNS_IPV6 = "2001:4860:4860::8888"
const val DEFAULT_TASK_STACK_SIZE = 20480
const val DEFAULT_SOCKS_PORT = 1080
const val DEFAULT_IPV4_PREFIX = 32
const val DEFAULT_IPV6_PREFIX = 128
const val IPV4_ENABLED = true
const val IPV6_ENABLED = false
const val SHOULD_UDP_IN_TCP = false

const val STOP_TYPE_REPORT_SHOWN = 1
const val STOP_TYPE_REPORT_NOT_SHOWN = 8
