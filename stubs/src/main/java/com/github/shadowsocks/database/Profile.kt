// Stand-in for shadowsocks-android's com.github.shadowsocks.database.Profile, with the fields this
// app's browser proxy uses (countryName is the fork's own field). It is a plain value here; the
// stand-in keeps no profile database.
package com.github.shadowsocks.database

data class Profile(
    var countryName: String = "",
    var host: String = "",
    /** The shadowsocks default port, used when the caller gives none. */
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "",
    /** "all" sends everything through the proxy; "custom-rules" uses the saved custom ACL. */
    var route: String = "all",
)
