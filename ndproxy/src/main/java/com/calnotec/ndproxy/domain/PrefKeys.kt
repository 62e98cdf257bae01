/*
 * String constants naming a preferences store (PREFS_NAME) and the keys stored under it. Each
 * value is the literal key that callers look up, so editing a value changes which entry is read. A
 * constant's name and its value can differ, for example IP_ADDRESS holds "USER_IP", and casing
 * varies, as in "connection_report".
 */
package com.calnotec.ndproxy.domain

const val PREFS_NAME = "SocksPrefs"
const val SOCKS_USER = "SocksUser"
const val SOCKS_PASS = "SocksPass"
const val SOCKS_PORT = "SocksPort"
const val SOCKS_ADDR = "SocksAddr"
const val UDP_IN_TCP = "UdpInTcp"
const val DNS_IPV4 = "DnsIpv4"
const val DNS_IPV6 = "DnsIpv6"
const val IPV6 = "Ipv6"
const val IPV4 = "Ipv4"
const val GLOBAL = "Global"
const val APPS = "Apps"
const val ENABLE = "Enable"
const val IS_LANGUAGE_SHOWN = "IS_LANGUAGE_SHOWN"
const val SELECTED_LANG = "SELECTED_LANG"
const val IS_ON_BOARDING_SHOWN = "IS_ON_BOARDING_SHOWN"
const val SELECTED_THEME = "SELECTED_THEME"
const val DATA_USED = "DATA_USED"
const val IP_ADDRESS = "USER_IP"
const val ELAPSED_TIME = "ELAPSED_TIME"
const val SERVER_IP = "SERVER_IP"
const val SELECTED_SERVER = "SELECTED_SERVER"
const val LAST_CONNECTED_SERVER = "LAST_CONNECTED_SERVER"
const val CONNECTION_REPORT = "connection_report"
