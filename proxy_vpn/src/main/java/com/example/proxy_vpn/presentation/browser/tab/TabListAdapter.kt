/*
 * Reads the host's tab list at bind time, so each row reflects the list as it is when drawn. The
 * preview and the two click actions come from lambdas the host passes in, and no state is kept
 * here.
 */
package com.example.proxy_vpn.presentation.browser.tab

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.data.local.bo.TabInfo
import com.example.proxy_vpn.databinding.LayoutTabItemBinding

/**
 * Rows of the tab switcher over the host's live tab list; the host refreshes it through
 * notifyDataSetChanged. A tap on a row selects its tab, the close button closes it.
 */
class TabListAdapter(
    private val tabs: List<TabInfo>,
    private val previewOf: (TabInfo) -> Bitmap?,
    private val onSelect: (TabInfo) -> Unit,
    private val onClose: (TabInfo) -> Unit
) : RecyclerView.Adapter<TabListAdapter.TabViewHolder>() {

    /**
     * Each holder wraps one layout_tab_item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding =
            LayoutTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // The position must be valid in the host list at this moment, so the host must call
        // notifyDataSetChanged after every change to it.
        holder.bind(tabs[position])
    }

    override fun getItemCount(): Int = tabs.size

    inner class TabViewHolder(
        private val binding: LayoutTabItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: TabInfo) {
            // A blank or missing title falls back to the URI text; with neither, the row shows an
            // empty title.
            binding.itemTitle.text =
                info.title?.takeIf { it.isNotBlank() } ?: info.uri?.toString().orEmpty()
            // A null preview clears any image left by a recycled row.
            binding.tabPreview.setImageBitmap(previewOf(info))
            // The listeners are set again on each bind, so a recycled holder always acts on the
            // tab it shows now.
            binding.tabWrapper.click { onSelect(info) }
            binding.itemCloseButton.click { onClose(info) }
        }
    }
}
