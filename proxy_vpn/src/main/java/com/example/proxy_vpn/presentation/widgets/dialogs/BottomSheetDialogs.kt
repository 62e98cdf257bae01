/*
 * Builds and shows the app's modal dialogs and bottom sheets as extension functions on Activity,
 * or on Context for the notification prompt. Most functions inflate a view binding, make the
 * window transparent, size it to 85% of the screen width and wire button clicks to the caller's
 * lambdas before dismissing. Nearly every dismissal goes through safeDismiss, which skips dialogs
 * that are no longer showing or whose activity is finishing. The exit sheet shares a native ad
 * slot: loadAndShowNativeAd puts a shimmer placeholder in the frame and showNativeAd later
 * replaces it with the ad held by NativeAd. The reward progress and language functions hand work
 * back to callers through returned lambdas or a coroutine.
 */
package com.example.proxy_vpn.presentation.widgets.dialogs

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.NativeAd
import com.example.proxy_vpn.admob.admob_native_id_exit
import com.example.proxy_vpn.core.extensions.applyHorizontalGradient
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.hide
import com.example.proxy_vpn.core.extensions.invisible
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.core.extensions.safeAddView
import com.example.proxy_vpn.core.extensions.setStyledTextWithBullets
import com.example.proxy_vpn.core.extensions.singleClick
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.databinding.DialogDisconnectVpnBinding
import com.example.proxy_vpn.databinding.DialogExitBinding
import com.example.proxy_vpn.databinding.DialogExtraTimeFailedBinding
import com.example.proxy_vpn.databinding.DialogExtraTimeSuccessBinding
import com.example.proxy_vpn.databinding.DialogFailedToConnectBinding
import com.example.proxy_vpn.databinding.DialogFeedbackSuccessBinding
import com.example.proxy_vpn.databinding.DialogLanguagesLayoutBinding
import com.example.proxy_vpn.databinding.DialogLoadingProgressBinding
import com.example.proxy_vpn.databinding.DialogNoInternetBinding
import com.example.proxy_vpn.databinding.DialogNotificationPermissionBinding
import com.example.proxy_vpn.databinding.DialogOfferSelectionBinding
import com.example.proxy_vpn.databinding.DialogProgressBinding
import com.example.proxy_vpn.databinding.DialogRewardAdProgressBinding
import com.example.proxy_vpn.databinding.DialogRewardSuccessBinding
import com.example.proxy_vpn.databinding.DialogSubscriptionDetailsBinding
import com.example.proxy_vpn.databinding.DialogVideoAdFailedBinding
import com.example.proxy_vpn.databinding.GntExitDialogBinding
import com.example.proxy_vpn.databinding.ShimmerLayoutExitNativeBinding
import com.example.proxy_vpn.presentation.languages.LanguagesAdapter
import com.github.shadowsocks.preference.LanguageModel
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns the dialog without showing it, so the caller decides when to call show() and dismiss;
 * create() builds the dialog before it is handed back.
 */
fun Activity.progressDialog(): Dialog {

    val binding: DialogProgressBinding =
        DialogProgressBinding.inflate(layoutInflater)
    val loadingDialog = Dialog(this)
    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    loadingDialog.setCancelable(false)
    loadingDialog.setContentView(binding.root)
    loadingDialog.create()


    // The animation is started here, at build time, not when the caller shows the dialog.
    binding.lottieAnimationView.apply {
        playAnimation()
    }

    return loadingDialog
}



/**
 * Both callbacks run before the dialog is dismissed, so they still see it as showing.
 */
