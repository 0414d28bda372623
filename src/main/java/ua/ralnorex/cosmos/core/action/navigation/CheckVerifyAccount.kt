/*
 * Carries a verification check type and passes Live as platformType, leaving navSource at its
 * default.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.client.net.address.Live

import ua.ralnorex.cosmos.ui.myaccounts.verification.VerificationCheckType

data class CheckVerifyAccount(
    val type: VerificationCheckType
): NavAction(platformType = Live)
