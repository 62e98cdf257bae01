/*
 * Saves browser images and keeps a persisted list of download records. Both paths in downloadImage
 * end in newDownload, which puts a DownloadData entry at the front of the shared
 * DownloadInterface.DOWNLOAD_LIST and then writes the whole list to PrefUtils.browserDownload. The
 * delete methods also rewrite that preference after changing the list. syncDownloadData works the
 * other way, replacing the list's content with what the preference holds, so records saved earlier
 * can be restored. Instances hold no list of their own, and every instance reads and writes the
 * same static list.
 */
package com.example.proxy_vpn.presentation.browser.controller

import android.app.DownloadManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Base64
import android.view.View

import com.example.proxy_vpn.R
import com.example.proxy_vpn.contract.BrowserDataInterface
import com.example.proxy_vpn.contract.DownloadControllerInterface
import com.example.proxy_vpn.contract.DownloadInterface
import com.example.proxy_vpn.core.utils.DateManager
import com.example.proxy_vpn.core.utils.ListToJson
import com.example.proxy_vpn.core.utils.URLChecker
import com.example.proxy_vpn.domain.model.DownloadData
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

import timber.log.Timber

class DownloadController private constructor() : DownloadControllerInterface,
  BrowserDataInterface {

  companion object {

    private var instance: WeakReference<DownloadController>? = null

    @Synchronized
    fun getController(): DownloadController {

      // Only a weak reference is kept, so once no caller holds the controller a later call builds
      // a new one. No records are lost that way, because they live in the shared list.
      return instance?.get() ?: DownloadController().also { instance = WeakReference(it) }
    }
  }

  private val gson = Gson()



  override fun deleteAllDownloads() {

    DownloadInterface.DOWNLOAD_LIST.clear()

    saveDownloadDataPreference()
  }

  override fun deleteDownload(position: Int) {

    // position indexes the list with the newest entry at 0. An out-of-range value throws
    // IndexOutOfBoundsException before the preference is rewritten.
    DownloadInterface.DOWNLOAD_LIST.removeAt(position)

    saveDownloadDataPreference()
  }

  override fun downloadImage(
    view: View,
    downloadURL: String,
    downloadPath: String,
    downloadManager: DownloadManager
  ) {

    if (URLChecker.isDataImage(downloadURL)) {

      //data image
      val appDirectory = File("${BrowserDataInterface.BROWSER_STORAGE_FOLDER}/$downloadPath")
      // The extension is the text between the first "/" and the first ";", so
      // "data:image/png;base64,..." gives "png".
      val extension = downloadURL.substring(
        downloadURL.indexOf("/") + 1,
        downloadURL.indexOf(";")
      )
      val fileName =
        "${System.currentTimeMillis()}.$extension"
      val file = File(appDirectory, fileName)

      try {

        if (appDirectory.exists().not()) {

          appDirectory.mkdirs()
        }

        if (file.exists().not()) {

          file.createNewFile()
        }

        // Everything after the first comma is the Base64 payload, and a malformed payload makes
        // decode throw IllegalArgumentException.
        val dataPart = downloadURL.substring(downloadURL.indexOf(",") + 1)
        val imageBytes = Base64.decode(dataPart, Base64.DEFAULT)
        FileOutputStream(file).use { it.write(imageBytes) }

        MediaScannerConnection.scanFile(
          view.context, arrayOf("$file"), null
        ) { _: String, _: Uri -> }

        // The entry is recorded only after the bytes are written. On IOException or a malformed
        // payload (IllegalArgumentException) nothing is added.
        newDownload(fileName, downloadPath)

        val snackbar = Snackbar.make(
          view, view.context.getString(R.string.download_completed_text),
          Snackbar.LENGTH_SHORT
        )
        snackbar.setAction(view.context.getString(R.string.ok)) {}.show()


      } catch (e: Exception) {
        // Only I/O and decoding failures turn into the failure snackbar; any other exception
        // propagates to the caller.
        if (e !is IOException && e !is IllegalArgumentException) throw e

        val snackbar = Snackbar.make(
          view, view.context.getString(R.string.download_failed_text),
          Snackbar.LENGTH_SHORT
        )
        snackbar.setAction(view.context.getString(R.string.ok)) {}.show()

      }

    } else {
      //Normal URL
      val imgUrl = Uri.parse(downloadURL)
      val fileName = File(imgUrl.toString().substringBefore('?')).name
      val request = DownloadManager.Request(imgUrl)

      request.allowScanningByMediaScanner()
      request.setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
      )

      request.setDestinationInExternalPublicDir(
        downloadPath,
        fileName
      )

      // The record is added when the request is queued, before DownloadManager has fetched
      // anything, so it stays listed even if the download later fails.
      newDownload(fileName, downloadPath)

      downloadManager.enqueue(request)

      val snackbar = Snackbar.make(
        view, view.context.getString(R.string.downloading_image_text),
        Snackbar.LENGTH_SHORT
      )
      snackbar.show()
    }
  }

  override fun getDownloadList(): ArrayList<DownloadData> {

    return DownloadInterface.DOWNLOAD_LIST
  }

  override fun newDownload(
    downloadFileName: String,
    downloadFolder: String
  ) {

    val date = DateManager.getDate()

    val downloadData = DownloadData(
      downloadFileName,
      downloadFolder,
      date
    )

    // Inserting at index 0 keeps the list ordered newest first.
    DownloadInterface.DOWNLOAD_LIST.add(0, downloadData)

    saveDownloadDataPreference()
  }

  override fun saveDownloadDataPreference() {

    // An empty list is stored as the marker "NO_DOWNLOAD" rather than as JSON, and
    // syncDownloadData skips that marker.
    PrefUtils.browserDownload = when {
      DownloadInterface.DOWNLOAD_LIST.isEmpty() -> {
        "NO_DOWNLOAD"
      }

      else -> {
        ListToJson.getJson(DownloadInterface.DOWNLOAD_LIST)
      }
    }
  }

  override fun syncDownloadData() {

    val downloadListString = PrefUtils.browserDownload

    Timber.d("DownloadData: browserDownload: $downloadListString")
    if (!downloadListString.isNullOrEmpty() && downloadListString != "NO_DOWNLOAD") {
      try {
        val downloadListType = object : TypeToken<ArrayList<DownloadData>>() {}.type
        // Parsing into a new list first means a JsonSyntaxException leaves the current list
        // untouched; its content is replaced only on success.
        val newList: ArrayList<DownloadData> = gson.fromJson(
          downloadListString,
          downloadListType
        )

        DownloadInterface.DOWNLOAD_LIST.clear()
        DownloadInterface.DOWNLOAD_LIST.addAll(newList)
      } catch (e: JsonSyntaxException) {
        Timber.e("DownloadData: Failed to parse download list JSON: ${e.message}")
      }
    }
  }
}
