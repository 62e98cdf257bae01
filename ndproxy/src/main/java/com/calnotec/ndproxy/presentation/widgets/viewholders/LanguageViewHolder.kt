/*
 * Fills one row of a language picker. The row shows the flag, the name and the local name, marks
 * the row whose code matches the current selection, and passes the row's language to the callback
 * on click. Because rows are recycled, each bind sets the background, the check mark and the click
 * handler again, so a row never keeps state from an earlier language.
 */
package com.calnotec.ndproxy.presentation.widgets.viewholders

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.databinding.LanguageItemBinding
import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.presentation.utilz.extensions.beInVisible
import com.calnotec.ndproxy.presentation.utilz.extensions.beVisible
import com.calnotec.ndproxy.presentation.utilz.extensions.click

class LanguageViewHolder(private val binding: LanguageItemBinding):RecyclerView.ViewHolder(binding.root)
{
    fun bindData(
        language: LanguageModel,
        selectedLang: LanguageModel,
        selectedLanguage:(LanguageModel)->Unit
    ){
        Log.d("TAG", "bindData: $selectedLang")
        binding.apply {
            // Coil loads the flag asynchronously into the image view, using whatever flagDrawable
            // holds as the request data.
            Coil.imageLoader(languageImage.context).enqueue(
                ImageRequest.Builder(languageImage.context).data(language.flagDrawable).target(languageImage).build()
            )
            languageName.text = language.languageName
            languageLocalName.text = "(${language.languageLocalName})"
            // Languages are matched by code, not by object identity, so a separate instance with
            // the same code still shows as selected.
            if (language.languageCode == selectedLang.languageCode) {
                root.setBackgroundResource(R.drawable.gradient_round_8_sdp)
                checked.beVisible()
            } else {
                root.setBackgroundResource(R.drawable.light_blue_background_alt_8_sdp)
                // The check mark is made invisible in the else branch, so a recycled row drops the
                // mark it had for an earlier language.
                checked.beInVisible()
            }
            // The handler reports this row's language. Updating the selection and rebinding is
            // left to the callback's owner.
            root.click {
                selectedLanguage(language)
            }
        }
    }
}