fun Activity.showDisconnectDialog(
    disconnectClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    val disconnectDialog = Dialog(this)
    val binding: DialogDisconnectVpnBinding =
        DialogDisconnectVpnBinding.inflate(layoutInflater)
    disconnectDialog.setContentView(binding.root)
    disconnectDialog.setCancelable(false)
    disconnectDialog.show()
    disconnectDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    // Width is a fraction of the screen: on a 1080 px wide display, 1080 * 0.85 = 918 px,
    // truncated by toInt(); height follows the content.
    disconnectDialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val btnDisconnect = binding.btnDisconnect
    // The disconnect button starts hidden; which branch below runs decides whether it appears at
    // once or only after the animation.
    btnDisconnect.invisible()

    // With ads active, the button appears only when the animation reports its end, and the
    // animation view is then hidden in its place.
    if (!PrefUtils.isAdsRemoved) {
        // Show the disconnect button once the animation ends
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                btnDisconnect.visible()
                binding.animationView.invisible()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
    } else {
        btnDisconnect.visible()
        binding.animationView.invisible()
    }

    btnDisconnect.singleClick {
        disconnectClick()
        safeDismiss(disconnectDialog)
    }

    binding.btnCancel.singleClick {
        onCancelClick()
        safeDismiss(disconnectDialog)
    }
}


fun Activity.showConnectionFailedDialog(retry: () -> Unit) {
    val dialog = Dialog(this)
    val binding: DialogFailedToConnectBinding =
        DialogFailedToConnectBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Retry runs first, then the dialog closes; Cancel closes it without calling anything.
    binding.tryAgain.singleClick {
        retry()
        safeDismiss(dialog)

    }
    binding.btnCancel.singleClick {
        safeDismiss(dialog)
    }
}

/**
 * The default empty retry lets callers show the dialog purely as a notice.
 */
fun Activity.showNoInternetConnectionDialog(
    retry: () -> Unit = {}
) {
    val dialog = Dialog(this)
    val binding: DialogNoInternetBinding =
        DialogNoInternetBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Try Again does nothing while isOnline() is false, so the dialog stays open until a check
    // passes.
    binding.tryAgain.singleClick {
        if (isOnline()) {
            retry()
            safeDismiss(dialog)
        }
    }

    binding.btnCancel.singleClick {
        safeDismiss(dialog)
    }
}


/**
 * Dismisses only if the dialog is still showing and the activity is not finishing, so a late click
 * or callback after teardown is ignored.
 */
fun Activity.safeDismiss(dialog: Dialog) {
    if (dialog.isShowing && !this.isFinishing) {
        // dismiss() can throw IllegalArgumentException when the dialog's window is no longer
        // attached; that case is printed and swallowed, while any other exception still
        // propagates.
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}

fun Activity.showSubscriptionDetailsDialog() {
    val dialog = Dialog(this)
    val binding: DialogSubscriptionDetailsBinding =
        DialogSubscriptionDetailsBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // The subscription text comes from a string resource and is styled with two color resources
    // for its bullet parts.
    val messageText = getString(R.string.subscription_details)
    binding.message.setStyledTextWithBullets(
        messageText,
        R.color.primary,
        R.color.textSecondary)

    binding.btnOkay.click {
        safeDismiss(dialog)
    }
}

fun Activity.showVideoAdFailedDialog(
    tryPremium: () -> Unit
) {
    // When the activity is finishing or destroyed nothing is shown and tryPremium is never called.
    if (!isFinishing && !isDestroyed) {
        val dialog = Dialog(this)
        val binding: DialogVideoAdFailedBinding = DialogVideoAdFailedBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Set width to 85% of screen (0.85 fraction)
        dialog.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.85).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.btnTryPremium.singleClick {
            tryPremium()
            safeDismiss(dialog)
        }
        binding.btnCancel.singleClick {
            safeDismiss(dialog)
        }
    }
}

/**
 * Each offer button reports its fixed number, 1, 2 or 3, to onOfferSelected; the premium button
 * uses its own callback instead.
 */
