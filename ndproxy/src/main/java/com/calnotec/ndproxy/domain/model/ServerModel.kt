/*
 * Holds one server's location, login, address and tunnel settings in a single data class.
 */
package com.calnotec.ndproxy.domain.model

/**
 * The first nine fields and ping are mutable, so changing them changes equals and hashCode; ping
 * defaults to 100.
 */
data class ServerModel(
    var id:Int, var countryName:String, var cityName:String, var userName:String, var password:String, var flag:String, var ipaddress:String, var type:String, var port:String,
    val dnsIpv4: String,
    val dnsIpv6: String,
    val isUDPInTcp: Boolean,
    val isIpv4Enabled: Boolean,
    val isIpv6Enabled: Boolean,
    val tunnelMtu: Int,
    val tunnelIpv4Address: String,
    val ipV4Prefix: Int,
    val tunnelIpv6Address: String,
    val ipV6Prefix: Int,
    val taskStackSize: Int,
    var ping: Long = 100L
    ) {
}
