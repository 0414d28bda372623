/*
 * Result of a social sign-in: network, email and token, or an error message with empty email and
 * token.
 */
package ua.ralnorex.cosmos.ui.login.login.base

import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum

data class SocialAuthLoginDto(
    val socialNetwork: SocialNetworkTypeEnum,
    val email: String,
    val socialToken: String,
    val error: String? = null,
)