fun Activity.showOffersScreen(
    onOfferSelected: (Int) -> Unit,
    onPremiumSelected: () -> Unit,
) {
    // Same lifecycle guard as the video-ad dialog: no dialog and no callback if the activity is
    // going away.
    if (!isFinishing && !isDestroyed) {
        val dialog = Dialog(this)
        val binding: DialogOfferSelectionBinding =
            DialogOfferSelectionBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Fill the whole screen
        dialog.window?.setLayout(
            (ConstraintLayout.LayoutParams.MATCH_PARENT),
            (ConstraintLayout.LayoutParams.MATCH_PARENT)
        )
        // The two colors feed the horizontal gradient on the rewarded label, from the first color
        // to the second.
        val gradientStartColor = "#FFC320".toColorInt()
        val gradientEndColor = "#FFF1CB".toColorInt()
        binding.tvRewarded.applyHorizontalGradient(gradientStartColor, gradientEndColor)
        binding.btnOffer1.singleClick {
            onOfferSelected(1)
            safeDismiss(dialog)
        }
        binding.btnOffer2.singleClick {
            onOfferSelected(2)
            safeDismiss(dialog)
        }
        binding.btnOffer3.singleClick {
            onOfferSelected(3)
            safeDismiss(dialog)
        }
        binding.btnPremium.singleClick {
            onPremiumSelected()
            safeDismiss(dialog)
        }

        binding.btnCancel.singleClick {
            safeDismiss(dialog)
        }
    }

}

/**
 * The dialog is not returned, so it closes only through its animation ending; the caller learns of
 * that through onAnimationEnd.
 */
