// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.GuardedProcessPool: starts native
// helper commands, restarts one that exits after having run a while, and reports a command that
// cannot start or exits at once through onFatal. Written from the app's calls; the stand-in ships
// no native helpers, so a command naming a missing binary fails with an IOException to onFatal.
package com.github.shadowsocks.bg

import android.os.SystemClock
import android.util.Log
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuardedProcessPool(private val onFatal: suspend (IOException) -> Unit) : CoroutineScope {
    private companion object {
        const val TAG = "GuardedProcessPool"
        /** A process that ends sooner than this after its start counts as failing, not as crashed. */
        const val MIN_RUN_MS = 1000L
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + Job()
    private val processes = mutableListOf<Process>()

    fun start(cmd: List<String>, onRestartCallback: (suspend () -> Unit)? = null) {
        Log.i(TAG, "start: ${cmd.joinToString(" ")}")
        launch {
            while (isActive) {
                val startedAt = SystemClock.elapsedRealtime()
                val process = try {
                    withContext(Dispatchers.IO) { ProcessBuilder(cmd).redirectErrorStream(true).start() }
                } catch (e: IOException) {
                    onFatal(e)
                    return@launch
                }
                synchronized(processes) { processes.add(process) }
                Executable.register(process)
                val exitCode = withContext(Dispatchers.IO) {
                    process.inputStream.bufferedReader().useLines { lines ->
                        lines.forEach { Log.d(TAG, "${cmd.first()}: $it") }
                    }
                    process.waitFor()
                }
                synchronized(processes) { processes.remove(process) }
                Executable.unregister(process)
                if (!isActive) break
                if (SystemClock.elapsedRealtime() - startedAt < MIN_RUN_MS) {
                    onFatal(IOException("${cmd.first()} exited at once (exit code $exitCode)"))
                    break
                }
                Log.w(TAG, "${cmd.first()} exited (code $exitCode); restarting")
                onRestartCallback?.invoke()
            }
        }
    }

    /** Stops guarding and ends every process of this pool; the ending runs in [scope]. */
    fun close(scope: CoroutineScope) {
        cancel()
        val toEnd = synchronized(processes) { processes.toList().also { processes.clear() } }
        scope.launch(Dispatchers.IO) {
            for (process in toEnd) {
                process.destroy()
                if (process.isAlive) process.destroyForcibly()
                Executable.unregister(process)
            }
        }
    }
}
