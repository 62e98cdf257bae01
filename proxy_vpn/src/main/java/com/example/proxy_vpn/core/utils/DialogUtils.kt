/*
 * Shows a confirmation dialog for deleting all history, sized to 85% of the screen width over a
 * transparent window background; only the delete button runs the callback, after closing the
 * dialog.
 */
package com.example.proxy_vpn.core.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.databinding.DialogDeleteAllHistoryBinding

fun Activity.showDeleteAllHistoryDialog(onDelete: () -> Unit) {
    val binding by lazy { DialogDeleteAllHistoryBinding.inflate(layoutInflater) }

    val dialog = Dialog(this).apply {
        // The back key and outside taps do not close the dialog, so only its two buttons can.
        setCancelable(false)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // For example, a 1080-pixel-wide screen gives a 918-pixel-wide dialog.
    val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
    dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

    binding.btnCancel.click {
        dialog.dismiss()
    }

    binding.btnDelete.click {
        dialog.dismiss()
        onDelete()
    }

    dialog.show()
}
