/*
 * Adds download-location constants to the download contract for browser implementations.
 */
package com.example.proxy_vpn.contract

import android.os.Environment

interface BrowserDataInterface:DownloadInterface {
    companion object{
        /**
         * Relative folder name under the public downloads directory, not an absolute path.
         */
        val BROWSER_DOWNLOAD_FOLDER = Environment.DIRECTORY_DOWNLOADS + "/CatProxy"
        val BROWSER_DOWNLOAD_FOLDER_V30 = Environment.DIRECTORY_DOWNLOADS
        /**
         * Absolute path, resolved once when the companion initializes.
         */
        val BROWSER_STORAGE_FOLDER = Environment.getExternalStorageDirectory().path
    }
}
