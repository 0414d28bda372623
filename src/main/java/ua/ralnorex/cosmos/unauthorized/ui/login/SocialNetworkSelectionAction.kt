/*
 * Wraps the fragment as a two-argument function that forwards the clicked view and the chosen
 * network type to socialSignUp.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import android.view.View
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum

private class SocialNetworkSelectionAction(
    val fragment: LogInFragment
) : (View, SocialNetworkTypeEnum) -> Unit {
    override fun invoke(view: View, snte: SocialNetworkTypeEnum) =
        fragment.socialSignUp(view, snte)
}
