/*
 * Declares start and stop of traffic speed sampling, plus saving usage data for a server IP.
 */
package com.calnotec.ndproxy.domain.repository

interface TrafficSpeedMeasurer {
    fun startMeasuring(speed: (String, String, String) -> Unit, stopMeasuringTimeEnded: () -> Unit)
    fun stopMeasuring()
    fun saveDataInPrefs(serverIp: String)
}
