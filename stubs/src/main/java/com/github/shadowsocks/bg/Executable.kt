// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.Executable: kills native helper
// processes left running. The stand-in knows the processes its GuardedProcessPool started in this
// app process and ends those that are still alive.
package com.github.shadowsocks.bg

import java.util.Collections

object Executable {
    private val running: MutableSet<Process> = Collections.synchronizedSet(LinkedHashSet())

    internal fun register(process: Process) {
        running.add(process)
    }

    internal fun unregister(process: Process) {
        running.remove(process)
    }

    fun killAll() {
        val processes = synchronized(running) { running.toList() }
        for (process in processes) {
            if (process.isAlive) process.destroyForcibly()
            running.remove(process)
        }
    }
}
