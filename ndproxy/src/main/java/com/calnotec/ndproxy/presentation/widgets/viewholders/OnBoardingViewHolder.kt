/*
 * Binds one onboarding page: Coil loads its image asynchronously, and the title and subtitle are
 * read as string resource IDs and resolved through the view's context.
 */
package com.calnotec.ndproxy.presentation.widgets.viewholders

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.calnotec.ndproxy.databinding.OnBoardingItemBinding
import com.calnotec.ndproxy.domain.model.OnBoarding

class OnBoardingViewHolder(private val binding: OnBoardingItemBinding):RecyclerView.ViewHolder(binding.root)
{
    fun bindData(
        onBoardingItem: OnBoarding
    ){
        binding.apply {
            Coil.imageLoader(featureImage.context).enqueue(
                ImageRequest.Builder(featureImage.context).data(onBoardingItem.drawable).target(featureImage).build()
            )
            title.text = title.context.getString(onBoardingItem.title)
            subTitle.text = title.context.getString(onBoardingItem.subTitle)
        }
    }
}
