/*
 * Extension functions on Activity that build and show the app's dialogs: a feedback form and a
 * rating prompt as bottom sheets, and plain dialogs for exit, disconnect, lost internet, failed
 * connection, notification permission and a timed "disconnecting" notice. Each function inflates
 * its own view binding, shows the dialog at once, then wires button clicks that dismiss it and,
 * where offered, run the caller's lambda. No state is shared between the functions, so every call
 * creates a new dialog and calling one twice stacks two. The plain dialogs get the same window
 * setup: a transparent background and a width of 85% of the screen with wrap-content height.
 */
package com.calnotec.ndproxy.presentation.widgets.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.databinding.DisconnectBottomSheetDialogBinding
import com.calnotec.ndproxy.databinding.DisconnectingDialogBinding
import com.calnotec.ndproxy.databinding.ExitDialogBinding
import com.calnotec.ndproxy.databinding.FailedToConnectDialogBinding
import com.calnotec.ndproxy.databinding.FeedBackDialogBinding
import com.calnotec.ndproxy.databinding.NoInternetConnectionDialogBinding
import com.calnotec.ndproxy.databinding.NotificationPermissionDialogBinding
import com.calnotec.ndproxy.databinding.RatingBottomSheetDialogBinding
import com.calnotec.ndproxy.presentation.utilz.extensions.beGone
import com.calnotec.ndproxy.presentation.utilz.extensions.beVisible
import com.calnotec.ndproxy.presentation.utilz.extensions.click
import com.calnotec.ndproxy.presentation.utilz.extensions.isInternetAvailable
import com.calnotec.ndproxy.presentation.utilz.extensions.openUrl
import com.calnotec.ndproxy.presentation.utilz.extensions.singleClick
import com.calnotec.ndproxy.presentation.utilz.extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

fun Activity.sendFeedbackDialog(feedback: (String) -> Unit) {
    // Holds the category text to send; an empty value means no category is chosen yet, and the
    // send handler treats it that way.
    var messageToBeSent = ""
    val bottomSheetDialog = BottomSheetDialog(this@sendFeedbackDialog, R.style.BottomSheetDialog)
    val binding = FeedBackDialogBinding.inflate(layoutInflater)
    bottomSheetDialog.setContentView(binding.root)
    bottomSheetDialog.show()

    // Resizing the window keeps the typed-message field above the soft keyboard.
    bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // Getting views
    val radioButtons = arrayOf(
        binding.connectivityRadio,
        binding.locationRadio,
        binding.crashRadio,
        binding.otherRadio
    )
    // Enable/disable radio button
    val enableDisableFunction: (position: Int) -> Unit = { position ->
        for (i in radioButtons.indices) {
            // The position is an index into radioButtons, so 2 checks crashRadio and unchecks the
            // other three; a value outside 0..3 would uncheck all of them.
            if (i == position) {
                radioButtons[i].setImageResource(R.drawable.ic_radio_checked)
            } else {
                radioButtons[i].setImageResource(R.drawable.ic_radio_unchecked)
            }
        }
    }

    binding.connectivityIssue.click {
        enableDisableFunction(0)
        messageToBeSent = getString(R.string.connectivity_issue)
        // Hiding the free-text field matters because the send handler checks its visibility first
        // to decide which rule applies.
        binding.message.beGone()
    }

    binding.locationIssue.click {
        enableDisableFunction(1)
        messageToBeSent = getString(R.string.location_missing)
        binding.message.beGone()
    }

    binding.crashIssue.click {
        enableDisableFunction(2)
        messageToBeSent = getString(R.string.app_crash)
        binding.message.beGone()
    }

    binding.otherIssue.click {
        enableDisableFunction(3)
        // "Other" clears any earlier category, so sending now depends only on the typed text.
        messageToBeSent = ""
        // The zoom plays only on the hidden-to-visible change, so tapping "Other" again does not
        // replay it.
        if (!binding.message.isVisible) {
            binding.message.startAnimation(
                AnimationUtils.loadAnimation(
                    this@sendFeedbackDialog,
                    R.anim.zoom_in
                )
            )
        }
        binding.message.beVisible()

    }

    // With the text field visible, its trimmed text must be non-empty: "   " trims to "" and shows
    // the describe-issue toast. Otherwise a category string must already be set. On success the
    // sheet is dismissed before the feedback lambda receives the message.
    binding.sendFeedback.click {
        if (binding.message.isVisible) {
            messageToBeSent = binding.message.text.trim().toString()
            if (messageToBeSent.isEmpty()) {
                toast(R.string.describe_issue_in_app)
            } else {
                bottomSheetDialog.dismiss()
                feedback.invoke(messageToBeSent)
            }
        } else if (messageToBeSent.isEmpty()) {
            toast(R.string.select_issue_category)
        } else {
            bottomSheetDialog.dismiss()
            feedback.invoke(messageToBeSent)
        }
    }

    binding.dismiss.click {
        bottomSheetDialog.dismiss()
    }

}

