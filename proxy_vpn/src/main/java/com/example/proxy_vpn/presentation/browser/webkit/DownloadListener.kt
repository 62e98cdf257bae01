/*
 * Starts browser file downloads through the system DownloadManager, either as the WebView's
 * download callback or when called directly with a URL. Both entry points find the Activity's root
 * view. On Android 10 and above they enqueue at once; on older versions they first check storage
 * permission through PermissionController and otherwise show a Snackbar offering to request it.
 * Each enqueued download is reported to DownloadController and confirmed with a short Snackbar.
 */
package com.example.proxy_vpn.presentation.browser.webkit

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.example.proxy_vpn.R
import com.example.proxy_vpn.contract.BrowserDataInterface
import com.example.proxy_vpn.presentation.browser.controller.DownloadController
import com.example.proxy_vpn.presentation.browser.controller.PermissionController
import com.google.android.material.snackbar.Snackbar
import java.io.File
import timber.log.Timber

/**
 * The context must be an Activity containing the activity_browser_root view, since both entry
 * points cast it and anchor their Snackbars on that view.
 */
class DownloadListener(private val context: Context) :
    android.webkit.DownloadListener, BrowserDataInterface {

    /**
     * Queues a download into the BROWSER_DOWNLOAD_FOLDER_V30 public folder with media scanning
     * allowed and no title. Any exception is only printed, with no message to the user.
     */
    private fun downloadHandler(
        context: Context,
        url: String,
        view: View
    ) {
        try {
            val controller = DownloadController.getController()
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(url)
            val file = File(uri.toString().substringBefore('?'))
            val request = DownloadManager.Request(uri)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            val fileName = file.name
            request.setDestinationInExternalPublicDir(
                BrowserDataInterface.BROWSER_DOWNLOAD_FOLDER_V30,
                fileName
            )
            controller.newDownload(
                fileName,
                BrowserDataInterface.BROWSER_DOWNLOAD_FOLDER_V30
            )
            downloadManager.enqueue(request)
            val bar = Snackbar.make(
                view,
                context.getString(R.string.downloading_file_text),
                Snackbar.LENGTH_SHORT
            )
            bar.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds, records and enqueues one download into the public Downloads folder, titling the
     * notification with the file name. Any failure shows an "Unexpected error" toast and prints
     * the stack trace.
     */
    private fun enqueueDownload(
        context: Context,
        url: String,
        view: View
    ) {
        try {
            if (url.isEmpty()) {
                Toast.makeText(context, "Invalid URL", Toast.LENGTH_SHORT).show()
                return
            }
            Timber.tag("DownloadListener").i("url= %s", url)
            val uri = Uri.parse(url)
            Timber.tag("DownloadListener").i("uri= %s", uri)
            val fileName = File(uri.toString().substringBefore('?')).name
            val folderName = Environment.DIRECTORY_DOWNLOADS
            val controller = DownloadController.getController()
            val request = DownloadManager.Request(uri)
            request.setTitle(fileName)
            request.setDescription("Downloading $fileName...")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(folderName, fileName)
            // DownloadController receives the same name and folder that the request writes to.
            controller.newDownload(fileName, folderName)

            val downloader = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloader.enqueue(request) // enqueue puts the download request in the queue.
            val bar = Snackbar.make(
                view,
                context.getString(R.string.downloading_file_text),
                Snackbar.LENGTH_SHORT
            )
            bar.show()
        } catch (e: Exception) {
            Toast.makeText(context, "Unexpected error", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    private fun getMimeTypeFromUrl(url: String): String {
        var type = "*/*"
        val extension = MimeTypeMap.getFileExtensionFromUrl(url) ?: return type
        val mime = MimeTypeMap.getSingleton()
        type = mime.getMimeTypeFromExtension(extension) ?: "*/*"
        return type
    }

    /**
     * WebView download callback. Only the URL is used; the user agent, content disposition, MIME
     * type and length are ignored.
     */
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val permissionController = PermissionController.getController()
        val view = (context as Activity).findViewById<View>(R.id.activity_browser_root)
        // From Android 10 (Q) on, no storage permission check is made before writing to the public
        // folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            enqueueDownload(context, url, view)
        } else {
            if (permissionController.getStoragePermission(context)) {
                enqueueDownload(context, url, view)
            } else {
                // Without permission nothing is enqueued. The OK action only requests the
                // permission, so the download has to be started again afterwards.
                Snackbar.make(
                    view,
                    context.getString(R.string.require_file_permission_text),
                    Snackbar.LENGTH_SHORT
                )
                    .setAction(
                        context.getString(R.string.ok)
                    ) { permissionController.setStoragePermission(context) }.show()
            }
        }
    }

    /**
     * Uses the same version and permission branching as onDownloadStart, for callers that hold
     * only a URL.
     */
    fun startDownload(url: String) {
        val permissionController = PermissionController.getController()
        val view = (context as Activity).findViewById<View>(R.id.activity_browser_root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            enqueueDownload(context, url, view)
        } else {
            if (permissionController.getStoragePermission(context)) {
                enqueueDownload(context, url, view)
            } else {
                Snackbar.make(
                    view,
                    context.getString(R.string.require_file_permission_text),
                    Snackbar.LENGTH_SHORT
                )
                    .setAction(
                        context.getString(R.string.ok)
                    ) { permissionController.setStoragePermission(context) }.show()
            }
        }

    }
}
