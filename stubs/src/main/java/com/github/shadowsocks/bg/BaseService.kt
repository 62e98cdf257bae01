// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.BaseService, with the members this
// app's fork adds (isStarted, elapsedTime, State.Failed). Written from the app's calls only.
package com.github.shadowsocks.bg

object BaseService {
    /**
     * Service states. The order is part of the contract: the service reports its state as the
     * ordinal (IShadowsocksService.state) and the app maps it back with State.entries[ordinal].
     */
    enum class State {
        Idle,
        Connecting,
        Connected,
        Stopping,
        Stopped,
        Failed,
    }

    /** True from the moment a connection is started until the engine has stopped. */
    @Volatile
    var isStarted: Boolean = false

    /** Function form of [isStarted], as some callers read it. */
    @JvmName("isStartedNow")
    fun isStarted(): Boolean = isStarted

    /** Function form of the [isStarted] setter, as some callers write it. */
    @JvmName("changeStarted")
    fun setStarted(started: Boolean) {
        isStarted = started
    }

    /**
     * Milliseconds counted by the app's timer during the current session. The engine sets it to 0
     * when a session starts and leaves it after the stop so the report can read it.
     */
    @Volatile
    var elapsedTime: Long = 0L

    /** Marks a failure that is expected (for example a rules download error), not a crash. */
    class ExpectedExceptionWrapper(val e: Exception) : Exception(e.localizedMessage, e)
}
