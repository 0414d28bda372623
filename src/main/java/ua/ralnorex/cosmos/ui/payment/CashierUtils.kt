/*
 * Navigation and wiring helpers for the payment screens. They pop or open the destinations R.id.d4
 * and R.id.jm, swap one payment method screen for another, build NavOptions from a NavSource and
 * assemble PaymentViewModelFactory from the global Koin container. The screen-swapping helpers
 * read the current destination before navigating and pop it inclusively, so the new screen
 * replaces it rather than stacking on top of it.
 */
package ua.ralnorex.cosmos.ui.payment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.anim.Transition
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions
import ua.ralnorex.cosmos.core.navigation.toNavOptions
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.CouponRepository
import ua.ralnorex.cosmos.ui.payment.entity.CashierUI
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.ui.withdraw.fund.start.WithdrawStartFragmentArgs
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError

// ===== Navigation Utils =====
fun Fragment.exitCashier() {
    logDebug(this,"fifi exitCashier")
    // An inclusive pop removes R.id.d4 and everything above it. If R.id.d4 is not on the back
    // stack, nothing is popped.
    findNavController().popBackStack(R.id.d4, inclusive = true)
}

fun NavController.exitCashier() {
    popBackStack(R.id.d4, inclusive = true)
}

fun Fragment.exitWithdraw() {
    logDebug(this,"fifi exitWithdraw")
    findNavController().popBackStack(R.id.jm, inclusive = true)
}

fun Fragment.createPaymentViewModelFactory(): PaymentViewModelFactory {
    // Dependencies are looked up from the global Koin instance on every call, so each call builds
    // a new factory.
    return PaymentViewModelFactory(
        app = KoinJavaComponent.getKoin().get<CosmosApplication>(),
        localizationManager = KoinJavaComponent.getKoin().get<LocalizationManager>(),
        cashierRepository = KoinJavaComponent.getKoin().get<CashierRepository>(),
        couponRepository = KoinJavaComponent.getKoin().get<CouponRepository>(),
        activitiesRepository = KoinJavaComponent.getKoin().get<ActivitiesRepository>()
    )
}

fun NavController.navigateToCashierStart(launchOptions: NavLaunchOptions = NavLaunchOptions()) {
    logDebug(this,"fifi navigateToCashierStart")
    navigate(R.id.d4, bundleOf(), launchOptions.toNavOptions())
}

fun NavController.navigateToWithdrawStart(targetPage: Int, action: OpenWithdrawal) {
    logDebug(this,"fifi navigateToWithdrawStart")
    // No popUpTo id is passed, so the existing back stack entries stay below the new destination.
    val navOptions = action.navSource.buildNavOptions()
    navigate(R.id.jm, WithdrawStartFragmentArgs(targetPage).toBundle(), navOptions)
}

fun Fragment.navigationFragment(targetItem: MethodItem) {

    val targetFragmentId = CashierUI.getFragmentIdFor(
        targetItem.uiType,
        targetItem.methodName
    )

    val nav = findNavController()
    // This is captured before navigate because the current destination changes once navigation
    // happens.
    val currentDestinationId = nav.currentDestination?.id

    // An id of 0 means no screen is mapped for this uiType and methodName, so the function returns
    // without navigating.
    if (targetFragmentId == 0) return
    logDebug(
        this,
        "fifi  navigationFragment methodItem.name=${targetItem.methodName} targetFragmentId=$targetFragmentId",
    )
    nav.navigate(
        targetFragmentId,
        null,
        navOptions {
            if (currentDestinationId != null) {
                popUpTo(currentDestinationId) {
                    inclusive = true
                }
            }
            // All transition animations are set to 0, so the swap happens with no animation.
            anim {
                enter = 0
                exit = 0
                popEnter = 0
                popExit = 0
            }
        }
    )
}

fun NavController.navigationTargetPage(targetPageId: Int?) {
    // A null id does nothing. Failures, such as an id that cannot be reached from the current
    // destination, are logged instead of crashing.
    runCatching {
        if (targetPageId != null) {
            val currentDestinationId = currentDestination?.id
            navigate(
                targetPageId,
                null,
                navOptions {
                    if (currentDestinationId != null) {
                        popUpTo(currentDestinationId) {
                            inclusive = true
                        }
                    }
                    anim {
                        enter = R.anim.a
                        exit = R.anim.b
                        popEnter = R.anim.c
                        popExit = R.anim.d
                    }
                }
            )
        }
    }.onFailure {
        logError("fifi navigationTargetPage ${it.message}")
    }
}

// Returns true if the destination is on the back stack.
fun Fragment.tryNavigateToDestination(destinationId: Int): Boolean {
    return try {
        // This only checks the back stack and never navigates. getBackStackEntry throws
        // IllegalArgumentException when the id is absent.
        findNavController().getBackStackEntry(destinationId)
        true
    } catch (_: IllegalArgumentException) {
        false
    }
}

fun NavSource.buildNavOptions(popUpToId: Int? = null): NavOptions {
    // DEEPLINK sources get Transition.DEEPLINK, and every other source uses TO_LEFT.
    val transition = when (this) {
        NavSource.DEEPLINK -> Transition.DEEPLINK
        else -> Transition.TO_LEFT
    }
    return NavOptions.Builder()
        .setEnterAnim(transition.enterAnimRes)
        .setExitAnim(transition.exitAnimRes)
        .setPopEnterAnim(transition.popEnterAnimRes)
        .setPopExitAnim(transition.popExitAnimRes)
        .setPopExitAnim(transition.popExitAnimRes)
        .apply {
            if (popUpToId != null) {
                // Pops up to and including popUpToId without saving its state.
                setPopUpTo(popUpToId, true, false)
            }
        }
        .build()
}
