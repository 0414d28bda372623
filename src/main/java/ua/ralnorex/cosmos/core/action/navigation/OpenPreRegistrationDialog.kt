/*
 * Requests the pre-registration dialog, passing its params along.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams

/**
 * The platform is always Live, and no deep link or source is passed.
 */
data class OpenPreRegistrationDialog(
    val params: PreRegistrationDialogParams
) : NavAction(platformType = Live)
