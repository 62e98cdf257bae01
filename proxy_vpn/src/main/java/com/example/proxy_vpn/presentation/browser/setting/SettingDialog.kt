/*
 * Shows a settings dialog that slides in from the bottom, with history, downloads, exit and close
 * actions. The history and downloads actions cast the host context to IBrowser and ask it for its
 * navigation component. They call that component only if it is an INavController, and they dismiss
 * the dialog either way.
 */
package com.example.proxy_vpn.presentation.browser.setting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.proxy_vpn.R
import com.example.proxy_vpn.contract.IBrowser
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.utils.BrowserConst
import com.example.proxy_vpn.databinding.LayoutSettingDialogBinding

class SettingDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so the click setup in onViewCreated depends on that call order.
     */
    private lateinit var binding: LayoutSettingDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it runs before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The modified attributes are set back on the window so the animation and bottom gravity
        // apply. The step is skipped when there is no dialog window.
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.BottomDialogAnimation
            gravity = Gravity.BOTTOM
            dialog?.window?.attributes = this
        }
        binding = LayoutSettingDialogBinding.inflate(inflater, container, false)


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.history.click {
            ((context as? IBrowser)?.provideBrowserComponent(
                BrowserConst.NAVIGATION_COMPONENT
            ) as? IBrowser.INavController)?.showHistory()
            dismiss()
        }
        binding.downloads.click {
            ((context as? IBrowser)?.provideBrowserComponent(
                BrowserConst.NAVIGATION_COMPONENT
            ) as? IBrowser.INavController)?.showDownloads()
            dismiss()
        }
        binding.exitApp.click {
            dismiss()
            // The dialog is dismissed first, and then the host activity is finished.
            requireActivity().finish()
        }
        binding.navFold.click {
            dismiss()
        }
    }


}
