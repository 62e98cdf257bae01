package com.example.proxy_vpn.contract

import com.example.proxy_vpn.domain.model.DownloadData

/**
 * Holds the browser's download list, newest first. It is shared by every controller and saved
 * to preferences by DownloadController.
 */
interface DownloadInterface {
    companion object {
        val DOWNLOAD_LIST: ArrayList<DownloadData> = ArrayList()
    }
}
