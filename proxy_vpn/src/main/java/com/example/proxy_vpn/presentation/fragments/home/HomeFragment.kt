/*
 * Runs the proxy VPN's home screen: the connect button and its status views, the side drawer,
 * banner and interstitial ads, and the free-time offers. Connect and disconnect clicks all lead to
 * handleConnectionStates. It reads the current state from the shared HomeViewModel and then
 * connects, stops, asks to disconnect or opens the offers screen. The view model's uiState and
 * timeState flows are collected into updateUi, which redraws the views and also acts on changes of
 * state: flags set while connecting are read once the connection succeeds. Free connection time is
 * kept in PrefUtils in milliseconds, raised by extra-time rewards and cleared once a day has
 * passed since the stored reward time.
 */
package com.example.proxy_vpn.presentation.fragments.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import coil.load
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.BannerAd
import com.example.proxy_vpn.admob.NativeAd
import com.example.proxy_vpn.admob.admob_banner_id_connected
import com.example.proxy_vpn.admob.admob_banner_id_home
import com.example.proxy_vpn.admob.admob_interstitial_id_disconnect
import com.example.proxy_vpn.admob.loadAdmobInterstitial
import com.example.proxy_vpn.core.isShowingAd
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.debouncedClick
import com.example.proxy_vpn.core.extensions.getVersionName
import com.example.proxy_vpn.core.extensions.hide
import com.example.proxy_vpn.core.extensions.invisible
import com.example.proxy_vpn.core.extensions.isOnline
import com.example.proxy_vpn.core.extensions.loadFlags
import com.example.proxy_vpn.core.extensions.openFragment
import com.example.proxy_vpn.core.extensions.safeAddView
import com.example.proxy_vpn.core.extensions.setColor
import com.example.proxy_vpn.core.extensions.setDrawableStartColor
import com.example.proxy_vpn.core.extensions.singleClick
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.FragmentHomeBinding
import com.example.proxy_vpn.databinding.ShimmerLayoutBannerBinding
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import com.example.proxy_vpn.presentation.fragments.servers.ServersViewModel
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.example.proxy_vpn.presentation.premium.PremiumConnectionActivity
import com.example.proxy_vpn.presentation.splash.SplashFragment
import com.example.proxy_vpn.presentation.widgets.dialogs.showConnectionFailedDialog
import com.example.proxy_vpn.presentation.widgets.dialogs.showDisconnectDialog
import com.example.proxy_vpn.presentation.widgets.dialogs.showExitBottomSheet
import com.example.proxy_vpn.presentation.widgets.dialogs.showExtraTimeFailedDialog
import com.example.proxy_vpn.presentation.widgets.dialogs.showExtraTimeSuccessDialog
import com.example.proxy_vpn.presentation.widgets.dialogs.showNoInternetConnectionDialog
import com.example.proxy_vpn.presentation.widgets.dialogs.showOffersScreen
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects this fragment through the Hilt_HomeFragment base class named with it, so the view
 * models below come from Hilt's factory.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Holds the context passed to onAttach, which is the host activity. It is used for intents, ad
     * loading and string lookups.
     */
    private lateinit var appContext: Context
    private lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to the activity, so connection state outlives this fragment's view and is shared with
     * other screens of the same activity.
     */
    internal val viewModel: HomeViewModel by activityViewModels()
    internal val serversViewModel: ServersViewModel by viewModels()
    /**
     * Checked before loading so an ad already held is not requested again. It is shown after the
     * user confirms a disconnect.
     */
    var interstitialAdDisconnect: InterstitialAd? = null
    /**
     * Shown, if present, when the extra-time success dialog is dismissed.
     */
    var interstitialAdExtraTime: InterstitialAd? = null
    /**
     * Set by startCountdownTimer and cancelled in onDestroyView, so no tick writes to views of a
     * destroyed layout.
     */
    var timer: CountDownTimer? = null
    /**
     * Set to true on each Connecting state and passed to the after-connection paywall as its
     * shouldShowInterstitialAd extra.
     */
    private var shouldShowInterstitial = false
    /**
     * Set to true on each Connecting state and cleared when the paywall opens on Connected.
     * Without a Connecting state first, no paywall is opened.
     */
    private var shouldShowPremium = false
    /**
     * Holds the uiState collector. It runs on the fragment's scope rather than the view's, so it
     * must be cancelled by hand before it is started again and when the view is destroyed.
     */
    private var connectStateJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per fragment instance, not each time the view is recreated.
        activity?.postAnalytics("main_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("my current server: " + PrefUtils.selectedProfile)
        // The premium icon is hidden for users who have already removed ads.
        binding.icPremium.visibility = if (PrefUtils.isAdsRemoved) View.GONE else View.VISIBLE
        // The binding must exist before any of these steps, because each of them reaches into it.
        setupDrawer()
        fetchPreConnectionStatus()
        setupClickListeners()
        observeSelectedServer()
        setCollector()

        // The callback is registered with this fragment as its lifecycle owner, so it stays active
        // as long as the fragment is at least started.
        handleBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The uiState job lives on the fragment's scope and would outlast the view otherwise.
        cancelPrevJobs()
        timer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared native ad reference. As a result, cancelling the exit sheet afterwards
        // leaves the ad frame hidden, since handleExitDialog only shows the frame again when this
        // reference is set.
        if (NativeAd.admobNativeAd != null) {
            NativeAd.admobNativeAd = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the daily reset applies even if the fragment stays alive
        // across days.
        resetFreeVpnTimeIfNeeded()
    }

    private fun cancelPrevJobs() {
        connectStateJob?.cancel()
        connectStateJob = null
    }

    private fun connectionFailed(activity: Activity) {
        // The dialog's retry action runs the whole connection decision again with the current
        // state.
        activity.showConnectionFailedDialog {
            handleConnectionStates(activity)
        }
    }

    private fun fetchPreConnectionStatus() {
        // Tied to the view lifecycle, so a recreated view does not add another collector.
        viewLifecycleOwner.lifecycleScope.launch {
            // The status is read each time the view reaches RESUMED, so the guide can appear on a
            // later resume if it was not shown yet.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getPreConnectionStatus { uiState ->
                    if (uiState == HomeUiState.Disconnected && !PrefUtils.isBrowserGuideShown) {
                        // initShowcase sets isBrowserGuideShown to true, so this runs at most once
                        // while that preference holds.
                        initShowcase()
                    }
                }
            }
        }
    }

    private fun getExternalIp() {
        // Launched on the fragment's scope, so the check is not tied to the view's lifecycle.
        lifecycleScope.launch {
            // The check logs the address the tunnel gives; an unreachable lookup host only logs why.
            try {
                ExternalIpChecker().check()
            } catch (e: IOException) {
                Timber.w("NetworkTest: External IP check failed: $e")
            }
        }
    }

    private fun getRandomExtraTime(): Int {
        // The result is in minutes; updateTimer turns it into milliseconds, for example 20 minutes
        // becomes 1,200,000 ms.
        val times = listOf(10, 20, 30)
        return times.random()
    }

    private fun gotoBrowser() {
        val intent = Intent(requireActivity(), BrowserActivity::class.java)
        startActivity(intent)
    }

    private fun handleBackPressed() {
        activity?.let {
            // On the home destination, Back first closes an open drawer; otherwise it opens the
            // exit sheet. On any other destination it moves up one level in the navigation graph.
            it.onBackPressedDispatcher.addCallback(this) {
                val isHomeDestination =
                    findNavController().currentDestination?.let { destination ->
                        destination.id == R.id.homeFragment
                    } ?: false
                if (isHomeDestination) {
                    val isDrawerOpen = binding.drawerLayout.isDrawerOpen(GravityCompat.START)
                    if (isDrawerOpen) {
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    } else {
                        // The state passed to the callback is ignored. The exit sheet opens once
                        // the status lookup answers.
                        viewModel.getPreConnectionStatus {
                            handleExitDialog()
                        }
                    }
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun handleBrowserNavigation() {
        // The browser opens only when the VPN is neither connected nor connecting; in those two
        // states the user gets a toast instead.
        viewModel.getPreConnectionStatus { uiState ->
            when (uiState) {
                is HomeUiState.Connected -> {
                    activity?.toast(getString(R.string.disconnect_vpn_warning))
                }

                is HomeUiState.Connecting -> {
                    activity?.toast(getString(R.string.connection_in_progress))
                }

                else -> {
                    gotoBrowser()
                }
            }
        }
    }

    private fun handleConnection(isAlreadyConnected: Boolean) {
        val activity = requireActivity()
        // One offers screen serves two flows. With isAlreadyConnected true, any chosen offer goes
        // through the extra-time sequence. With it false, the offer is passed to a
        // HandleConnectionStep built for this fragment.
        activity.showOffersScreen(
            onOfferSelected = {
                if (isAlreadyConnected) {
                    handleExtraTimeClick()
                } else {
                    HandleConnectionStep(activity, false, this)(it)
                }
            },
            onPremiumSelected = {
                navigateToPremium("from_connect_button")
            },
        )
    }

    internal fun handleConnectionStates(activity: Activity) {
        // With no server selected, nothing else runs and only a toast is shown.
        if (viewModel.isServerSelected()) {
            viewModel.getPreConnectionStatus { it ->
                when (it) {
                    is HomeUiState.Connecting -> {
                        // Tapping while connecting cancels the attempt rather than starting
                        // another one.
                        viewModel.stopConnection()
                    }
                    is HomeUiState.Connected -> {
                        // Starts loading the disconnect ad while the dialog is open, so it may be
                        // ready by the time the user confirms.
                        loadInterstitialAdDisconnect(admob_interstitial_id_disconnect)
                        activity.showDisconnectDialog(
                            disconnectClick = {
                                viewModel.stopConnection()
                                if (!isShowingAd) interstitialAdDisconnect?.show(activity)
                            },
                            onCancelClick = {
                            },
                        )
                    }

                    else -> {
                        // The online check applies only when starting a new connection. Stopping
                        // or disconnecting works offline.
                        if (activity.isOnline()) {
                            Timber.d(
                                "FreeVpnTime: time = ${PrefUtils.freeVpnTime}",
                            )
                            // freeVpnTime is in milliseconds. With 2000 or less the offers screen
                            // opens, and with 2001 or more the connection starts at once. A single
                            // 10-minute reward adds 600,000 ms and passes this check.
                            if (PrefUtils.isAdsRemoved || PrefUtils.freeVpnTime > 2000L) {
                                viewModel.connect()
                            } else {
                                handleConnection(false)
                            }
                        } else {
                            // The dialog's retry action runs this method again, so the online
                            // check is repeated.
                            activity.showNoInternetConnectionDialog {
                                handleConnectionStates(activity)
                            }
                        }
                    }
                }
            }
        } else {
            activity.toast(activity.getString(R.string.server_not_available))
        }
    }

    internal fun handleExitDialog() {
        // The ad frame is hidden while the exit sheet is open, and shown again on cancel only when
        // a native ad is held and ads are not removed.
        binding.adFrame.hide()
        activity?.showExitBottomSheet(
            onExit = {
                activity?.finishAffinity()
            },
            onCancel = {
                if (NativeAd.admobNativeAd != null && !PrefUtils.isAdsRemoved) {
                    binding.adFrame.visible()
                }
            },
        )
    }

    private fun handleExtraTimeClick() {
        // The counter lives on SplashFragment, not on this fragment, so it keeps counting across
        // home screens in the same process. Clicks 1, 3 and 6 grant time, clicks 2, 4 and 5 fail,
        // and from the seventh click on every request fails.
        SplashFragment.extraTimeClickCounter++
        when (SplashFragment.extraTimeClickCounter) {
            1, 3, 6 -> {
                onExtraTime()
            }

            2, 4, 5 -> {
                activity?.let {
                    it.showExtraTimeFailedDialog {
                        navigateToPremium()
                    }
                }
            }

            else -> {
                // Values 1 to 6 are matched above, so only values of 7 or more, or below 1, reach
                // this branch. Values below 1 show nothing.
                if (SplashFragment.extraTimeClickCounter >= 7) {
                    activity?.let {
                        it.showExtraTimeFailedDialog {
                            navigateToPremium()
                        }
                    }
                }
            }
        }
    }

    private fun hideBanner() {
        // Any exception from hiding the frame is ignored, so a late banner callback cannot crash
        // the screen.
        try {
            binding.adFrame.hide()
        } catch (e: Exception) {
        }
    }

    private fun initShowcase() {
        val titleShowcase = getString(R.string.showcase_title)
        val descriptionShowCase = getString(R.string.showcase_summary)
        val actionShowcase = getString(R.string.open_browser)
        // The bubble points at the browser icon. Of its callbacks, only the open-browser action
        // does anything, and it goes through the same connected and connecting checks as the
        // browser icon.
        BubbleShowCaseBuilder(requireActivity())
            .title(titleShowcase)
            .description(descriptionShowCase)
            .setAction(actionShowcase)
            .arrowPosition(BubbleShowCase.ArrowPosition.TOP)
            .backgroundColor(ContextCompat.getColor(requireContext(), R.color.tile))
            .textColor(ContextCompat.getColor(requireContext(), R.color.text))
            .textColorSubtitle(ContextCompat.getColor(requireContext(), R.color.textSecondary))
            .titleTextSize(17)
            .descriptionTextSize(15)
            .listener(
                object : BubbleShowCaseListener {
                    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {}

                    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {}

                    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {}

                    override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {}

                    override fun onOpenBrowserClick(bubbleShowCase: BubbleShowCase) {
                        handleBrowserNavigation()
                    }
                },
            ).targetView(binding.icBrowser)
            .show()
        // Set right after show is called, so the guide is marked as seen even if the user closes
        // it without acting.
        PrefUtils.isBrowserGuideShown = true
    }

    private fun loadAndShowConnectedBannerAd(adContainer: FrameLayout) {
        // Free users who are online get a shimmer placeholder in the container until the banner
        // answers. All other users get a hidden container.
        activity?.let {
            if (it.isOnline() && !PrefUtils.isAdsRemoved) {
                adContainer.visible()
                val shimmerBinding =
                    ShimmerLayoutBannerBinding.inflate(it.layoutInflater)
                adContainer.removeAllViews()
                adContainer.safeAddView(shimmerBinding.root)
                shimmerBinding.root.startShimmer()
                // result is a single shared slot, so whichever screen sets it last receives the
                // load outcome. It is set before loading starts so that the answer is not lost.
                BannerAd.result =
                    { isBannerLoaded ->
                        if (isBannerLoaded) {
                            // showBanner and hideBanner work on binding.adFrame, which is also the
                            // container passed in from the Connected state.
                            showBanner()
                        } else {
                            hideBanner()
                        }
                    }
                // loadBannerAd is called inside BannerAd's scope on the held context, with the
                // banner unit for the connected state.
                with(BannerAd) { appContext.loadBannerAd(admob_banner_id_connected) }
            } else {
                adContainer.hide()
            }
        }
    }

    private fun loadAndShowHomeBannerAd() {
        // Uses the same placeholder-then-result sequence as the connected banner, but with the
        // home banner unit and this fragment's own context for the online check.
        if (PrefUtils.isAdsRemoved || !appContext.isOnline()) {
            binding.adFrame.hide()
        } else {
            binding.adFrame.visible()
            val shimmerBinding = ShimmerLayoutBannerBinding.inflate(layoutInflater)
            binding.adFrame.removeAllViews()
            binding.adFrame.safeAddView(shimmerBinding.root)
            shimmerBinding.root.startShimmer()
            BannerAd.result =
                { isBannerLoaded ->
                    if (isBannerLoaded) {
                        showBanner()
                    } else {
                        hideBanner()
                    }
                }
            with(BannerAd) { appContext.loadBannerAd(admob_banner_id_home) }
        }
    }

    private fun loadInterstitialAdDisconnect(adId: String) {
        // Loaded when the disconnect dialog opens, for free users only; one ad is held at a time.
        val activity = activity ?: return
        if (PrefUtils.isAdsRemoved || !activity.isOnline() || interstitialAdDisconnect != null) return
        loadAdmobInterstitial(activity, adId, DisconnectAdLoadedAction(this), DisconnectAdFailedAction(this))
    }

    /**
     * The source extra records where the paywall was opened from. It defaults to "unknown".
     */
    fun navigateToPremium(source: String = "unknown") {
        val intent = Intent(appContext, PremiumActivity::class.java)
        intent.putExtra("source", source)
        startActivity(intent)
    }

    private fun navigateToPremiumConnection(shouldShowInterstitialAd: Boolean) {
        val intent = Intent(appContext, PremiumConnectionActivity::class.java)
        // This screen receives source as the Boolean true, while PremiumActivity receives a String
        // under the same key.
        intent.putExtra("source", true)
        intent.putExtra("shouldShowInterstitialAd", shouldShowInterstitialAd)
        startActivity(intent)
    }

    private fun observeSelectedServer() {
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and added again with the new view.
        viewModel.selectedProxyServer.observe(viewLifecycleOwner) {
            setSelectedServer(it)
        }
    }

    private fun onExtraTime() {
        activity?.let {
            // The minutes are chosen once, so the dialog shows the same number that updateTimer
            // adds.
            val extraTime = getRandomExtraTime()
            it.showExtraTimeSuccessDialog(
                extraTime,
                onAdRequest = ExtraTimeAction(it, this),
                onDismiss = {
                    interstitialAdExtraTime?.show(it)
                    updateTimer(extraTime)
                },
            )
        }
    }

    private fun resetFreeVpnTimeIfNeeded() {
        val currentTime = System.currentTimeMillis()
        val lastResetTime = PrefUtils.lastRewardTime
        // 86,400,000 ms fits in an Int and is widened to Long by the comparison below.
        val oneDayInMillis = 24 * 60 * 60 * 1000
        // Example: with a reward time of T, a resume at T plus 23 hours keeps the free time, and a
        // resume at T plus 24 hours or later sets both values to zero.
        if (currentTime - lastResetTime >= oneDayInMillis) {
            PrefUtils.freeVpnTime = 0L
            PrefUtils.lastRewardTime = 0L
            Timber.d("FreeVpnTime: Free VPN time has been reset after 24 hours.")
        } else {
            Timber.d("FreeVpnTime: Free VPN time reset is not needed yet.")
        }
    }

    private fun setCollector() {
        // Cancelling first means a second call replaces the uiState collector instead of adding
        // another one next to it.
        cancelPrevJobs()
        connectStateJob =
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // updateUi suspends, for 1.5 s on Connecting, and collect handles states one
                    // at a time. A state that follows Connecting is drawn only after that pause.
                    viewModel.uiState.collect { updateUi(it) }
                }
            }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Goes through the same updateUi, where HomeUiState.Time entries update the
                // connection time text.
                viewModel.timeState.collect { updateUi(it) }
            }
        }
        // A server picked on the servers screen is connected once this screen is back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectConnectionFromServers()
            }
        }
    }

    private fun setSelectedServer(selectedServer: ServerModel?) {
        // With no server, the flag falls back to a globe icon and the server name keeps its
        // previous text.
        if (selectedServer != null) {
            binding.countryFlag.loadFlags(selectedServer.flag)
            binding.tvServerName.text = selectedServer.countryName
        } else {
            binding.countryFlag.load(R.drawable.ic_globe_alt)
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            icNavigation.click {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }

            // The connect button checks the network first. Offline, the dialog's retry action goes
            // straight to the connection decision.
            fab.singleClick {
                activity?.let { activity ->
                    it.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.click))
                    if (activity.isOnline()) {
                        handleConnectionStates(activity)
                    } else {
                        activity.showNoInternetConnectionDialog {
                            handleConnectionStates(activity)
                        }
                    }
                }
            }

            btnDisconnect.singleClick {
                // No network check happens here. handleConnectionStates checks the network itself
                // only before starting a new connection.
                activity?.let { activity ->
                    handleConnectionStates(activity)
                }
            }

            btnServers.debouncedClick {
                // Navigation waits for the status lookup to answer, but the state it returns is
                // not used.
                viewModel.getPreConnectionStatus {
                    findNavController().navigate(R.id.serversFragment)
                }
            }

            icBrowser.singleClick {
                it.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.click))
                handleBrowserNavigation()
            }

            icPremium.click {
                it.startAnimation(
                    AnimationUtils.loadAnimation(appContext, R.anim.click),
                )
                // The action from premiumOrConnectingAction receives the current state.
                viewModel.getPreConnectionStatus(premiumOrConnectingAction())
            }

            btnExtraTime.singleClick {
                // Opens the offers screen in extra-time mode, so a chosen offer leads to
                // handleExtraTimeClick.
                handleConnection(true)
            }
        }
    }

    private fun setupDrawer() {
        // The drawer is set to the full screen width.
        binding.navView.layoutParams =
            (binding.navView.layoutParams as DrawerLayout.LayoutParams).also {
                it.width = resources.displayMetrics.widthPixels
            }
        // If no language is stored, the text is set to null and shows as empty.
        binding.tvNavSelectedLanguage.text = PrefUtils.selectedLanguage?.languageName

        binding.drawerLayout.apply {
            // The lock stops swipes from opening the drawer. The navigation icon still opens it in
            // code, and each item closes it before navigating.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            binding.icCloseDrawer.click { binding.drawerLayout.closeDrawer(GravityCompat.START) }
        }
        binding.header.tvAppVersion.text =
            appContext.getString(
                R.string.app_version,
                appContext.getVersionName(),
            )

        binding.navLanguages.click(drawerLanguagesAction(binding))
        binding.navManageSubscription.click {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            navigateToPremium()
        }
        binding.navSplitTunneling.click {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.splitTunnelingFragment)
        }
        binding.navFeedback.click {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.feedbackFragment)
        }
        binding.navPrivacyPolicy.click(PrivacyDrawerItemClick(binding, this))
        binding.navAbout.click {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.aboutFragment)
        }
    }

    private fun showBanner() {
        // One banner view is shared across screens. It is removed from any earlier parent first,
        // because a view with a parent cannot be added to another one.
        BannerAd.bannerAdView?.parent?.let { (it as ViewGroup).removeView(BannerAd.bannerAdView) }
        BannerAd.bannerAdView?.let {
            // Clearing the frame also removes the shimmer placeholder put there while the banner
            // was loading.
            binding.adFrame.removeAllViews()
            binding.adFrame.safeAddView(it)
            binding.adFrame.visible()
        }
    }

    internal fun startCountdownTimer(
        tvExtraTime: TextView,
        gotItButton: MaterialButton,
        progressBar: ProgressBar,
    ) {
        // Runs for 3 s with a tick each second. The label shows the seconds rounded up: about
        // 2,999 ms left shows 3, 1,999 shows 2 and 999 shows 1. onFinish then hides the progress
        // bar and enables the button.
        timer = object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                tvExtraTime.text = ((millisUntilFinished / 1000) + 1).toString()
            }

            override fun onFinish() {
                progressBar.hide()
                gotItButton.isEnabled = true
            }
        }.start()
    }

    private fun updateTimer(extraMinutes: Int) {
        // Done in Int before adding to the Long: the largest reward, 30 minutes, gives 1,800,000
        // ms.
        PrefUtils.freeVpnTime += extraMinutes * 60 * 1000
        activity?.postAnalytics("got_extra_time")
    }

    /**
     * This is a suspend function only because the Connecting branch pauses. It changes view
     * visibility and also opens screens, dialogs and ads for some states.
     */
    internal suspend fun updateUi(uiState: HomeUiState) {
        binding.apply {
            when (uiState) {
                /* connecting ui state */
                HomeUiState.Connecting -> {
                    fabContainer.invisible()
                    connectedViewsGroup2.visible()
                    connectedViewsGroup1.invisible()
                    layoutAdButtons.invisible()
                    btnServers.invisible()
                    // The premium and navigation icons stay disabled until a later state turns
                    // them back on.
                    icPremium.isEnabled = false
                    icNavigation.isEnabled = false
                    shouldShowInterstitial = true
                    shouldShowPremium = true
                    connectionStatus.visible()
                    connectionStatus.setColor(R.color.text)
                    connectionStatus.setDrawableStartColor(R.color.primary)
                    tvStatus.invisible()
                    progressBar.visible()
                    animationView.setAnimation(R.raw.anim_connecting)
                    animationView.playAnimation()
                    connectionStatus.text = getString(R.string.connecting1)
                    // If the collector is cancelled during this pause because the view stops, the
                    // second status text is never set.
                    delay(1500)
                    connectionStatus.text = getString(R.string.connecting2)
                }

                HomeUiState.Connected -> {
                    // Runs on every Connected state the collector receives, including states
                    // received again after the screen restarts.
                    getExternalIp()
                    fabContainer.invisible()
                    connectionStatus.invisible()
                    connectedViewsGroup2.invisible()
                    connectedViewsGroup1.visible()
                    btnServers.visible()
                    icPremium.isEnabled = true
                    icNavigation.isEnabled = true
                    progressBar.hide()
                    if (!PrefUtils.isAdsRemoved) {
                        layoutAdButtons.visible()
                    } else {
                        layoutAdButtons.invisible()
                    }
                    activity?.postAnalytics("connection_success_screen")
                    // A connection this screen started opens the after-connection paywall once.
                    if (shouldShowPremium && !PrefUtils.isAdsRemoved) {
                        shouldShowPremium = false
                        navigateToPremiumConnection(shouldShowInterstitial)
                    }
                    binding.adFrame.apply {
                        loadAndShowConnectedBannerAd(this)
                    }
                }

                /* connection failed ui state */
                is HomeUiState.ConnectionFailed -> {
                    connectedViewsGroup2.visible()
                    connectedViewsGroup1.invisible()
                    icPremium.isEnabled = true
                    icNavigation.isEnabled = true
                    layoutAdButtons.invisible()
                    activity?.let {
                        // The failure dialog's retry action runs the connection decision again.
                        connectionFailed(it)
                    }
                    activity?.postAnalytics("connection_failed")
                }

                HomeUiState.Disconnected -> {
                    // show banner again
                    if (!BaseService.isStarted) {
                        loadAndShowHomeBannerAd()
                    }
                    fabContainer.visible()
                    connectedViewsGroup2.visible()
                    connectedViewsGroup1.invisible()
                    layoutAdButtons.invisible()
                    btnServers.visible()
                    icPremium.isEnabled = true
                    icNavigation.isEnabled = true
                    animationView.setAnimation(R.raw.anim_disconnected)
                    tvStatus.text = getString(R.string.tap_to_connect)
                    progressBar.hide()
                    connectionStatus.invisible()
                    // The flag is cleared before the report screen opens, so the report opens only
                    // once per set flag.
                    if (PrefUtils.shouldShowReport && !BaseService.isStarted) {
                        // reset
                        PrefUtils.shouldShowReport = false
                        activity?.openFragment(R.id.reportFragment, true)
                    }
                }

                /* update the counting time */
                is HomeUiState.Time -> {
                    // Only the time text changes here; the rest of the layout stays as the last
                    // state drew it.
                    binding.connectionTime.text = uiState.connectionTime
                }

                else -> {}
            }
        }
    }
}
