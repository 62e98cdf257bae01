// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.VpnService, the service class the
// app's manifest declares (BIND_VPN_SERVICE, action android.net.VpnService). It establishes no
// tunnel: the in-process StubEngine carries the connection state. The service only lives while a
// session runs and stops the session when the system revokes the VPN.
package com.github.shadowsocks.bg

import android.content.Intent
import com.github.shadowsocks.Core

class VpnService : android.net.VpnService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val running = StubEngine.state == BaseService.State.Connecting ||
            StubEngine.state == BaseService.State.Connected
        if (!running) stopSelf(startId)
        return START_NOT_STICKY
    }

    /** The user revoked the VPN permission or another VPN took over. */
    override fun onRevoke() {
        Core.stopService()
    }
}
