/*
 * Bundles three optional callbacks, each null by default: continue with email, sign up, and social
 * sign-up, which also gets the clicked view and network type.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

import android.view.View
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum

data class CreateAccount(
    val continueWithEmail: (() -> Unit)? = null,
    val signUp: (() -> Unit)? = null,
    val socialSignUp: ((view: View, socialNetworkType: SocialNetworkTypeEnum) -> Unit)? = null,
)
