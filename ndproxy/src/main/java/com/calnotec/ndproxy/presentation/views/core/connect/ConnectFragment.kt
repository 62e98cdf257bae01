/*
 * Drives the main connection screen: it shows the connection state, statistics, current IP and
 * selected server reported by a shared ConnectViewModel. It also routes taps on the connect
 * button, the server picker and the drawer menu into view-model calls, dialogs or navigation. The
 * base-class hooks split the setup: onCreateFragment posts an analytics event, and initViews fills
 * the version label, sets the theme switch, requests the IP and starts a status poll tied to
 * RESUMED. attachObserversIfNecessary then subscribes to the selected server, and
 * setOnClickListeners wires the views. Each state change goes through onUiUpdate, which picks one
 * of setConnected, setConnecting or disconnected; each of these sets the status text, the tint and
 * one of three animation views.
 */
package com.calnotec.ndproxy.presentation.views.core.connect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.app.CONNECTION_REPORT_CALLED
import com.calnotec.ndproxy.app.privacyPolicyUrl
import com.calnotec.ndproxy.data.remote.postAnalytics
import com.calnotec.ndproxy.databinding.FragmentConnectBinding
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.presentation.utilz.extensions.beGone
import com.calnotec.ndproxy.presentation.utilz.extensions.beInVisible
import com.calnotec.ndproxy.presentation.utilz.extensions.beVisible
import com.calnotec.ndproxy.presentation.utilz.extensions.click
import com.calnotec.ndproxy.presentation.utilz.extensions.debouncedClick
import com.calnotec.ndproxy.presentation.utilz.extensions.getVersionName
import com.calnotec.ndproxy.presentation.utilz.extensions.isInternetAvailable
import com.calnotec.ndproxy.presentation.utilz.extensions.loadFlags
import com.calnotec.ndproxy.presentation.utilz.extensions.openFragment
import com.calnotec.ndproxy.presentation.utilz.extensions.openUrl
import com.calnotec.ndproxy.presentation.utilz.extensions.shareApp
import com.calnotec.ndproxy.presentation.utilz.extensions.singleClick
import com.calnotec.ndproxy.presentation.utilz.extensions.toast
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import com.calnotec.ndproxy.presentation.widgets.dialogs.connectionFailedDialog
import com.calnotec.ndproxy.presentation.widgets.dialogs.disconnectDialog
import com.calnotec.ndproxy.presentation.widgets.dialogs.disconnectLoadingDialog
import com.calnotec.ndproxy.presentation.widgets.dialogs.exitDialog
import com.calnotec.ndproxy.presentation.widgets.dialogs.noInternetConnectionDialog
import com.calnotec.ndproxy.presentation.widgets.dialogs.rateUSDialog
import com.calnotec.ndproxy.presentation.widgets.dialogs.sendFeedbackDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ConnectFragment : Hilt_ConnectFragment<FragmentConnectBinding, ConnectUiState, ConnectViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConnectBinding
        get() = FragmentConnectBinding::inflate
    /**
     * activityViewModels scopes the view model to the host activity, so the same instance survives
     * navigating away from this fragment and back, and any fragment of that activity asking the
     * same way receives it.
     */
    override val viewModel: ConnectViewModel by activityViewModels()

    override fun onCreateFragment() {
        super.onCreateFragment()

        activity?.postAnalytics("main_screen")
    }

    override fun initViews() {
        super.initViews()
        setVersionName()
        setInitialSwitchValue()
        // Only requests the address; setIpAddress is reached later, when onUiUpdate receives an
        // IpAddress state.
        viewModel.getIpAddress()
        fetchPreConnectionStatus()
    }

    override fun attachObserversIfNecessary() {
        super.attachObserversIfNecessary()
        observeSelectedServer()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        binding.premium.singleClick {
            openFragment(R.id.premiumFragment, true)
        }
        binding.connect.debouncedClick {
           activity?.let { handleConnection(it) }
        }
        binding.drawerButton.click{
            openDrawer()
        }
        binding.selectServer.debouncedClick {
            // The status is read through a callback, and the picker is blocked only while it is
            // Connecting; every other state opens serverSelectionFragment.
            viewModel.getPreConnectionStatus {
                if(it == ConnectUiState.Connecting){
                    activity?.toast(R.string.connection_in_progress)
                }else{
                    openFragment(R.id.serverSelectionFragment, true)
                }
            }
        }
        binding.navMenu.feedBack.click{
          showFeedbackDialog()
        }
        binding.navMenu.language.click{
            openFragment(R.id.selectLanguageFragmentInner, true)
        }
        // The rate-us dialog's callback opens the same feedback dialog as the feedback menu item.
        binding.navMenu.rateUs.click{
            activity?.let { activity ->
                activity.rateUSDialog {
                    showFeedbackDialog()
                }
            }
        }
        binding.navMenu.privacyPolicy.click{
            activity?.let {activity ->
              activity.openUrl(privacyPolicyUrl)
            }
        }
        binding.navMenu.share.click{
            activity?.shareApp()
        }
        binding.navMenu.theme.debouncedClick {
           handleTheme()
        }

        binding.navMenu.upgrade.click {
            openFragment(R.id.premiumFragment, true)
        }
    }

    /**
     * The four plain states are compared with ==, while Stats and IpAddress are matched with is
     * because they carry data. Any other state falls through with no UI change.
     */
    override fun onUiUpdate(uiState: ConnectUiState) {
        super.onUiUpdate(uiState)
        Log.d("TAG", "onUiUpdate: $uiState ")
        if (uiState == ConnectUiState.Connected) {
            setConnected()
        } else if (uiState == ConnectUiState.Connecting) {
            setConnecting()
        } else if (uiState == ConnectUiState.Disconnected) {
            disconnected()
        } else if (uiState==ConnectUiState.ConnectionFailed){
            activity?.let { connectionFailed(it) }
        } else if (uiState is ConnectUiState.Stats) {
            setStats(
                uiState.connectionTime,
                uiState.uploadSpeed,
                uiState.downSpeed
            )
        } else if (uiState is ConnectUiState.IpAddress) {
            setIpAddress(uiState.ipAddress)
        }

    }

    private fun setConnected() {
        binding.connectionStatus.text = getString(R.string.connected)
        showSpeedView()
        // Asks for the IP again so the label follows the connection change; disconnected does the
        // same.
        viewModel.getIpAddress()
        binding.connectionStatus.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.green
            )
        )
        binding.secureIcon.setColorFilter(
            ContextCompat.getColor
                (binding.root.context, R.color.green)
        )
        binding.disconnectedAnim.beGone()
        binding.connectingAnim.beGone()
        binding.connectedAnim.beVisible()

    }

    private fun setConnecting() {
        binding.connectionStatus.text = getString(R.string.connecting)
        binding.connectionStatus.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.orange_alt
            )
        )
        binding.secureIcon.setColorFilter(
            ContextCompat.getColor
                (binding.root.context, R.color.orange_alt)
        )
        binding.disconnectedAnim.beGone()
        binding.connectingAnim.beVisible()
        binding.connectedAnim.beGone()
    }

    private fun disconnected() {
        hideSpeedView()
        viewModel.getIpAddress()
        binding.connectionStatus.text = getString(R.string.not_connected)
        binding.connectionStatus.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.red
            )
        )
        binding.secureIcon.setColorFilter(
            ContextCompat.getColor
                (binding.root.context, R.color.red)
        )
        binding.disconnectedAnim.beVisible()
        binding.connectingAnim.beGone()
        binding.connectedAnim.beGone()
        // Runs after the disconnected UI is fully set, so the report screen opens over a view that
        // already shows the new state.
        navigateToConnectionReportIfRequired()
    }

    private fun navigateToConnectionReportIfRequired() {
        if (viewModel.shouldNavigateToConnectionReport()) {
            // The flag is written before navigating, so anything that reads it while the report
            // fragment starts already sees true.
            CONNECTION_REPORT_CALLED = true
            openFragment(R.id.connectionReportFragment, true)
        }
    }

    private fun setStats(connectTime: String, upSpeed: String, downSpeed: String) {
        binding.connectionTime.text = connectTime
        binding.downloadSpeed.text = downSpeed
        binding.upLoadSpeed.text = upSpeed
    }

    private fun hideSpeedView() {
        binding.speedView.beGone()
    }

    private fun showSpeedView() {
        binding.speedView.beVisible()
        // The zoom_in animation replays on each Connected update, because setConnected calls this
        // method every time, including on each resume poll.
        binding.speedView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in))
    }

    private fun setIpAddress(ipAddress: String) {
        binding.currentIp.text = ipAddress
    }

    /**
     * Acts as a toggle for the connect button. With no server selected it shows the
     * connection-failed dialog; otherwise it reads the current status asynchronously and branches
     * on it. Connected asks for confirmation, Connecting shows a loading dialog and stops the
     * attempt, and any other state connects only if the network is available. The retry callbacks
     * here and in connectionFailed call this method again, so every check reruns from the top.
     */
    fun handleConnection(activity: Activity) {
        Log.d("TAG", "handleConnection: ")
        if (viewModel.isServerSelected()) {
            viewModel.getPreConnectionStatus {
                if (it== ConnectUiState.Connected) {
                    //Disconnect now
                    activity.disconnectDialog {
                        // The status is read again inside the confirm callback, so the decision
                        // uses the state at the moment of confirmation rather than at the tap.
                        viewModel.getPreConnectionStatus {
                            if (it != ConnectUiState.Disconnected) {
                                viewModel.connect()
                            }
                        }
                    }
                } else if (it== ConnectUiState.Connecting) {
                    // The dialog is launched in lifecycleScope, and stopConnection is called right
                    // after without waiting for it.
                    lifecycleScope.launch {
                        this@ConnectFragment.activity?.disconnectLoadingDialog()
                    }
                    viewModel.stopConnection()
                } else {
                    //In case no internet connection before making call to start connection.
                    if(activity.isInternetAvailable()){
                        viewModel.connect()
                    }else{
                        activity.noInternetConnectionDialog {
                            // Retrying from the no-internet dialog re-enters handleConnection, so
                            // server selection and status are checked again before connect is
                            // reached.
                            handleConnection(activity)
                        }

                    }
                }
            }

        } else {
            this@ConnectFragment.activity?.let { connectionFailed(it) }
        }
    }

    /**
     * Matches the drawer switch to the stored theme each time views are initialised. Only
     * MODE_NIGHT_YES counts as night, with off visible and on invisible; any other value,
     * including the follow-system modes, gets the day layout.
     */
    private fun setInitialSwitchValue(){
        binding.navMenu.apply {
            if(viewModel.getSelectedTheme() == MODE_NIGHT_YES){
                switchSelector.load(R.drawable.night_switch_selector)
                on.beInVisible()
                off.beVisible()
            }else{
                switchSelector.load(R.drawable.day_switch_selector)
                on.beVisible()
                off.beInVisible()
            }
        }

    }
    /**
     * The new mode is saved before the slide starts, so it is already stored when the end callback
     * applies setDefaultNightMode and recreates the activity. Recreating inside the callback lets
     * the 200 ms slide finish first.
     */
    private fun handleTheme() {
        activity?.postAnalytics("change_theme")
       binding.navMenu.apply {
           if(viewModel.getSelectedTheme() == MODE_NIGHT_YES){
                viewModel.setSelectedTheme(MODE_NIGHT_NO)
               // Day slides off onto on; afterwards on is visible and off invisible, the same
               // layout that setInitialSwitchValue gives for day.
               animateViewToPosition(off, on) {
                   AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
                   activity?.recreate()
               }
           }else{
               viewModel.setSelectedTheme(MODE_NIGHT_YES)
               animateViewToPosition(on, off) {
                   AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
                   activity?.recreate()
               }
           }
        }
    }


    // Slides sourceView onto targetView, then swaps their visibility and restores sourceView's offset
    private fun animateViewToPosition(sourceView: View, targetView: View, perform: () -> Unit) {
        // The selector drawable is picked from the target before the slide begins: sliding onto on
        // loads day, and sliding onto off loads night.
        if(targetView.id == binding.navMenu.on.id) {
            binding.navMenu.switchSelector.load(R.drawable.day_switch_selector)
        }else{
            binding.navMenu.switchSelector.load(R.drawable.night_switch_selector)
        }
        // The starting offsets are kept so the end listener can put sourceView back, which leaves
        // both views at their layout positions for the next toggle.
        val (translationX, translationY) = sourceView.translationX to sourceView.translationY
        val targetLocation = IntArray(2)
        val sourceLocation = IntArray(2)

        targetView.getLocationInWindow(targetLocation)
        sourceView.getLocationInWindow(sourceLocation)

        // Both positions are in window coordinates, so the delta does not depend on the parents.
        // For example, a target at x=300 and a source at x=120 give deltaX 180, and translationX
        // animates from its current value to that value plus 180.
        val deltaX = targetLocation[0] - sourceLocation[0]
        val deltaY = targetLocation[1] - sourceLocation[1]

        val translationXAnimator = ObjectAnimator.ofFloat(
            sourceView,
            "translationX",
            sourceView.translationX,
            sourceView.translationX + deltaX
        )
        val translationYAnimator = ObjectAnimator.ofFloat(
            sourceView,
            "translationY",
            sourceView.translationY,
            sourceView.translationY + deltaY
        )

        translationXAnimator.duration = 200
        translationYAnimator.duration = 200

        // Only the X animator has the end listener. Both animators have the same 200 ms duration
        // and start together, so the Y slide is meant to end at the same moment.
        translationXAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                sourceView.beInVisible()
                targetView.beVisible()
                sourceView.translationX = translationX
                sourceView.translationY = translationY
                // perform runs last, after the offsets are restored; in handleTheme it recreates
                // the activity.
                perform.invoke()
            }
        })

        translationXAnimator.start()
        translationYAnimator.start()
    }

    private fun connectionFailed(activity: Activity) {
        activity.connectionFailedDialog {
            handleConnection(activity)
        }
    }

    private fun setVersionName() {
       // Passes the result of getVersionName on the activity into the version_1_1_1 format string.
       binding.navMenu.version.text = getString(R.string.version_1_1_1, activity?.getVersionName())
    }

    private fun openDrawer() {
        // The isDrawerOpen check makes repeated taps do nothing while the start drawer is already
        // open.
        if (!binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.openDrawer(GravityCompat.START)
        }
    }

    private fun observeSelectedServer() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and a fresh one is
        // added when the view is recreated, with no duplicate callbacks.
        viewModel.selectedProxyServer.observe(viewLifecycleOwner) {
            Log.d("TAG", "getSelectedServer: observe $it")
            setSelectedServer(it)
        }
    }

    /**
     * A null server resets the name and IP to placeholder string resources and loads the globe
     * icon in place of a flag.
     */
    private fun setSelectedServer(selectedServer: ServerModel?) {
        binding.apply {
            if (selectedServer != null) {
                serverName.text = selectedServer.countryName
                serverIp.text = selectedServer.ipaddress
                countryFlag.loadFlags(selectedServer.flag)
            } else {
                serverName.text = getString(R.string.server_name)
                serverIp.text = getString(R.string._0_0_0_0)
                countryFlag.load(R.drawable.ic_globe_alt)
            }
        }
    }

    fun showFeedbackDialog() {
        activity?.let { activity ->
            activity.sendFeedbackDialog {
                // Whatever the dialog passes to its callback is handed unchanged to sendFeedback.
                viewModel.sendFeedback(it)
            }
        }
    }

    /**
     * repeatOnLifecycle(RESUMED) runs the block on every resume and cancels it when the fragment
     * drops below RESUMED. This way the UI is synced again with the current status each time the
     * user returns to this screen, through the same onUiUpdate path as every other state.
     */
    private fun fetchPreConnectionStatus() {
            lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getPreConnectionStatus {
                    onUiUpdate(it)
                }
            }
        }
    }

    /**
     * Back asks for confirmation first; finishAffinity then finishes this activity and the ones
     * below it that share its affinity in the task.
     */
    override fun onBackPressed() {
        activity?.exitDialog {
            activity?.finishAffinity()
        }
    }

}
