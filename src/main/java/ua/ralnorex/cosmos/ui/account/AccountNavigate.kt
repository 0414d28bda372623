/*
 * Navigation helpers for the account area. Some helpers use the calling fragment's own
 * NavController. Others go through MainActivity's navController and do nothing if the activity is
 * missing, is not a MainActivity, or has no controller. Arguments are turned into Bundles through
 * the generated Args classes or with a hand-written key.
 */
package ua.ralnorex.cosmos.ui.account

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.action.navigation.OpenCommonWebAction
import ua.ralnorex.cosmos.core.action.navigation.OpenKycStatus
import ua.ralnorex.cosmos.ui.account.status.sumsub.result.KycStartFragmentArgs
import ua.ralnorex.cosmos.ui.payment.buildNavOptions
import ua.ralnorex.cosmos.ui.web.broswer.AppBrowserCommonWebFragmentArgs
import ua.gartevan.cosmos.utils.logDebug

fun NavController.navigateToAccountStart(targetPage: TargetPage = TargetPage.Root) {
  logDebug("fifi navigateToAccountStart00")
  // Passes TargetPage.Root unless the caller names another page.
  navigate(R.id.Sl, AccountFragmentArgs(targetPage).toBundle())
}

fun Fragment.exitAccount() {
  logDebug( "fifi exitAccount")
  // inclusive = true also removes the Sl destination itself. If Sl is not on the back stack,
  // popBackStack returns false and that result is ignored.
  findNavController().popBackStack(destinationId = R.id.Sl, inclusive = true)
}

/**
 * Walks up from this destination through its parents and asks each NavGraph it meets whether it
 * can find targetId. Plain destinations are skipped. The loop returns false once it passes the
 * root, whose parent is null.
 */
fun NavDestination.hasDestination(targetId: Int): Boolean {
  var currentDestination: NavDestination? = this
  while (currentDestination != null) {
    if (currentDestination is NavGraph && currentDestination.findNode(targetId) != null) {
      return true
    }
    currentDestination = currentDestination.parent
  }
  return false
}

fun Fragment.navigateToKycStatus(action: OpenKycStatus) {

  if (activity != null) {
    logDebug( "fifi navigateToKycStatus 11")
    (activity as? MainActivity)?.let {
      // The nav options come from the action's source and its popUpToId.
      it.navController?.let { navController ->
        navController.navigate(R.id.bm,
            KycStartFragmentArgs(action.targetPage).toBundle(),
            action.navSource.buildNavOptions(action.popUpToId))
      }
    }
  }
}

fun Fragment.navigateToCommonWeb(action: OpenCommonWebAction) {
  if (activity != null) {
    logDebug( "fifi navigateToCommonWeb 11")
    (activity as? MainActivity)?.let {
      // Unlike the KYC navigation, no popUp id is passed when building the nav options here.
      it.navController?.let { navController ->
        navController.navigate(R.id.Ul,
          AppBrowserCommonWebFragmentArgs(action.url, action.titleId, action.toolbarVisible).toBundle(),
          action.navSource.buildNavOptions())
      }
    }
  }
}

fun Fragment.navigateToDocument(documentType: String) {
  if (activity != null) {
    (activity as? MainActivity)?.navController?.let {
      // The "documentType" key is written by hand, so it must match the argument name the
      // destination reads.
      it.navigate(R.id.im, Bundle().apply {
        putString("documentType", documentType)
      })
    }
  }
}
