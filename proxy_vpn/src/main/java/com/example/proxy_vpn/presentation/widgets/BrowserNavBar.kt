package com.example.proxy_vpn.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.proxy_vpn.databinding.LayoutBottomNavbarBinding

/**
 * The browser's bottom bar: back, forward, home, tabs (with the tab count) and settings. A tap
 * hands the tapped view to the listener, which tells the items apart by view id.
 */
class BrowserNavBar : FrameLayout {

    interface OnNavClickListener {
        fun onItemClick(itemView: View)
    }

    private val binding: LayoutBottomNavbarBinding =
        LayoutBottomNavbarBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnNavClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        binding.apply {
            listOf(navBack, navForward, navHome, navShowTabs, navSetting).forEach { item ->
                item.setOnClickListener { listener?.onItemClick(it) }
            }
        }
    }

    fun setOnNavClickListener(listener: OnNavClickListener?) {
        this.listener = listener
    }

    fun setTabCount(count: Int) {
        binding.navTabsCountTv.text = count.toString()
    }
}