fun Activity.loadRewardAdProgressDialog(
    onAnimationEnd: () -> Unit,
) {
    val binding: DialogRewardAdProgressBinding =
        DialogRewardAdProgressBinding.inflate(layoutInflater)
    val loadingDialog = Dialog(this)
    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    loadingDialog.setCancelable(false)
    loadingDialog.setContentView(binding.root)
    loadingDialog.create()
    loadingDialog.show()
    binding.animationView.apply {
        playAnimation()
        // The listener is attached right after playAnimation(), on the same call, so the end event
        // is still caught.
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // onAnimationEnd is called first and the dialog is dismissed second; a cancelled
            // animation calls neither.
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd()
                safeDismiss(dialog = loadingDialog)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}

/**
 * The receiver is a Context, not an Activity, so safeDismiss cannot be used and the buttons call
 * dismiss() directly.
 */
fun Context.showNotificationPermissionDialog(retry: () -> Unit) {
    val dialog = Dialog(this)
    val binding: DialogNotificationPermissionBinding =
        DialogNotificationPermissionBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

    // Set width to 85% of screen (0.85 fraction)
    dialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Allow runs retry and then closes; Deny only closes.
    binding.btnAllow.singleClick {
        retry()
        dialog.dismiss()
    }
    binding.btnDeny.singleClick {
        dialog.dismiss()
    }

}

fun Activity.showFeedbackSuccessDialog(
    action: () -> Unit,
) {
    val dialog = Dialog(this)
    val binding: DialogFeedbackSuccessBinding =
        DialogFeedbackSuccessBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

    // Set width to 85% of screen (0.85 fraction)
    dialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Back to Home is the only way out, as the dialog is not cancelable.
    binding.btnBackToHome.singleClick {
        action()
        safeDismiss(dialog)
    }
}

fun Activity.showExitBottomSheet(
    onExit: () -> Unit,
    onCancel: () -> Unit
) {
    // The lazy binding is inflated on its first use, inside the apply block, so the sheet and
    // binding hold the same view tree.
    val binding by lazy { DialogExitBinding.inflate(layoutInflater) }
    val bottomSheetDialog = BottomSheetDialog(this).apply {
        setCancelable(true)
        setContentView(binding.root)
    }

    (binding.root.parent as View).let {
        BottomSheetBehavior.from(it)
    }.apply {
        state = BottomSheetBehavior.STATE_COLLAPSED
    }


    // Ad loading starts before the sheet is shown, so the placeholder is already in the frame when
    // it appears.
    loadAndShowNativeAd(this, binding.adFrame)

    // Unlike the plain dialogs, the sheet is dismissed before onCancel or onExit runs.
    binding.btnCancel.singleClick {
        safeDismiss(dialog = bottomSheetDialog)
        onCancel()
    }

    binding.btnQuit.singleClick {
        safeDismiss(dialog = bottomSheetDialog)
        onExit()
    }

    bottomSheetDialog.show()
}

/**
 * Fills adContainer with a shimmer placeholder and then either an ad or nothing; every container
 * call is null-safe, so a null container skips all view work while the ad still loads.
 */
private fun loadAndShowNativeAd(
    activity: Activity, adContainer: FrameLayout?
) {

    // Offline or with ads removed, the container is hidden and no ad is requested.
    if (activity.isOnline() && !PrefUtils.isAdsRemoved) {
        adContainer?.visible()

        val shimmerBinding: ShimmerLayoutExitNativeBinding = ShimmerLayoutExitNativeBinding.inflate(
            activity.layoutInflater
        )
        // Old children are cleared so the shimmer is the only child while waiting.
        adContainer?.removeAllViews()
        adContainer?.safeAddView(shimmerBinding.root)

        shimmerBinding.root.startShimmer()


        // An ad already held by NativeAd is shown at once; otherwise the result callback is set
        // before loadAd is called, so the answer cannot arrive before anyone listens.
        if (NativeAd.admobNativeAd != null) {
            showNativeAd(activity, adContainer)
        } else {
            NativeAd.setResult {
                // A true result shows the loaded ad, a false one hides the container, shimmer
                // included.
                if (it) {
                    showNativeAd(activity, adContainer)
                } else {
                    adContainer?.hide()
                }
            }
            NativeAd.loadAd(activity, admob_native_id_exit)
        }

    } else {
        adContainer?.hide()
    }
}

/**
 * If NativeAd holds no ad, the container is made visible but keeps whatever it already holds.
 */
private fun showNativeAd(activity: Activity, adContainer: FrameLayout?) {
    adContainer?.visible()
    NativeAd.admobNativeAd?.let { nativeAd ->
        val nativeAdBinding: GntExitDialogBinding = GntExitDialogBinding.inflate(
            activity.layoutInflater
        )
        // The ad is bound into its layout before that layout replaces the shimmer.
        NativeAd.populateExitNativeAdView(nativeAd, nativeAdBinding)

        adContainer?.removeAllViews()
        adContainer?.safeAddView(nativeAdBinding.root)
    }
}

/**
 * Returns the shown dialog and an update lambda; the caller reports each earned reward by calling
 * the lambda with the running count.
 */
fun Activity.showLoadingDialogWithProgress(
    totalRewards: Int, onRewardComplete: () -> Unit
): Pair<Dialog, (Int) -> Unit> {
    val binding: DialogLoadingProgressBinding =
        DialogLoadingProgressBinding.inflate(layoutInflater)
    val loadingDialog = Dialog(this)
    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    loadingDialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

    // Here the width is set before setContentView and show(), unlike the other dialogs.
    loadingDialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    loadingDialog.setCancelable(false)
    loadingDialog.setContentView(binding.root)
    loadingDialog.show()

    // Starts the label at zero of totalRewards.
    binding.tvProgress.text = getString(R.string.rewards_progress, 0, totalRewards)

    // With totalRewards = 3, calls with 1 and 2 only change the label, and a call with 3 dismisses
    // the dialog and then runs onRewardComplete. Any count at or above the total, and every later
    // such call, runs onRewardComplete again; with totalRewards = 0 the first call already
    // completes.
    val updateProgress: (Int) -> Unit = { current ->
        binding.tvProgress.text = getString(R.string.rewards_progress, current, totalRewards)

        if (current >= totalRewards) {
            safeDismiss(loadingDialog)
            onRewardComplete()
        }
    }
    return Pair(loadingDialog, updateProgress)
}

/**
 * A single button closes the dialog; no callback is offered.
 */
fun Activity.showRewardSuccessDialog() {
    val binding: DialogRewardSuccessBinding =
        DialogRewardSuccessBinding.inflate(layoutInflater)
    val dialog = Dialog(this)
    dialog.setCancelable(false)
    dialog.setContentView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    // Set width to 85% of screen (0.85 fraction)
    dialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    binding.btnGotIt.singleClick {
        safeDismiss(dialog = dialog)
    }

}

/**
 * onAdRequest receives the dialog's extra-time label, button and progress bar so the caller can
 * drive them while an ad request runs.
 */
fun Activity.showExtraTimeSuccessDialog(
    extraTime: Int,
    onAdRequest: (tvExtraTime: TextView, nextBtn: MaterialButton, progressBar: ProgressBar) -> Unit,
    onDismiss: () -> Unit
) {
    val binding: DialogExtraTimeSuccessBinding =
        DialogExtraTimeSuccessBinding.inflate(layoutInflater)
    val dialog = Dialog(this)
    dialog.setCancelable(false)
    dialog.setContentView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    // Set width to 85% of screen (0.85 fraction)
    dialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // The callback runs before the label is filled, so text it sets synchronously on tvExtraTime
    // is replaced by the next line.
    onAdRequest(binding.tvExtraTime, binding.btnGotIt, binding.progressBar)
    binding.tvExtraTime.text = this.getString(R.string.extra_time_value, extraTime)
    // The dialog is dismissed before onDismiss runs.
    binding.btnGotIt.singleClick {
        safeDismiss(dialog)
        onDismiss()
    }

}

fun Activity.showExtraTimeFailedDialog(
    onUnlimitedTime: () -> Unit
) {
    val binding: DialogExtraTimeFailedBinding =
        DialogExtraTimeFailedBinding.inflate(layoutInflater)
    val dialog = Dialog(this)
    dialog.setCancelable(false)
    dialog.setContentView(binding.root)
    dialog.show()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    // Set width to 85% of screen (0.85 fraction)
    dialog.window?.setLayout(
        (resources.displayMetrics.widthPixels * 0.85).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Later only closes; the unlimited-time button closes first and then calls onUnlimitedTime.
    binding.btnLater.singleClick {
        safeDismiss(dialog)
    }
    binding.btnGetUnlimitedTime.singleClick {
        safeDismiss(dialog)
        onUnlimitedTime()
    }
}



/**
 * Opens a sheet listing languages with the saved one marked; picking one reports it and closes the
 * sheet.
 */
fun Activity.showLanguagesBottomSheet(
    onLanguageSelected: (LanguageModel) -> Unit,
) {
    val binding by lazy { DialogLanguagesLayoutBinding.inflate(layoutInflater) }
    val bottomSheetDialog = BottomSheetDialog(this).apply {
        setCancelable(true)
        setContentView(binding.root)
    }

    // The behavior is kept in a variable because the scroll listener below changes its draggable
    // flag.
    val bottomSheetBehavior = (binding.root.parent as View).let {
        BottomSheetBehavior.from(it)
    }.apply {
        state = BottomSheetBehavior.STATE_COLLAPSED
    }
    // The !! throws a NullPointerException if no language has been saved, before the sheet is
    // shown.
    val selectedLang: LanguageModel = PrefUtils.selectedLanguage!!

    // The adapter's click callback reports the choice first and dismisses second.
    val adapter = LanguagesAdapter(selectedLang) {
        onLanguageSelected(it)
        safeDismiss(dialog = bottomSheetDialog)
    }
    // The list is read on the IO dispatcher and applied on Main, so the sheet shown below can
    // appear empty until loading ends.
    CoroutineScope(Dispatchers.Main).launch {
        val languageList = withContext(Dispatchers.IO) {
            loadLanguages()
        }
        adapter.setLanguageList(languageList)
        // indexOfFirst returns -1 when the saved language is not in the list, in which case no
        // scroll happens.
        val selectedIndex = languageList.indexOfFirst { it == selectedLang }
        // The adapter is attached only after its list is set, so it is never bound to an empty
        // list.
        binding.languagesRv.adapter = adapter
        if (selectedIndex != -1) {
            binding.languagesRv.scrollToPosition(selectedIndex)
        }
        // canScrollVertically(-1) is true while there are rows above, so dragging is off mid-list
        // and the sheet can be pulled down only from the top.
        binding.languagesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only let the sheet be dragged while the list is at its top
                bottomSheetBehavior.isDraggable = !recyclerView.canScrollVertically(-1)
            }
        })
    }
    // Shown right away, without waiting for the language coroutine.
    bottomSheetDialog.show()
}
