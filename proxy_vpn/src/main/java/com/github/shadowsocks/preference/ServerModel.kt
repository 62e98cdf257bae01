/*
 * Mutable record of one server's address, password, location, protocol, port and encryption; ping
 * defaults to 100 and isPremium to false.
 */
package com.github.shadowsocks.preference

data class ServerModel(
    var id: Int,
    var ipaddress:String,
    var password:String,
    var countryName:String,
    var cityName:String,
    var type:String,
    var flag: String,
    var protocol:String,
    var port:String,
    var encryption:String,
    var ping: Long = 100,
    var isPremium: Boolean = false
)