fun Activity.rateUSDialog(openFeedBack: () -> Unit) {
    val bottomSheetDialog = BottomSheetDialog(this@rateUSDialog, R.style.BottomSheetDialog)
    val binding = RatingBottomSheetDialogBinding.inflate(layoutInflater)
    bottomSheetDialog.setContentView(binding.root)
    bottomSheetDialog.show()

    val appIcon = R.drawable.ic_rating_feature_image
    // Coil loads the drawable into ratingVector asynchronously; enqueue returns at once and the
    // image appears when loading finishes.
    val imageLoader = Coil.imageLoader(binding.ratingVector.context)
    val request = ImageRequest.Builder(binding.ratingVector.context)
        .data(appIcon)
        .target(binding.ratingVector)
        .build()
    imageLoader.enqueue(request)

    binding.dismiss.click {
        bottomSheetDialog.dismiss()
    }
    binding.ratingBar.setOnRatingChangeListener { _, rating, fromUser ->
        if (fromUser){
        if (rating < 4.0f) {
            bottomSheetDialog.dismiss(); openFeedBack.invoke()

        } else {
            bottomSheetDialog.dismiss();openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }}; Log.d("TAG", "rateUSDialog: $rating")}
}

fun Activity.exitDialog(finish: () -> Unit) {
    val dialog = Dialog(this)
    val binding = ExitDialogBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val displayMetrics = resources.displayMetrics
    // On a screen 1080 px wide this gives 918 px; the height follows the content.
    val dialogWidth = (displayMetrics.widthPixels * 0.85).toInt()
    val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.window?.setLayout(dialogWidth, dialogHeight)

    binding.cancel.click { dialog.dismiss() }
    // singleClick keeps repeated taps from running finish more than once; the caller's lambda runs
    // before the dialog is dismissed.
    binding.exitNow.singleClick { finish.invoke(); dialog.dismiss() }
}

fun Activity.disconnectDialog(disconnectClick: () -> Unit) {
    val dialog = Dialog(this)
    val binding = DisconnectBottomSheetDialogBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val displayMetrics = resources.displayMetrics
    val dialogWidth = (displayMetrics.widthPixels * 0.85).toInt()
    val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.window?.setLayout(dialogWidth, dialogHeight)


    // The caller's disconnect lambda runs first, then the dialog closes.
    binding.disconnect.click { disconnectClick.invoke(); dialog.dismiss() }
    binding.notNow.click { dialog.dismiss() }
}

fun Activity.noInternetConnectionDialog(retry: () -> Unit, ) {
    val dialog = Dialog(this)
    val binding = NoInternetConnectionDialogBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val displayMetrics = resources.displayMetrics
    val dialogWidth = (displayMetrics.widthPixels * 0.85).toInt()
    val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.window?.setLayout(dialogWidth, dialogHeight)

    // The dialog closes and retry runs only when isInternetAvailable reports a connection;
    // otherwise the tap does nothing and the dialog stays open.
    binding.tryAgain.singleClick { if (isInternetAvailable())
    {dialog.dismiss(); retry.invoke() } }
    binding.cancel.singleClick { dialog.dismiss() }
}

fun Activity.connectionFailedDialog(retry: () -> Unit, ) {
    val dialog = Dialog(this)
    val binding = FailedToConnectDialogBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val displayMetrics = resources.displayMetrics
    val dialogWidth = (displayMetrics.widthPixels * 0.85).toInt()
    val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.window?.setLayout(dialogWidth, dialogHeight)

    // Unlike the no-internet dialog, retry runs here without any connectivity check.
    binding.tryAgain.click { retry.invoke(); dialog.dismiss() }
    binding.cancel.click { dialog.dismiss() }
}

fun Activity.notificationPermissionDialog(retry: () -> Unit, ) {
    val dialog = Dialog(this)
    val binding = NotificationPermissionDialogBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val displayMetrics = resources.displayMetrics
    val dialogWidth = (displayMetrics.widthPixels * 0.85).toInt()
    val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.window?.setLayout(dialogWidth, dialogHeight)

    // The lambda named retry is what tryAgain runs; this function does not request the permission
    // itself.
    binding.tryAgain.click { retry.invoke();dialog.dismiss()}
    binding.cancel.click { dialog.dismiss() }
}

/**
 * Shows a non-cancelable notice for 1.5 seconds, then dismisses it and returns, so a caller's next
 * step runs only after the dialog is gone. The dialog is created and shown before any dispatcher
 * switch, so this must be called from a coroutine already on the main thread.
 */
suspend fun Activity.disconnectLoadingDialog() {
    val dialog = Dialog(this)
    val binding = DisconnectingDialogBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.show()
    // With cancelable off, back presses and outside touches cannot close it; only the timer below
    // does.
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    val displayMetrics = resources.displayMetrics
    val dialogWidth = (displayMetrics.widthPixels * 0.85).toInt()
    val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.window?.setLayout(dialogWidth, dialogHeight)

    withContext(Dispatchers.Default) {
        // delay suspends rather than blocking a thread; the dismiss then switches back to Main
        // because dialogs must be changed on the UI thread.
        delay(1500)
        withContext(Dispatchers.Main) {
            dialog.dismiss()
        }

    }
}
