package com.example.proxy_vpn.presentation.browser.downloads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.example.proxy_vpn.R
import com.example.proxy_vpn.domain.model.DownloadData
import java.io.File
import timber.log.Timber

/**
 * Rows of item_download over list, which the caller owns and refills. A tap on a row opens the
 * file with another app through the FileProvider; the delete button removes the file and its row.
 */
class DownloadListAdapter(
    private val context: Context,
    listView: ListView,
    private val list: ArrayList<DownloadData>
) : BaseAdapter() {

    init {
        listView.setOnItemClickListener { _, _, position, _ ->
            if (position in list.indices) openFile(list[position])
        }
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): DownloadData = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_download, parent, false)
        val item = list[position]
        view.findViewById<TextView>(R.id.downloadFileNameText).text = item.downloadFileName
        view.findViewById<TextView>(R.id.downloadFolderText).text =
            "${File(item.downloadFolder).name}  ${item.downloadDate}"
        view.findViewById<View>(R.id.deleteDownloadFileButton).setOnClickListener {
            deleteFile(item)
        }
        return view
    }

    /**
     * Folders recorded by the browser are relative to the shared storage root; folders read from
     * disk are absolute.
     */
    private fun fileOf(item: DownloadData): File {
        val folder = File(item.downloadFolder)
        val dir = if (folder.isAbsolute) folder
        else File(Environment.getExternalStorageDirectory(), item.downloadFolder)
        return File(dir, item.downloadFileName)
    }

    private fun deleteFile(item: DownloadData) {
        val file = fileOf(item)
        // The row stays when the file is there but cannot be deleted.
        if (file.exists() && !file.delete()) {
            Timber.tag("DownloadListAdapter").w("could not delete %s", file.path)
            return
        }
        list.remove(item)
        notifyDataSetChanged()
    }

    private fun openFile(item: DownloadData) {
        val file = fileOf(item)
        try {
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(
                Intent.createChooser(intent, context.getString(R.string.open_file_text))
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.no_app_available, Toast.LENGTH_SHORT).show()
        } catch (e: IllegalArgumentException) {
            // The file lies outside the paths the FileProvider shares.
            Timber.tag("DownloadListAdapter").w(e, "cannot share %s", file.path)
            Toast.makeText(context, R.string.no_app_available, Toast.LENGTH_SHORT).show()
        }
    }
}
