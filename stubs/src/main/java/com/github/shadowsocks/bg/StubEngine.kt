// Stand-in for the service side of shadowsocks-android's core (upstream: bg.BaseService.Interface
// running in bg.VpnService in a ':bg' process). It builds no tunnel and moves no packets. It runs in
// the app process and does what the app's client side expects of the service:
//  - start: Connecting, then Connected on the next main-loop turn (Failed when no server is set or a
//    test asks for failure); stop: Stopping, then Stopped;
//  - keeps BaseService.isStarted, resets BaseService.elapsedTime per session, and tells the app's
//    PrefUtils the selected profile and, after a connected session, that the report should show;
//  - reads the app's DISABLED_APPS (split tunnelling) at start and keeps the excluded packages;
//  - runs the app's TimerListenerImpl and sends its text as the local broadcast "statsState"
//    (extra "duration"), stopping the service when the timer says the time has ended;
//  - reports traffic each second (device byte counters since the session started) to the callbacks.
// Test hooks: failStarts, excludedPackages, state.
package com.github.shadowsocks.bg

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import java.util.concurrent.CopyOnWriteArrayList

object StubEngine {
    private const val TAG = "StubEngine"
    private const val TIMER_CLASS = "com.github.shadowsocks.bg.TimerListenerImpl"
    private const val STATS_ACTION = "statsState"
    private const val STATS_EXTRA = "duration"

    private val handler = Handler(Looper.getMainLooper())
    private val callbacks = CopyOnWriteArrayList<ShadowsocksConnection.Callback>()

    /** Current state of the stand-in service. */
    @Volatile
    var state: BaseService.State = BaseService.State.Idle
        private set

    /** Test hook: while true, a start ends in State.Failed instead of Connected. */
    @JvmStatic
    @Volatile
    var failStarts: Boolean = false

    /** Packages the current session leaves outside the tunnel (the app's DISABLED_APPS at start). */
    @Volatile
    var excludedPackages: Set<String> = emptySet()
        private set

    private var profileName: String? = null
    private var profileId: Long = 0L
    private var timer: Any? = null
    private var pendingConnected: Runnable? = null
    private var pendingStopped: Runnable? = null
    private var trafficTicker: Runnable? = null
    private var txBase = 0L
    private var rxBase = 0L

    internal val binder: IShadowsocksService = object : Binder(), IShadowsocksService {
        override val state: Int get() = StubEngine.state.ordinal
        override fun asBinder(): IBinder = this
    }

    internal fun addCallback(callback: ShadowsocksConnection.Callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    internal fun removeCallback(callback: ShadowsocksConnection.Callback) {
        callbacks.remove(callback)
    }

    internal fun start(context: Context) = onMain {
        if (state == BaseService.State.Connecting || state == BaseService.State.Connected) return@onMain
        // A stop still finishing is completed first so its Stopped does not arrive after the start.
        pendingStopped?.let { handler.removeCallbacks(it); it.run() }
        val app = context.applicationContext
        val server = Core.serverModel
        profileName = server?.let { ServerFields.string(it, "getCountryName") }
        profileId = server?.let { ServerFields.long(it, "getId") } ?: 0L
        BaseService.elapsedTime = 0L
        BaseService.isStarted = true
        val failure = when {
            server == null -> "No server selected"
            failStarts -> "Connection failed (test switch)"
            else -> null
        }
        if (server != null && failure == null) {
            excludedPackages = AppPrefsBridge.disabledPackages(app)
            Log.d(TAG, "excluded from the tunnel: $excludedPackages")
            AppPrefsBridge.setSelectedProfile(server)
            // Set up before Connecting is announced, so a stop asked for from a Connecting
            // callback (a real service would get it after this start) cancels it.
            val connected = Runnable {
                pendingConnected = null
                connected(app)
            }
            pendingConnected = connected
            handler.post(connected)
        }
        moveTo(BaseService.State.Connecting)
        if (failure != null && state == BaseService.State.Connecting) fail(failure)
    }

    internal fun stop() = onMain {
        if (state != BaseService.State.Connecting && state != BaseService.State.Connected) return@onMain
        val wasConnected = state == BaseService.State.Connected
        pendingConnected?.let { handler.removeCallbacks(it) }
        pendingConnected = null
        moveTo(BaseService.State.Stopping)
        stopTimer()
        stopTraffic()
        val stopped = Runnable {
            pendingStopped = null
            BaseService.isStarted = false
            if (wasConnected) AppPrefsBridge.setShouldShowReport(true)
            moveTo(BaseService.State.Stopped)
            for (callback in callbacks) callback.trafficPersisted(profileId)
        }
        pendingStopped = stopped
        handler.post(stopped)
    }

    private fun connected(app: Context) {
        moveTo(BaseService.State.Connected)
        startTraffic()
        startTimer(app)
    }

    private fun fail(message: String) {
        BaseService.isStarted = false
        state = BaseService.State.Failed
        for (callback in callbacks) callback.stateChanged(state, profileName, message)
    }

    private fun moveTo(newState: BaseService.State) {
        state = newState
        for (callback in callbacks) callback.stateChanged(newState, profileName, null)
    }

    // --- the app's timer ---------------------------------------------------------------------

    private fun startTimer(app: Context) {
        val timerClass = try {
            Class.forName(TIMER_CLASS)
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "$TIMER_CLASS not found; no timer runs")
            return
        }
        try {
            val listener = timerClass.getDeclaredConstructor().newInstance()
            val onTick: (String) -> Unit = { text -> sendStats(app, text) }
            val onTimeEnded: () -> Unit = { Core.stopService() }
            timer = listener
            timerClass.getMethod("startListening", Function1::class.java, Function0::class.java)
                .invoke(listener, onTick, onTimeEnded)
        } catch (e: ReflectiveOperationException) {
            timer = null
            Log.w(TAG, "timer not started", e)
        }
    }

    private fun stopTimer() {
        val listener = timer ?: return
        timer = null
        try {
            listener.javaClass.getMethod("stopListening").invoke(listener)
        } catch (e: ReflectiveOperationException) {
            Log.w(TAG, "timer not stopped", e)
        }
    }

    private fun sendStats(app: Context, text: String) {
        app.sendBroadcast(Intent(STATS_ACTION).setPackage(app.packageName).putExtra(STATS_EXTRA, text))
    }

    // --- traffic -----------------------------------------------------------------------------

    private fun counter(value: Long): Long = if (value < 0) 0L else value

    private fun startTraffic() {
        txBase = counter(android.net.TrafficStats.getTotalTxBytes())
        rxBase = counter(android.net.TrafficStats.getTotalRxBytes())
        val ticker = object : Runnable {
            override fun run() {
                val txTotal = (counter(android.net.TrafficStats.getTotalTxBytes()) - txBase).coerceAtLeast(0L)
                val rxTotal = (counter(android.net.TrafficStats.getTotalRxBytes()) - rxBase).coerceAtLeast(0L)
                val traffic = TrafficStats(txTotal = txTotal, rxTotal = rxTotal)
                for (callback in callbacks) callback.trafficUpdated(profileId, traffic)
                handler.postDelayed(this, 1000L)
            }
        }
        trafficTicker = ticker
        handler.postDelayed(ticker, 1000L)
    }

    private fun stopTraffic() {
        trafficTicker?.let { handler.removeCallbacks(it) }
        trafficTicker = null
    }

    private inline fun onMain(crossinline block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post { block() }
    }
}
