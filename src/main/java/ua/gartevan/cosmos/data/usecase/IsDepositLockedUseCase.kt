/*
 * Decides whether deposits are locked by building the account status item list and checking the
 * state of one item. It fetches the company configuration and derives the maximum deposit, reads
 * the enabled status fields from app properties, and returns true early for inactive accounts. It
 * then fetches documents only if the documents field is enabled, builds the items and looks up the
 * deposit item. Any exception, including a missing account in getMaxDeposit, becomes a failed
 * Result.
 */
package ua.gartevan.cosmos.data.usecase

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.account.AccountDetailsActionEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.data.repositories.CompanyDataRepository
import ua.ralnorex.cosmos.request.company.CompanyGraceConfigurationResponse
import ua.ralnorex.cosmos.ui.account.status.AccountStatusFields
import ua.ralnorex.cosmos.ui.account.status.AccountStatusItemState
import ua.ralnorex.cosmos.ui.account.status.builders.AccountStateListBuilder
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusItem
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.subscription.account.AccountDetailsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

class IsDepositLockedUseCase(
    private val app: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val companyDataRepository: CompanyDataRepository,
    private val documentsDataManager: DocumentsDataManager,
    private val accountStateListBuilder: AccountStateListBuilder,
    private val userDataRepository: UserDataRepository
) {

    /**
     * The configuration and account-details requests run before the activation check, so their
     * failures fail the Result even for inactive accounts.
     */
    suspend fun isDepositLocked(): Result<Boolean> = runCatching {
        val configuration = companyDataRepository.fetchCompanyConfiguration()
        val maxDepositAmount = getMaxDeposit(configuration)

        // The property is a semicolon-separated list of field keys, for example "a;b" gives [a,
        // b]. A missing property gives an empty list, so documents are not fetched.
        val propertiesList = app.properties
            .getProperty("account_status.trade_actions_v2")
            ?.split(";") ?: emptyList()
        logDebug(this, "fifi propertiesList=$propertiesList")

        // A user who is not activated is always treated as deposit-locked
        val isActivated = accountRepository.isAccountActive
        if (!isActivated) return@runCatching true

        val documentList = if (propertiesList.contains(AccountStatusFields.DOCUMENTS.key)) {
            // forceFetch bypasses any cached document list.
            documentsDataManager
                .fetchDocuments(forceFetch = true)
                .documentsList
                .filterIsInstance<DocumentTO>()
        } else emptyList<DocumentTO>()

        val items = accountStateListBuilder.buildAccountStateList(configuration, maxDepositAmount, propertiesList, documentList)

        // If no item carries this name, depositItem is null and the result is false, so deposits
        // are treated as unlocked.
        val depositItem = items.filterIsInstance<AccountStatusItem>().firstOrNull { item ->
            item.name == R.string.uC
        }
        return@runCatching depositItem?.state == AccountStatusItemState.LOCKED
    }

    /**
     * Returns the grace-period limit unchanged for USD accounts. For other currencies it
     * multiplies the limit by the conversion rate, so a limit of 1000 with a rate of 0.5 gives
     * 500. A missing limit gives 0.0.
     */
    private suspend fun getMaxDeposit(config: CompanyGraceConfigurationResponse): Double {
        val details = accountRepository.requestAccountDetails(
            AccountDetailsSubscriptionParams(AccountDetailsActionEnum.SUBSCRIBE, false, this)
        )
        val account = app.account
        // The !! throws when no account matches app.account's code, and isDepositLocked's
        // runCatching turns that into a failure.
        val activeAccount = details.accounts.filterIsInstance<ManageAccountsTO>().find {
            it.platformAccountId == account.accountCode
        }!!

        return if (activeAccount.currency.currencyName == "USD") {
            config.gracePeriodMaxDepositAmount ?: 0.0
        } else {
            LongDecimal.toDouble(accountRepository.accounts.accountCurrencyConversionRateToUSD) *
                    (config.gracePeriodMaxDepositAmount ?: 0.0)
        }
    }
}
