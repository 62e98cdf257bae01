/*
 * Declares what a download controller offers: starting, persisting, listing and deleting
 * downloads, and saving an image from a view.
 */
package com.example.proxy_vpn.contract

import android.app.DownloadManager
import android.view.View
import com.example.proxy_vpn.domain.model.DownloadData
import java.util.ArrayList

interface DownloadControllerInterface {
    fun newDownload(downloadFileName:String, downloadFolder:String )
    fun syncDownloadData()
    fun saveDownloadDataPreference()
    /**
     * Declared as java.util.ArrayList, a mutable list type.
     */
    fun getDownloadList():ArrayList<DownloadData>
    fun deleteAllDownloads()
    fun deleteDownload(position: Int)

    fun downloadImage(
        view: View,
        downloadURL: String,
        downloadPath: String,
        downloadManager: DownloadManager
    )
}
