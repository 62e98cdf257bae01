/*
 * Shows a grid of WebSite entries in a RecyclerView, each cell with a title and either a logo
 * resource or a one-letter placeholder. Items enter only through appendDataList into a list the
 * adapter owns. onBindViewHolder reads that list by position, and taps go to the optional
 * listener.
 */
package com.example.proxy_vpn.presentation.browser.frontpage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.databinding.LayoutGridItemBinding
import com.example.proxy_vpn.domain.model.WebSite

class SiteAdapterV2(private val context: Context) :
    RecyclerView.Adapter<SiteAdapterV2.SiteViewHolder>() {

    private val dataList: MutableList<WebSite> = mutableListOf()

    var listener: OnSiteItemClickListener? = null

    /**
     * Adds to the end and keeps earlier items, so passing the same list twice shows every site
     * twice.
     */
    fun appendDataList(list: List<WebSite>) {
        dataList.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        val binding =
            LayoutGridItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SiteViewHolder, position: Int) {
        val currentItem = dataList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount() = dataList.size

    inner class SiteViewHolder(
        private val binding: LayoutGridItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: WebSite) {
            binding.apply {

                itemTitle.setText(entity.name)

                if (entity.logo != null) {
                    itemImage.setIconResId(entity.logo)
                } else {
                    // The icon is cleared first because holders are recycled, and a cell that last
                    // showed a logo would otherwise keep it.
                    itemImage.setIconResId(null)
                    // Uses the first character of the name, for example "Maps" gives "M". An empty
                    // name falls back to "E".
                    itemImage.setName(entity.name.firstOrNull()?.toString() ?: "E")
                }
            }

            // The listener is read at tap time, so it can be set after binding. A null listener
            // makes taps do nothing.
            itemView.click {
                listener?.onSiteItemClick(entity)
            }
        }
    }

    interface OnSiteItemClickListener {
        fun onSiteItemClick(webSite: WebSite)
    }
}
