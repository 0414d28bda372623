/*
 * Extensions on NavController that turn navigation failures into log entries instead of crashes.
 * navigateToId, navigateToDirection and navigateToDirectionWithTransition first check that the
 * current destination resolves the action id, and otherwise log under the "NAVIGATION" tag and do
 * nothing. navigateToFragment, tryNavigate, tryNavigateWithPopUp and tryPopBackStack instead catch
 * exceptions and report NavResult.FINISH or CANCEL. The two try-navigate variants build NavOptions
 * from a Transition's four animation resources. A null transition gives null options, so the
 * destination's default animations apply.
 */
package ua.ralnorex.cosmos.ui.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.anim.Transition
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.gartevan.cosmos.utils.logError

// Nav controller of the grandparent fragment, or null when there is none.
fun NavigationFragment<*>.getNavController(): NavController? =
    parentFragment?.parentFragment?.findNavController()

/**
 * The getAction check avoids the exception navigate throws for an action the current destination
 * does not know. This happens, for example, after a double tap has already moved the user on.
 */
fun NavController.navigateToId(@IdRes id: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(id) != null) {
        navigate(id, args)
        return
    }

    ErrorLogger.logErrorMessage(
        "Invalid route for direction with id=$id and currentDestination=${this.currentDestination?.id}",
        "NAVIGATION"
    )
}

fun NavController.navigateToDirection(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
        return
    }
    ErrorLogger.logErrorMessage(
        "Invalid route for direction with id=${direction.actionId} and " +
            "currentDestination=${this.currentDestination?.id}", "NAVIGATION"
    )
}

/** navigateToDirection with the default (TO_LEFT) transition; same stale-route guard. */
fun NavController.navigateToDirectionWithTransition(
    direction: NavDirections,
    transition: Transition? = Transition.TO_LEFT
) {
    // tryNavigate's NavResult is dropped here.
    if (currentDestination?.getAction(direction.actionId) != null) {
        tryNavigate(direction, transition)
        return
    }
    ErrorLogger.logErrorMessage(
        "Invalid route for direction with id=${direction.actionId} and " +
            "currentDestination=${this.currentDestination?.id}", "NAVIGATION"
    )
}

/**
 * There is no route pre-check. Any Throwable from navigate, not just Exception, is caught and
 * mapped to CANCEL.
 */
fun NavController.navigateToFragment(
    @IdRes id: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
): NavResult = try {
    navigate(id, args, navOptions)
    NavResult.FINISH
} catch (e: Throwable) {
    ErrorLogger.logErrorMessage(
        "Invalid route to fragment with id=$id and currentDestination=${this.currentDestination?.id}"
    )
    NavResult.CANCEL
}

fun NavController.tryNavigate(direction: NavDirections, transition: Transition? = Transition.TO_LEFT): NavResult {
    // If transition is null, no NavOptions are built, so no custom animations are set.
    val navOptions = transition?.run {
        NavOptions.Builder()
            .setEnterAnim(enterAnimRes)
            .setExitAnim(exitAnimRes)
            .setPopEnterAnim(popEnterAnimRes)
            .setPopExitAnim(popExitAnimRes)
            .build()
    }
    return try {
        navigate(direction, navOptions)
        NavResult.FINISH
    } catch (e: Exception) {
        logError("fifi tryNavigate ${e.message}")
        ErrorLogger.logThrowable(e)
        NavResult.CANCEL
    }
}

/**
 * popUpTo the current destination with inclusive=true removes the current screen from the back
 * stack, so Back skips it. If there is no current destination, -1 is passed.
 */
fun NavController.tryNavigateWithPopUp(direction: NavDirections, transition: Transition? = Transition.TO_LEFT): NavResult {
    val navOptions = transition?.run {
        NavOptions.Builder()
            .setEnterAnim(enterAnimRes)
            .setExitAnim(exitAnimRes)
            .setPopEnterAnim(popEnterAnimRes)
            .setPopExitAnim(popExitAnimRes)
            .setPopUpTo(currentDestination?.id ?: -1, true)
            .build()
    }
    return try {
        navigate(direction, navOptions)
        NavResult.FINISH
    } catch (e: Exception) {
        ErrorLogger.logThrowable(e)
        NavResult.CANCEL
    }
}

/**
 * popBackStack returns false when there is nothing to pop, and that case becomes CANCEL.
 */
fun NavController.tryPopBackStack(): NavResult {
    return try {
        val result = popBackStack()
        if (result) NavResult.FINISH else NavResult.CANCEL
    } catch (e: Exception) {
        ErrorLogger.logThrowable(e)
        NavResult.CANCEL
    }
}
