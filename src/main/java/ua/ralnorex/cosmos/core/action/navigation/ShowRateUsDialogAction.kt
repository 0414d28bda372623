/*
 * Data class NavAction carrying one RateUsDialogType; equality between two actions follows that
 * value.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType

data class ShowRateUsDialogAction(
    val dialogType: RateUsDialogType,
) : NavAction()
