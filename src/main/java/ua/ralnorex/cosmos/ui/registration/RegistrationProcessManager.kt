/*
 * Chooses the navigation step to take when a pre-registration popup asks the user to register.
 * resolveRegistrationAction is the entry point: a demo account always gets a platform-switch
 * confirmation, and any other account goes to buildPreRegistrationAction. That method reads the
 * user info from the application registry and returns a document-verification dialog, a deposit
 * screen or null. A null result means no navigation is taken.
 */
package ua.ralnorex.cosmos.ui.registration

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenVerifyCheckDialog
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.isKycCompliant
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.utils.events.enums.DepositSources
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

@StabilityInferred(parameters = 1)
object RegistrationProcessManager {
    fun resolveRegistrationAction(
        app: CosmosApplication,
        popupType: PreRegistrationPopupType,
    ): NavAction? {
        // The demo check runs first, so a demo account never reaches the document or deposit
        // checks; declining the dialog yields Empty and accepting it yields SwitchPlatform.
        if (app.isDemoAccount()) {
            return OpenConfirmationBottomDialog(
                ConfirmationDialogDto(
                    titleRes = R.string.switch_platform_title,
                    descriptionRes = R.string.switch_platform_message,
                    positiveButtonRes = R.string.switch_platform_positive,
                    negativeButtonRes = R.string.switch_platform_negative,
                    negativeResultAction = Empty,
                    positiveResultAction = SwitchPlatform(),
                ),
            )
        }
        return buildPreRegistrationAction(app, popupType)
    }

    private fun buildPreRegistrationAction(
        app: CosmosApplication,
        popupType: PreRegistrationPopupType,
    ): NavAction? {
        val userInfo = UserInfoLO.getInstance(app.registry).userInfo
        return when {
            // Branches are tried in order, so a real account that still requires documents and is
            // not KYC compliant gets the "POI" verify dialog even when the deposit branch would
            // also match.
            app.isRealAccount() && userInfo.isUploadDocumentsRequired && !userInfo.isKycCompliant() ->
                OpenVerifyCheckDialog(FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_DEPOSIT, "POI")
            // The deposit screen opens only when all four conditions hold; for example, a real
            // account opened from a TRADE popup with documents done gets null, as does any account
            // while the feature flag is off.
            popupType !in listOf(
                PreRegistrationPopupType.BANNER_CLICK,
                PreRegistrationPopupType.TRADE,
                PreRegistrationPopupType.WITHDRAWAL_DEPOSIT,
            ) &&
                app.properties.isFeatureEnabled("deposit.before.registration.enabled") &&
                !userInfo.isFirstDeposit &&
                app.isRealAccount() ->
                OpenDeposit(screenSource = DepositSources.BANNER.value)
            else -> null
        }
    }
}
