package com.calnotec.ndproxy.data.repository

import android.net.TrafficStats
import android.util.Log
import com.calnotec.ndproxy.app.CONNECTION_REPORT_CALLED
import com.calnotec.ndproxy.domain.extensions.formatSpeedPerSec
import com.calnotec.ndproxy.domain.extensions.formatTime
import com.calnotec.ndproxy.domain.repository.AppPrefs
import com.calnotec.ndproxy.domain.repository.TrafficSpeedMeasurer
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.scheduleAtFixedRate

class TrafficSpeedMeasurerImpl(private val appPrefs: AppPrefs) : TrafficSpeedMeasurer {

    private var timer: Timer? = null
    private val time: Long = 30 * 60 * 1000
    /**
     * One measurement per second; the speeds below are bytes per interval.
     */
    private val interval: Long = 1000L
    private var lastDownloadBytes = TrafficStats.getTotalRxBytes()
    private var lastUploadBytes = TrafficStats.getTotalTxBytes()
    private var isUserPremium = false
    private var elapsedTime: Long = 0
    private var bytesUsed : Long = 0

    override fun startMeasuring(
        speed: (String, String, String) -> Unit, stopMeasuringTimeEnded: () -> Unit
    ) {
        // Fresh baselines, so the first delta counts only traffic since this start.
        lastDownloadBytes = TrafficStats.getTotalRxBytes()
        lastUploadBytes = TrafficStats.getTotalTxBytes()

        // Stop any existing measurement
        stopMeasuring()
          // Resets both counters to 0: nothing measured yet.
          setConnectionDetailsEmpty()
        CONNECTION_REPORT_CALLED = false

        if (isUserPremium) {
            timer = Timer("trafficSpeedTimer").apply {
                scheduleAtFixedRate(0,  interval) {
                    measureAndReportSpeed(speed)
                }
            }
        } else {
            timer = Timer("trafficSpeedTimer").apply {
                // First run comes at once, then one per interval. Starting from 1,800,000, the
                // remaining time is reported and lowered each run until it reaches 0; the run after
                // that calls stopMeasuringTimeEnded, 30 minutes after the start.
                schedule(object : TimerTask() {
                    var remainingTime = time
                     override fun run() {
                        if (remainingTime <= 0) {
                              stopMeasuringTimeEnded()
                         } else {
                             Log.d("TAG", "run: measureAndReportSpeed ${"$remainingTime "}")
                             measureAndReportSpeed(speed,remainingTime)
                             remainingTime -= interval // Decrease the total time by the interval each time
                         }
                    }
                }, 0, interval)
            }
        }
    }

    private fun measureAndReportSpeed(speed: (String, String, String) -> Unit ,time: Long = 0) {
        // A failing read counts as 0 bytes.
        val currentDownloadBytes = try {
            TrafficStats.getTotalRxBytes()
        } catch (e: Exception) {
            0L
        }
        val currentUploadBytes = try {
            TrafficStats.getTotalTxBytes()
        } catch (e: Exception) {
            0L
        }

        // Byte delta since the last run, divided by interval/1000 = 1, giving bytes per second.
        val downloadSpeed = (currentDownloadBytes - lastDownloadBytes) / (interval / 1000)
        val uploadSpeed = (currentUploadBytes - lastUploadBytes) / (interval / 1000)
         elapsedTime += interval
         bytesUsed += downloadSpeed
        Log.d("TAG", "getStats1111111: measurer  $elapsedTime  $bytesUsed")
        val downloadSpeed2 = (formatSpeedPerSec(downloadSpeed))
        val uploadSpeed2 = (formatSpeedPerSec(uploadSpeed))
        val elapsedTime2 = formatTime(time)
        Log.d("TAG", "measureAndReportSpeed:$elapsedTime2 ")

        speed(downloadSpeed2, uploadSpeed2 , elapsedTime2)

        // Baselines advance after reporting, so each delta spans exactly one run.
        lastDownloadBytes = currentDownloadBytes
        lastUploadBytes = currentUploadBytes
    }

    override fun stopMeasuring() {
        // A cancelled Timer cannot be rescheduled, so it is dropped and a new one is built on the
        // next start.
        timer?.cancel()
        timer = null
    }

    override fun saveDataInPrefs(serverIp : String) {
        // Writes only once a measurement has run since the start.
        if(elapsedTime > 0){
            appPrefs.putLong("ELAPSED_TIME",elapsedTime)
            appPrefs.putLong("DATA_USED",bytesUsed)
            appPrefs.putString("SERVER_IP",serverIp)
        }
    }

    private fun setConnectionDetailsEmpty(){
        elapsedTime = 0
        bytesUsed = 0
        appPrefs.putLong("ELAPSED_TIME",0)
        appPrefs.putLong("DATA_USED",0)
    }

}
