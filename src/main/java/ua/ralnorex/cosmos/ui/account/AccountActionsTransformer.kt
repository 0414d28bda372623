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
        // A low-score demo user gets a dialog whose confirm action is Empty, so no switch happens.
        // Everyone else switches platform directly.
        return if (app.isDemoLowScore(userInfoResponse))
        {
            OpenConfirmationBottomDialog(
                ConfirmationDialogDto(
                    headerTextResId = R.string.LF,
                    confirmButtonTextResId = R.string.J5,
                    positiveNavAction = Empty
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
        val userInfo = UserInfoLO.getInstance(app.getRegistry()).userInfo

        // Order matters: the low-score check runs first, so a user who matches both checks gets
        // the dialog with no switch.
        return when
        {
            app.isDemoLowScore(userInfo) ->
            {
                OpenConfirmationBottomDialog(
                    ConfirmationDialogDto(
                        headerTextResId = R.string.LF,
                        confirmButtonTextResId = R.string.J5,
                        positiveNavAction = Empty
                    )
                )
            }

            // Demo accounts must confirm before switching. onSwitchComplete runs only after that
            // confirmed switch.
            app.isDemoAccount ->
            {
                OpenConfirmationBottomDialog(
                    ConfirmationDialogDto(
                        headerTextResId = R.string.s90,
                        messageTextResId = R.string.r90,
                        confirmButtonTextResId = R.string.Tc,
                        cancelButtonTextResId = R.string.Lc,
                        positiveNavAction = SwitchPlatform(onComplete = onSwitchComplete)
                    )
                )
            }

            else -> SwitchPlatform(onComplete = onSwitchComplete)
        }
    }

    // Only demo accounts go through createSwitchAction. Any other account runs onSwitchComplete at
    // once, with no switch.
    fun resolveSwitchAction(
        app: CosmosApplication,
        onSwitchComplete: () -> NavAction
    ): NavAction
    {
        return when
        {
            app.isDemoAccount ->
            {
                createSwitchAction(app, onSwitchComplete::invoke)
            }

            else -> onSwitchComplete()
        }
    }
}
