/*
 * Shows languages as a searchable list where one row is highlighted as selected. The language
 * passed to the constructor starts as the selection. Tapping a row sends that language to the
 * callback, stores it as the current selection and redraws all rows, so only the matching code is
 * highlighted. filter reassigns filteredList to either the full list or a subset, without copying.
 */
package com.example.proxy_vpn.presentation.languages

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.databinding.ItemLanguageBinding
import com.github.shadowsocks.preference.LanguageModel

class LanguagesAdapter(
    selectedLanguage: LanguageModel,
    private val selectedLanguageCallback: (LanguageModel) -> Unit
) : RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {

    private var languageList: List<LanguageModel> = ArrayList()
    private var filteredList: List<LanguageModel> = ArrayList()
    /**
     * Selection is compared by languageCode, so a different object with the same code is still
     * highlighted.
     */
    private var currentSelected: LanguageModel = selectedLanguage

    @SuppressLint("NotifyDataSetChanged")
    fun setLanguageList(languageList: List<LanguageModel>) {
        this.languageList = languageList
        filteredList = languageList
        notifyDataSetChanged()
    }

    fun filter(query: String,visibility: (emptyState:Boolean) -> Unit) {
        // An empty query restores the full list itself, not a copy.
        filteredList = if (query.isEmpty()) {
            languageList
        } else {
            languageList.filter {
                // Both sides are lowercased, so a query "EN" matches "English".
                it.languageName.lowercase().contains(query.lowercase())
            }
        }
        notifyDataSetChanged()
        // This runs after the rebind is requested and receives true when no language matched.
        visibility.invoke(filteredList.isEmpty())
    }

    override fun getItemCount() = filteredList.size

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = filteredList[position]
        holder.bindData(item, currentSelected) {
            selectedLanguageCallback.invoke(it)
            // The selection is stored before the redraw so that rebound rows compare against the
            // new language.
            currentSelected = it
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(view)
    }

    inner class LanguageViewHolder(
        private val binding: ItemLanguageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(
            language: LanguageModel,
            selectedLang: LanguageModel,
            selectedLanguage: (language: LanguageModel) -> Unit
        ) {
            binding.apply {

                // Flag is loaded without hardware bitmaps
                val imageLoader = Coil.imageLoader(languageImage.context)
                val request = ImageRequest.Builder(languageImage.context)
                    .data(language.flagDrawable)
                    .target(languageImage)
                    .allowHardware(false)
                    .build()
                imageLoader.enqueue(request)

                languageName.text = language.languageName

                languageLocalName.text = "(${language.languageLocalName})"

                // Only the row whose code equals the current selection gets the highlighted
                // background and filled radio icon. Every other row is reset, which clears
                // leftover styling from a recycled view.
                if (language.languageCode == selectedLang.languageCode) {
                    root.setBackgroundResource(R.drawable.gradient_round_8_sdp)
                    checked.setImageResource(R.drawable.ic_radio_on)
                } else {
                    root.setBackgroundResource(R.drawable.light_blue_background_alt_8_sdp)
                    checked.setImageResource(R.drawable.ic_radio_off)
                }

                root.click {
                    selectedLanguage.invoke(language)
                }
            }
        }
    }
}
