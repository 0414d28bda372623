package ua.ralnorex.cosmos.ui.myaccounts

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenTransferFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType

/**
 * Builds the money actions of the accounts screens. A customer who has completed registration gets
 * the action itself; anyone else gets what the caller resolves instead, by default the
 * pre-registration popup of the matching type.
 */
object MyAccountActionsTransformer {

    /**
     * [doLogin] is only evaluated when the customer has not completed registration.
     */
    fun transformAction(
        app: CosmosApplication,
        accountRepository: AccountRepository,
        preparedAction: NavAction,
        subAccountType: PreRegistrationPopupType,
        doLogin: () -> NavAction = { OpenPreRegistrationDialog(PreRegistrationDialogParams(subAccountType)) }
    ): NavAction =
        if (UserUtils.isAccountRegistrationCompleted(accountRepository)) preparedAction else doLogin()

    fun getDepositNavigation(
        source: String,
        app: CosmosApplication,
        accountRepository: AccountRepository,
        accountId: Long? = null,
        platformType: TradePlatformTypeEnum? = null
    ): NavAction = transformAction(
        app,
        accountRepository,
        OpenDeposit(screenSource = source, accountId = accountId, accountType = platformType?.name),
        PreRegistrationPopupType.DEPOSIT
    )

    fun getWithdrawalNavigation(app: CosmosApplication, accountRepository: AccountRepository): NavAction =
        transformAction(app, accountRepository, OpenWithdrawal(), PreRegistrationPopupType.WITHDRAWAL_DEPOSIT)

    fun getTransferNavigation(app: CosmosApplication, accountRepository: AccountRepository): NavAction =
        transformAction(app, accountRepository, OpenTransferFunds(), PreRegistrationPopupType.DEPOSIT)

    /**
     * Transfer with the given account preselected; an empty id lets the customer choose.
     */
    fun getTradingLoginAction(
        app: CosmosApplication,
        accountRepository: AccountRepository,
        accountId: String
    ): NavAction = transformAction(
        app,
        accountRepository,
        OpenTransferFunds(selectAccount = accountId),
        PreRegistrationPopupType.DEPOSIT
    )

    /**
     * Withdrawal, offered on the action row of an account.
     */
    fun getRecoveryAction(app: CosmosApplication, accountRepository: AccountRepository): NavAction =
        getWithdrawalNavigation(app, accountRepository)
}
