/*
 * Shows the host activity's tabs as a bottom-anchored full-screen dialog and sends the user's
 * choices to the browser's tab controller. onViewCreated finds the controller and the subject on
 * the activity, builds a TabListAdapter over the subject's list, wires the buttons, then attaches
 * itself and refreshes. The subject calls updateQuickView when tabs change. onDestroyView detaches
 * and drops both references, so a later refresh finds no adapter and counts zero tabs.
 */
package com.example.proxy_vpn.presentation.browser.tab

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.proxy_vpn.R
import com.example.proxy_vpn.contract.IBrowser
import com.example.proxy_vpn.contract.ITab
import com.example.proxy_vpn.contract.ITabQuickView
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.utils.BrowserConst
import com.example.proxy_vpn.data.local.bo.TabInfo
import com.example.proxy_vpn.databinding.LayoutTabDialogBinding

/**
 * The tab switcher: every open tab with its preview, a button for a new tab, and a close button
 * per tab. It observes the host (an ITabQuickView.Subject) while its view exists.
 */
class TabQuickViewDialog : DialogFragment(), ITabQuickView.Observer {

    companion object {
        const val TAG = "tab_quick_view"
    }

    private lateinit var binding: LayoutTabDialogBinding
    private var subject: ITabQuickView.Subject? = null
    private var adapter: TabListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigning the edited attributes back to the window applies the bottom gravity and the
        // slide animation.
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.BottomDialogAnimation
            gravity = Gravity.BOTTOM
            dialog?.window?.attributes = this
        }
        binding = LayoutTabDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity()
        val controller = (host as? IBrowser)?.provideBrowserComponent(
            BrowserConst.TAB_COMPONENT
        ) as? IBrowser.ITabController
        val subject = host as? ITabQuickView.Subject
        this.subject = subject

        // The adapter is given the subject's list, or an empty list if the activity is not a
        // subject. A preview is found through the fragment whose tag matches the tab, and is null
        // if that fragment is not an ITab.
        val adapter = TabListAdapter(
            tabs = subject?.provideInfoList() ?: arrayListOf(),
            previewOf = { info ->
                (host.supportFragmentManager.findFragmentByTag(info.tag) as? ITab)?.getTabPreview()
            },
            onSelect = { info ->
                controller?.onTabSelect(info)
                dismiss()
            },
            onClose = { info -> controller?.onTabClose(info) }
        )
        this.adapter = adapter
        binding.tabListRecyclerview.adapter = adapter

        binding.icAddTab.click {
            // The new tab's id is the current time in milliseconds, as a string.
            controller?.onTabCreate(
                TabInfo.create(System.currentTimeMillis().toString(), getString(R.string.new_tab_welcome)),
                false
            )
            dismiss()
        }
        binding.navFold.click { dismiss() }

        subject?.attach(this)
        // This first refresh sets the title. With three tabs, it reads the tabs string followed by
        // "(3)".
        updateQuickView()
    }

    override fun onDestroyView() {
        subject?.detach()
        subject = null
        adapter = null
        super.onDestroyView()
    }

    override fun updateQuickView() {
        adapter?.notifyDataSetChanged()
        val count = subject?.provideInfoList()?.size ?: 0
        binding.itemTitle.text = "${getString(R.string.tabs)} ($count)"
    }
}
