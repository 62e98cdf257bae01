/*
 * Renders browsing history as one flat list that mixes date header rows with entry rows, fed
 * through ListAdapter submissions and diffed by DiffCallback. getItemViewType picks the row kind
 * from which field of HistoryItem is set and uses layout resource ids as view type values.
 * onCreateViewHolder inflates the matching binding. Entry rows send row taps to itemClickListener
 * and open a popup menu from the more icon, whose selection goes to menuItemClickListener.
 */
package com.example.proxy_vpn.presentation.browser.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.showCustomPopupWithMargin
import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.databinding.LayoutHistoryHeaderBinding
import com.example.proxy_vpn.databinding.LayoutHistoryItemBinding
import com.example.proxy_vpn.databinding.LayoutHistoryItemMenuBinding
import com.example.proxy_vpn.domain.model.HistoryItem

class HistoryAdapter(
    private val itemClickListener: (History) -> Unit,
    private val menuItemClickListener: OnHistoryMenuItemClickListener,
) : ListAdapter<HistoryItem, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // Date wins, so an item with both date and history set becomes a header. An item with
        // neither throws, so every submitted item must carry at least one.
        return if (item.date != null) R.layout.layout_history_header
        else if (item.history != null) R.layout.layout_history_item
        else throw IllegalStateException("Invalid data at position $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_history_header -> {
                val binding = LayoutHistoryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            R.layout.layout_history_item -> {
                val binding = LayoutHistoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HistoryViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The holder type always matches the view type chosen above, and the null-safe lets skip
        // binding instead of failing.
        if (holder is HeaderViewHolder) {
            item.date?.let(holder::bind)
        } else if (holder is HistoryViewHolder) {
            item.history?.let(holder::bind)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
        override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            // Identity pairs the history id with the date. Two headers match when their dates are
            // equal (both ids null), and two entries match by id when both dates are null.
            return (oldItem.history?.id == newItem.history?.id && oldItem.date == newItem.date)
        }

        override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            // Once items match, full equality decides whether the row must be rebound.
            return oldItem == newItem
        }
    }

    inner class HeaderViewHolder(
        private val binding: LayoutHistoryHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(date: String) {
            binding.headerTitle.setText(date)
        }
    }

    inner class HistoryViewHolder(
        private val binding: LayoutHistoryItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(history: History) {
            binding.apply {

                historyTitle.setText(history.title)
                historyUrl.setText(history.url)

                // Handlers are set again on every bind, so a recycled view always reports the
                // history it currently shows.
                root.click { itemClickListener.invoke(history) }

                icMore.click {
                    // A new menu binding is inflated on each tap, using the tapped view's context.
                    val menuBinding = LayoutHistoryItemMenuBinding.inflate(
                        LayoutInflater.from(it.context)
                    )
                    // The popup hands back the chosen menu id, which is forwarded together with
                    // this row's history.
                    it.showCustomPopupWithMargin(menuBinding) { id ->
                        menuItemClickListener.onMenuItemSelected(history, id)
                    }
                }
            }
        }
    }

    interface OnHistoryMenuItemClickListener {
        fun onMenuItemSelected(history: History, menuId: Int)
    }
}
