/*
 * Shows the onboarding pages as a list in a RecyclerView adapter that holds one page per
 * OnBoarding item. The hosting screen passes in the whole list through setData, which swaps the
 * list and refreshes every row. The adapter inflates a row binding for each view holder, and
 * bindData then fills it from the item at that position. Each row gets an image loaded
 * asynchronously, an animation, a title drawn with the primary color, and a subtitle.
 */
package com.example.proxy_vpn.presentation.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.setMultiColorText
import com.example.proxy_vpn.databinding.ItemOnBoardingBinding
import com.example.proxy_vpn.domain.model.OnBoarding

class OnBoardingAdapter : RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder>() {

    /**
     * Starts empty, so the item count is 0 until setData is called.
     */
    private var onBoardingList: List<OnBoarding> = mutableListOf()

    inner class OnBoardingViewHolder(private val binding: ItemOnBoardingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(onBoardingItem: OnBoarding) {
            binding.apply {

                val drawable = onBoardingItem.drawable
                // Coil loads the drawable in the background and places it in featureImage when
                // done, so binding returns before the image is shown.
                Coil.imageLoader(featureImage.context).enqueue(
                    ImageRequest.Builder(featureImage.context)
                        .data(drawable)
                        .target(featureImage)
                        .build()
                )

                animOnboarding.apply {
                    setAnimation(onBoardingItem.anim)
                }

                // The title and subtitle are string resource ids resolved against the view's
                // context; the subtitle reusing the title's context resolves the same way.
                val originalText = title.context.getString(onBoardingItem.title)
                title.setMultiColorText(
                    originalText,
                    title.context.getColor(R.color.primary)
                )
                subTitle.text = title.context.getString(onBoardingItem.subTitle)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        val binding =
            ItemOnBoardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnBoardingViewHolder(binding)
    }

    override fun getItemCount(): Int = onBoardingList.size

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        holder.bindData(onBoardingList[position])
    }


    /**
     * Replaces the list reference and redraws all rows; there is no per-item diffing.
     */
    fun setData(onBoardingList: List<OnBoarding>) {
        this.onBoardingList = onBoardingList
        notifyDataSetChanged()
    }

}
