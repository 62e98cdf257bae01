package com.example.proxy_vpn.presentation.fragments.home


/**
 * Handles back-press logic based on the current state of the UI.
 * If connected, triggers an exit dialog; otherwise, finishes the activity affinity.
 */
internal class BackPressedStateHandler(
    private val fragment: HomeFragment
) : (HomeUiState) -> Unit {

    override fun invoke(uiState: HomeUiState) {
        // Only Connected asks for confirmation; any other state finishes this activity and those
        // below it in the task.
        if (uiState == HomeUiState.Connected) {
            fragment.handleExitDialog()
        } else {
            fragment.activity?.finishAffinity()
        }
    }
}
