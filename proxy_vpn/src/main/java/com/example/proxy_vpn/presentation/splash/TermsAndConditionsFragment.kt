/*
 * Shows the terms summary with tappable privacy and terms links. On the agree button, it stores
 * acceptance in PrefUtils and moves to the splash fragment. StartingActivity reads that same flag
 * to choose its start destination, so later launches skip this screen.
 */
package com.example.proxy_vpn.presentation.splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.formatFreeTrialFooter
import com.example.proxy_vpn.core.extensions.singleClick
import com.example.proxy_vpn.core.utils.Utils
import com.example.proxy_vpn.databinding.FragmentTermsAndConditionsBinding
import com.github.shadowsocks.preference.PrefUtils
import timber.log.Timber

class TermsAndConditionsFragment : Fragment() {

    private lateinit var binding: FragmentTermsAndConditionsBinding
    private var context: Context? = null

    private fun navigateToSplash() {
        val navController = findNavController()
        // Navigating only from this destination avoids calling an action that the current
        // destination does not have, which the Navigation library rejects with an exception. This
        // can happen, for example, after a second tap once the splash screen is already showing.
        if (navController.currentDestination?.id == R.id.termsAndConditionsFragment) {
            navController.navigate(R.id.action_termsAndConditionsFragment_to_splashFragment)
        } else {
            Timber.e("Navigation action cannot be found from the current destination")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTermsAndConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCheckbox.formatFreeTrialFooter(
            getString(R.string.terms_and_conditions_summary),
            onPrivacyClick = {
                Utils.openPrivacyPolicy(requireContext())
            },
            onTermsClick = {
                Utils.openTermsAndConditions(requireContext())
            }
        )

        binding.btnAgreeAndContinue.singleClick {
            // The flag is written before navigating, so acceptance is kept even if navigation is
            // skipped.
            PrefUtils.setHasTermsAndConditionsAccepted(true)

            navigateToSplash()
        }
    }
}
