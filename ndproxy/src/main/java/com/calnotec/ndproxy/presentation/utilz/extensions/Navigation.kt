/*
 * Navigation helpers for BaseFragment. Each one finds the NavController of the activity's
 * navigation view and uses the same open and close animations. openFragment either replaces the
 * current screen or stacks on it. openFragmentExclusively clears back to a given destination, and
 * getPreviousFragmentId also records its result on MainActivity.
 */
package com.calnotec.ndproxy.presentation.utilz.extensions

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.presentation.views.base.BaseFragment
import com.calnotec.ndproxy.presentation.views.core.main.MainActivity

fun BaseFragment<*, *, *>.openFragment(
    destinationId: Int, addToBackStack: Boolean, bundle: Bundle? = null
) {
    val navController =
        Navigation.findNavController(requireActivity().findViewById(R.id.navigation))
    // Without a back stack entry, the current destination is popped first so the new one takes its
    // place. Otherwise onHold is called on the fragment that stays underneath.
    if (!addToBackStack) {
        navController.popBackStack()
    } else {
        onHold()
    }
    navController.navigate(
        destinationId,
        bundle,
        NavOptions.Builder()
            .setEnterAnim(R.anim.open_enter)
            .setExitAnim(R.anim.open_exit)
            .setPopEnterAnim(R.anim.close_enter)
            .setPopExitAnim(R.anim.close_exit)
            .build())
}

/**
 * Returns null when nothing lies below the current entry.
 */
fun BaseFragment<*, *, *>.getPreviousFragmentId(): Int? {
    val navController =
        Navigation.findNavController(requireActivity().findViewById(R.id.navigation))
    val previousEntry = navController.previousBackStackEntry
    val previousDestinationId = previousEntry?.destination?.id
    (requireActivity() as MainActivity).previousDestinationId = previousDestinationId
    return previousDestinationId
}

fun BaseFragment<*, *, *>.popBackStack() {
    Navigation.findNavController(requireActivity().findViewById(R.id.navigation)).popBackStack()
}

fun BaseFragment<*, *, *>.openFragmentExclusively(
    currentFragmentId: Int, destinationId: Int, bundle: Bundle? = null
) {
    val navController =
        Navigation.findNavController(requireActivity().findViewById(R.id.navigation))
    // popUpTo with inclusive removes currentFragmentId and everything above it before pushing the
    // destination, so Back never returns to it.
    navController.navigate(
        destinationId, bundle, NavOptions.Builder().setPopUpTo(
            currentFragmentId, inclusive = true
        ).setEnterAnim(R.anim.open_enter).setExitAnim(R.anim.open_exit)
            .setPopEnterAnim(R.anim.close_enter).setPopExitAnim(R.anim.close_exit).build()
    )
}
