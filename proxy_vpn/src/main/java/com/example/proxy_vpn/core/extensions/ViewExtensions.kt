package com.example.proxy_vpn.core.extensions

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.example.proxy_vpn.R
import com.example.proxy_vpn.databinding.LayoutHistoryItemMenuBinding

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.click(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * singleClick and setDebouncedOnClick drop repeats within 700 ms, debouncedClick within 1500 ms.
 */
fun View.singleClick(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action = action))
}

fun View.setDebouncedOnClick(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action = action))
}

fun View.debouncedClick(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(delayMillis = 1500, action = action))
}

/**
 * Detaches the view from a previous parent first, since a view that still has a parent cannot be
 * added again.
 */
fun ViewGroup.safeAddView(view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
    addView(view)
}

/**
 * Shows the history row menu below this view, shifted in by R.dimen.popup_margin. A tap on an
 * item closes the popup and reports that item's view id.
 */
fun View.showCustomPopupWithMargin(
    binding: LayoutHistoryItemMenuBinding,
    onItemClick: (Int) -> Unit
) {
    val margin = resources.getDimensionPixelSize(R.dimen.popup_margin)
    val popup = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    popup.elevation = margin.toFloat()
    listOf(
        binding.actionOpenInNewTab,
        binding.actionCopyLink,
        binding.actionShare,
        binding.actionDelete
    ).forEach { item ->
        item.setOnClickListener {
            popup.dismiss()
            onItemClick(it.id)
        }
    }
    popup.showAsDropDown(this, -margin, 0, Gravity.END)
}
