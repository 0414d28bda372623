/*
 * Chooses the navigation action for switching platform. Each function returns a NavAction: either
 * a confirmation bottom dialog or a SwitchPlatform. isDemoLowScore is checked first, and when it
 * holds, the dialog's positive button leads to Empty rather than a switch. Otherwise demo accounts
 * get a confirm dialog whose positive result is the switch, and other accounts switch directly.
 * resolveSwitchAction applies these checks only to demo accounts and otherwise calls its callback
 * at once.
 */
package ua.ralnorex.cosmos.ui.account

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto

object AccountActionsTransformer
{
    fun createUserInfoAction(
        app: CosmosApplication,
        userInfoResponse: UserInfoResponse
    ): NavAction
    {
        // Unlike createSwitchAction, this uses the user info from the response and never checks
        // isDemoAccount, so it yields only the Empty dialog or a SwitchPlatform with no callback.
        return if (isDemoLowScore(app, userInfoResponse))
        {
            OpenConfirmationBottomDialog(
                ConfirmationDialogDto(
                    titleRes = R.string.LF,
                    positiveButtonRes = R.string.J5,
                    positiveResultAction = Empty
                )
            )
        } else
        {
            SwitchPlatform()
        }
    }

    fun createSwitchAction(
        app: CosmosApplication,
        onSwitchComplete: (() -> NavAction)? = null
    ): NavAction
    {
        // User info is read from the registry's UserInfoLO at call time.
        val userInfo = UserInfoLO.getInstance(app.getRegistry()).userInfo

        // Branch order matters: the low-score check runs before the demo check, so a user matching
        // both gets the dialog leading to Empty.
        return when
        {
            isDemoLowScore(app, userInfo) ->
            {
                OpenConfirmationBottomDialog(
                    ConfirmationDialogDto(
                        titleRes = R.string.LF,
                        positiveButtonRes = R.string.J5,
                        positiveResultAction = Empty
                    )
                )
            }

            app.isDemoAccount() ->
            {
                // The switch and its callback run only if the positive button is chosen.
                OpenConfirmationBottomDialog(
                    ConfirmationDialogDto(
                        titleRes = R.string.s90,
                        descriptionRes = R.string.r90,
                        positiveButtonRes = R.string.Tc,
                        negativeButtonRes = R.string.Lc,
                        positiveResultAction = SwitchPlatform(onSwitchComplete = onSwitchComplete)
                    )
                )
            }

            else -> SwitchPlatform(onSwitchComplete = onSwitchComplete)
        }
    }

    fun resolveSwitchAction(
        app: CosmosApplication,
        onSwitchComplete: () -> NavAction
    ): NavAction
    {
        return when
        {
            app.isDemoAccount() ->
            {
                // Only the demo branch goes through createSwitchAction, so the callback reaches
                // SwitchPlatform only via the confirm dialog, or is dropped when isDemoLowScore
                // holds.
                createSwitchAction(app, onSwitchComplete::invoke)
            }

            else -> onSwitchComplete()
        }
    }
}
