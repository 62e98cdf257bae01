// Stand-in for shadowsocks-android's com.github.shadowsocks.aidl.ShadowsocksConnection: the client
// side that an activity binds to receive service state and traffic. Here it attaches the callback to
// the in-process stand-in engine (bg.StubEngine) instead of binding to a service in another process.
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.StubEngine

// listenForDeath: with no service process there is no binder that could die, so onBinderDied is
// never called; the flag is accepted for the callers' sake.
class ShadowsocksConnection(private val listenForDeath: Boolean = false) {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats) {}
        fun trafficPersisted(profileId: Long) {}
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: Callback? = null
    private var pendingConnect: Runnable? = null

    /**
     * Attaches [callback]; onServiceConnected follows on the main thread, as after a real bind.
     * Connecting again (the app does so on every start of its activity) replaces the callback.
     */
    fun connect(context: Context, callback: Callback) {
        this.callback?.let { StubEngine.removeCallback(it) }
        pendingConnect?.let { handler.removeCallbacks(it) }
        this.callback = callback
        StubEngine.addCallback(callback)
        val connected = Runnable {
            pendingConnect = null
            if (this.callback === callback) callback.onServiceConnected(StubEngine.binder)
        }
        pendingConnect = connected
        handler.post(connected)
    }

    /** Detaches the callback; no further states or traffic reach it. */
    fun disconnect(context: Context) {
        pendingConnect?.let { handler.removeCallbacks(it) }
        pendingConnect = null
        callback?.let { StubEngine.removeCallback(it) }
        callback = null
    }
}
