/*
 * Lists the files found directly in the public Downloads directory, each with its name, parent
 * folder and last-modified time, and shows an empty-list message when none exist. onCreate creates
 * the adapter over the shared downloadList, then loadDownloadsFromFolder refills that same list
 * and notifies the adapter, so the adapter has to exist before loading runs. Loading runs once, in
 * onCreate.
 */
package com.example.proxy_vpn.presentation.browser.downloads

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.proxy_vpn.core.extensions.singleClick
import com.example.proxy_vpn.databinding.ActivityDownloadsBinding
import com.example.proxy_vpn.domain.model.DownloadData
import com.example.proxy_vpn.presentation.browser.controller.DownloadController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DownloadsActivity : AppCompatActivity() {

    private val binding by lazy { ActivityDownloadsBinding.inflate(layoutInflater) }
    /**
     * The adapter is handed this exact list instance, so reloads change it in place.
     */
    private val downloadList = ArrayList<DownloadData>()
    private lateinit var adapter: DownloadListAdapter
    private var downloadController: DownloadController? = null

    private fun getFormattedDate(fileTime: Long): String {
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        return sdf.format(Date(fileTime))
    }

    private fun loadDownloadsFromFolder() {
        val downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // listFiles returns null when the directory cannot be listed; then the list stays empty.
        val files = downloadDirectory.listFiles()

        downloadList.clear()
        // Only plain files directly in the folder are added; subdirectories are skipped, not
        // searched.
        files?.forEach { file ->
            if (file.isFile) {
                val download = DownloadData(
                    file.name,
                    file.parent ?: downloadDirectory.path,
                    getFormattedDate(file.lastModified())
                )
                downloadList.add(download)
            }
        }
        // Requires the lateinit adapter to be set already, otherwise an
        // UninitializedPropertyAccessException is thrown.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        downloadController = DownloadController.getController()
        binding.backButton.singleClick {
            finish()
        }

        adapter = DownloadListAdapter(this, binding.listView, downloadList)

        binding.listView.adapter = adapter
        loadDownloadsFromFolder()
        // Evaluated after loading, so it reflects the files just read.
        binding.emptyListMessage.visibility = if (downloadList.isEmpty()) View.VISIBLE else View.GONE

    }
}
