/*
 * Shows the about screen. It inflates its binding, fills in the app version text, and pops the
 * navigation back stack when the back icon is tapped.
 */
package com.example.proxy_vpn.presentation.fragments.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.getVersionName
import com.example.proxy_vpn.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {

    private lateinit var binding: FragmentAboutBinding
    /**
     * Set in onAttach, which runs before onCreateView and onViewCreated, so it is ready when the
     * version text is built.
     */
    private lateinit var context: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The version name from the getVersionName extension is formatted into the app_version
        // string.
        binding.tvAppVersion.text = getString(R.string.app_version, context.getVersionName())

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.icBack.click {
            // Returns to the previous destination in the navigation graph.
            findNavController().popBackStack()
        }
    }
}
