/*
 * Feeds a list of onboarding items into a RecyclerView with no filtering or selection. setData
 * replaces the whole list and refreshes the view. Each position binds its item to an
 * OnBoardingViewHolder built from a freshly inflated item layout.
 */
package com.calnotec.ndproxy.presentation.widgets.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnotec.ndproxy.databinding.OnBoardingItemBinding
import com.calnotec.ndproxy.domain.model.OnBoarding
import com.calnotec.ndproxy.presentation.widgets.viewholders.OnBoardingViewHolder
import java.util.ArrayList

class OnBoardingAdapter : RecyclerView.Adapter<OnBoardingViewHolder>() {
    /**
     * Stays empty until setData is called, so no pages appear before then.
     */
    private var onBoardingList: List<OnBoarding> = ArrayList<OnBoarding>()

    fun setData(onBoardingList: List<OnBoarding>) {
        this.onBoardingList = onBoardingList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        return OnBoardingViewHolder(
            OnBoardingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return onBoardingList.size
    }


    /**
     * Positions are bounded by getItemCount, so they index within the current list.
     */
    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        holder.bindData(onBoardingList[position])
    }
}
