/*
 * Shows a premium plan picker with three cards (basic, popular, best value), of which one is
 * highlighted at a time. Each select method restyles all three cards together. The chosen card
 * gets the outlined background, a white title on the rounded top background and a visible tick.
 * The other two get the light blue background, a blue title, an empty title background and a
 * hidden tick. The current choice lives only in this view styling and is never passed to the view
 * model.
 */
package com.calnotec.ndproxy.presentation.views.core.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.databinding.FragmentPremiumBinding
import com.calnotec.ndproxy.presentation.utilz.extensions.beGone
import com.calnotec.ndproxy.presentation.utilz.extensions.beVisible
import com.calnotec.ndproxy.presentation.utilz.extensions.click
import com.calnotec.ndproxy.presentation.utilz.extensions.setColor
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PremiumFragment : Hilt_PremiumFragment<FragmentPremiumBinding,PremiumUiState, PremiumViewModel>() {

    /**
     * Scoped to this fragment, so the view model lasts only as long as this screen.
     */
    override val viewModel: PremiumViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPremiumBinding
        get() = FragmentPremiumBinding::inflate

    override fun initViews() {
        super.initViews()
        // Popular is applied on setup so the screen opens with one card already chosen, whatever
        // styling the layout declares.
        selectPopular()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        binding.apply {
            basicBackground.click { selectBasic() }
            popularBackground.click { selectPopular() }
            bestBackground.click { selectBestValue() }
            // The dismiss button goes back the same way as the system back action.
            dismiss.click { onBackPressed() }
        }
    }

    /**
     * Every select method must set the background, title color, title background and tick of all
     * three cards. If one view were skipped, it would keep the previous selection's style and two
     * cards could look selected.
     */
    private fun selectBasic() {
        binding.apply {
            basicBackground.setBackgroundResource(R.drawable.primary_outline_background)
            popularBackground.setBackgroundResource(R.drawable.light_blue_background_8_sdp)
            bestBackground.setBackgroundResource(R.drawable.light_blue_background_8_sdp)
            basicTitle.setColor(R.color.white); bestTitle.setColor(R.color.blue); popTitle.setColor(R.color.blue)
            basicTitle.setBackgroundResource(R.drawable.top_round_background_8_sdp)
            // The empty drawable removes the rounded header left on a title by an earlier
            // selection.
            bestTitle.setBackgroundResource(R.drawable.ic_empty); popTitle.setBackgroundResource(R.drawable.ic_empty)
            basicTick.beVisible(); bestTick.beGone(); popTick.beGone()
        }
    }

    private fun selectPopular() {
        binding.apply {
            basicBackground.setBackgroundResource(R.drawable.light_blue_background_8_sdp)
            popularBackground.setBackgroundResource(R.drawable.primary_outline_background)
            bestBackground.setBackgroundResource(R.drawable.light_blue_background_8_sdp)
            basicTitle.setColor(R.color.blue) ;bestTitle.setColor(R.color.blue); popTitle.setColor(R.color.white)
            basicTitle.setBackgroundResource(R.drawable.ic_empty); bestTitle.setBackgroundResource(R.drawable.ic_empty)
            popTitle.setBackgroundResource(R.drawable.top_round_background_8_sdp)
            basicTick.beGone() ;bestTick.beGone() ; popTick.beVisible()
        }
    }

    private fun selectBestValue() {
        binding.apply {
            basicBackground.setBackgroundResource(R.drawable.light_blue_background_8_sdp)
            popularBackground.setBackgroundResource(R.drawable.light_blue_background_8_sdp)
            bestBackground.setBackgroundResource(R.drawable.primary_outline_background)
            basicTitle.setColor(R.color.blue); bestTitle.setColor(R.color.white); popTitle.setColor(R.color.blue)
            basicTitle.setBackgroundResource(R.drawable.ic_empty)
            bestTitle.setBackgroundResource(R.drawable.top_round_background_8_sdp)
            popTitle.setBackgroundResource(R.drawable.ic_empty)
            basicTick.beGone() ;bestTick.beVisible(); popTick.beGone()
        }
    }
}
