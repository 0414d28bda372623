/*
 * Builds the ordered list of account-status steps from a list of property keys, creating each item
 * through the items builder. buildAccountStateList clears the shared items list, then walks the
 * keys in order. It sends each key to the grace or the non-grace handler, depending on the grace
 * configuration flag. Every add helper numbers its step from the current list size and checks
 * whether all earlier status items are passed or unlocked, so the order of additions decides both
 * numbering and locking. The returned list is the same object that the next build call clears.
 */
package ua.ralnorex.cosmos.ui.account.status.builders

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.fenvetro.mobtr.api.LongDecimal
import ua.ralnorex.cosmos.request.company.CompanyGraceConfigurationResponse
import ua.ralnorex.cosmos.ui.account.status.AccountStatusFields
import ua.ralnorex.cosmos.ui.account.status.AccountStatusItemState
import ua.ralnorex.cosmos.ui.account.status.CompliantState
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusItem
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.utils.formatPriceWithPattern
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.logDebug

class AccountStateListBuilder(
    private val application: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val localizationManager: LocalizationManager,
    private val itemsBuilder: AccountStatusItemsBuilder
) {
    /**
     * Shared by all helpers. Each one appends here and reads the list's size and item states, so
     * the list has to be reset at the start of every build.
     */
    private val items = mutableListOf<AccountStatusBaseItem>()

    suspend fun buildAccountStateList(
        gracePeriodConfiguration: CompanyGraceConfigurationResponse,
        maxDepositAmount: Double,
        propertiesList: List<String>,
        complianceDocuments: List<DocumentTO>
    ): MutableList<AccountStatusBaseItem> {
        // Clearing first restarts step numbering at 1. Without it, items from an earlier build
        // would count toward numbering and toward the previous-steps check.
        items.clear()
        val isUnlimitedFeatureEnabled = propertiesList.contains(AccountStatusFields.UNLIMITED_TRADING.key)

        // isLastItem is true only for the final key, and only when the UNLIMITED_TRADING key
        // appears anywhere in the list. For example, keys [REGISTRATION, DOCUMENTS] mark no step
        // as last, while [REGISTRATION, UNLIMITED_TRADING, DOCUMENTS] pass true while handling
        // DOCUMENTS.
        propertiesList.forEachIndexed { index, property ->
            val isLastItem = isUnlimitedFeatureEnabled && index == propertiesList.lastIndex
            logDebug(this,"fifi companyConfiguration.gracePeriodEnabled=${gracePeriodConfiguration.gracePeriodEnabled}")

            // The grace handler runs only when gracePeriodEnabled is exactly true. A null or false
            // value goes to the handler that has no GRACE case.
            if (gracePeriodConfiguration.gracePeriodEnabled==true) {
                processStatusItem(
                    gracePeriodConfiguration,
                    property,
                    propertiesList,
                    isLastItem,
                    isUnlimitedFeatureEnabled,
                    maxDepositAmount,
                    complianceDocuments
                )
            }else{
                processStatusItemWithoutGrace(
                    gracePeriodConfiguration,
                    property,
                    propertiesList,
                    isLastItem,
                    isUnlimitedFeatureEnabled,
                    maxDepositAmount,
                    complianceDocuments
                )
            }
        }
        // Returns the internal list itself rather than a copy.
        return items
    }

    /**
     * Maps one key to zero, one or two appended items, and any key not listed adds nothing. This
     * is the only handler that reacts to the GRACE key.
     */
    private suspend fun processStatusItem(
        gracePeriodConfiguration: CompanyGraceConfigurationResponse,
        property: String,
        propertiesList: List<String>,
        isLastItem: Boolean,
        isUnlimitedFeatureEnabled: Boolean,
        maxDepositAmount: Double,
        complianceDocuments: List<DocumentTO>
    ) {
        when (property) {
            AccountStatusFields.REGISTRATION.key -> addRegistrationItem(accountRepository)

            AccountStatusFields.DEPOSIT.key -> buildDepositItem(gracePeriodConfiguration, propertiesList, maxDepositAmount)

            // With the proof-of-residence flag on, DOCUMENTS adds two steps: proof of id is never
            // marked last and proof of residence carries isLastItem. With the flag off, the single
            // proof-of-id step carries it.
            AccountStatusFields.DOCUMENTS.key -> if (application.properties.isFeatureEnabled("verification.document.por.enabled")){
                addProofOfIdItem(false, complianceDocuments)
                addProofOfResidenceItem(isLastItem, complianceDocuments)
            } else addProofOfIdItem(isLastItem, complianceDocuments)

            // Adds a deposit-limit step, then at most one compliance step. The second comes later,
            // so its number and its previous-steps check already include the deposit-limit item.
            AccountStatusFields.GRACE.key -> {
                addDepositStatusItem(maxDepositAmount)
                addComplianceDocumentItems(gracePeriodConfiguration, complianceDocuments)
            }


            AccountStatusFields.UNLIMITED_TRADING.key -> addUnlimitedTradingItem(
                propertiesList,
                isLastItem,
                isUnlimitedFeatureEnabled
            )
        }
    }


    /**
     * Same mapping as processStatusItem but with no GRACE case, so a GRACE key in the list adds no
     * item on this path.
     */
    private suspend fun processStatusItemWithoutGrace(
        gracePeriodConfiguration: CompanyGraceConfigurationResponse,
        property: String,
        propertiesList: List<String>,
        isLastItem: Boolean,
        isUnlimitedFeatureEnabled: Boolean,
        maxDepositAmount: Double,
        complianceDocuments: List<DocumentTO>
    ) {
        when (property) {
            AccountStatusFields.REGISTRATION.key -> addRegistrationItem(accountRepository)

            AccountStatusFields.DEPOSIT.key -> buildDepositItem(gracePeriodConfiguration, propertiesList, maxDepositAmount)

            AccountStatusFields.DOCUMENTS.key -> if (application.properties.isFeatureEnabled("verification.document.por.enabled")){
                addProofOfIdItem(false, complianceDocuments)
                addProofOfResidenceItem(isLastItem, complianceDocuments)
            } else addProofOfIdItem(isLastItem, complianceDocuments)


            AccountStatusFields.UNLIMITED_TRADING.key -> addUnlimitedTradingItem(
                propertiesList,
                isLastItem,
                isUnlimitedFeatureEnabled
            )
        }
    }

    /**
     * Passes the status of the first PROOF_OF_ID document, or a null status when there is none.
     * Both branches otherwise build the item with the same arguments.
     */
    private fun addProofOfIdItem(
        isLastItem: Boolean,
        complianceDocuments: List<DocumentTO>
    ) {
        complianceDocuments.find { it.type == DocumentTypeEnum.PROOF_OF_ID }?.let {
            items.add(
                itemsBuilder.buildDocumentStatusItem(
                    id = getNextStepNumber(),
                    accountRepository = accountRepository,
                    isAllPreviousPassed = isPreviousStepsCompleted(),
                    documentStatus = it.status,
                    localizationManager = localizationManager,
                    rejectReason = null,
                    isLastStep = isLastItem
                )
            )
        } ?: run {
            items.add(
                itemsBuilder.buildDocumentStatusItem(
                    id = getNextStepNumber(),
                    accountRepository = accountRepository,
                    isAllPreviousPassed = isPreviousStepsCompleted(),
                    documentStatus = null,
                    localizationManager = localizationManager,
                    rejectReason = null,
                    isLastStep = isLastItem
                )
            )
        }
    }

    /**
     * The previous-item argument is read before this item is added, so it is the item just
     * appended, cast to AccountStatusItem or null. When called from the DOCUMENTS case that is the
     * proof-of-id step. The first PROOF_OF_RESIDENCE document is passed, or null when absent.
     */
    private fun addProofOfResidenceItem(
        isLastStep: Boolean,
        complianceDocuments: List<DocumentTO>
    ) {
        complianceDocuments.find { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }?.let {
            items.add(
                itemsBuilder.buildFullRegistrationItem(
                    id = getNextStepNumber(),
                    isPreviousStepsCompleted(),
                    items.lastOrNull() as? AccountStatusItem,
                    it,
                    UserUtils.isAccountRegistrationCompleted(accountRepository),
                    localizationManager,
                    isLastStep = isLastStep
                )
            )
        }?: run {
            items.add(
                itemsBuilder.buildFullRegistrationItem(
                    id = getNextStepNumber(),
                    isPreviousStepsCompleted(),
                    items.lastOrNull() as? AccountStatusItem,
                    null,
                    UserUtils.isAccountRegistrationCompleted(accountRepository),
                    localizationManager,
                    isLastStep = isLastStep
                )
            )
        }
    }

    /**
     * Both amounts come from the current user info. The max deposit is truncated to Int before
     * formatting, so 2500.9 shows as 2500.
     */
    private fun addDepositStatusItem(maxDepositAmount: Double) {
        val userInfo = accountRepository.userInfo
        val depositAmountDone = LongDecimal.toDouble(userInfo.totalDoneDepositsAmount)
        items.add(
            itemsBuilder.buildDepositLimitItem(
                id = getNextStepNumber(),
                isAllPreviousPassed = isPreviousStepsCompleted(),
                complianceStage = userInfo.complianceStage,
                isFirstDeposit = userInfo.isFirstDeposit,
                maxDeposit = formatPriceWithPattern(maxDepositAmount.toInt(), "%priceValue%"),
                localizationManager = localizationManager,
                isGracePeriodEnabled = userInfo.isGracePeriodEnabled,
                totalDoneDepositsAmount = depositAmountDone,
            )
        )
    }

    /**
     * The displayed figure is the remaining allowance: maxDepositAmount minus deposits already
     * done, truncated toward zero by toInt. For example, a max of 1000.0 with 250.5 deposited
     * gives 749. The full maximum is passed separately as maxDepositValue.
     */
    private suspend fun buildDepositItem(
        gracePeriodConfiguration: CompanyGraceConfigurationResponse,
        propertiesList: List<String>,
        maxDepositAmount: Double
    ) {
        items.add(
            itemsBuilder.buildDepositAccountItem(
                id = getNextStepNumber(),
                accountRepository = accountRepository,
                isAllPreviousPassed = isPreviousStepsCompleted(),
                maxDeposit = formatPriceWithPattern(
                    (maxDepositAmount - LongDecimal.toDouble(accountRepository.userInfo.totalDoneDepositsAmount)).toInt(),
                    "%priceValue%"
                ),
                localizationManager = localizationManager,
                containsGrace = propertiesList.contains(AccountStatusFields.GRACE.key),
                gracePeriodEnabled = gracePeriodConfiguration.gracePeriodEnabled == true,
                maxDepositValue = maxDepositAmount,
                isProofOfIdVerified = accountRepository.fetchBonusInfo(),
                isProofOfResidenceVerified = accountRepository.fetchSettings()
            )
        )
    }

    /**
     * Adds at most one item. The grace warning wins when the user is in grace, on the first
     * deposit and has deposited more than zero. Otherwise a documents error is added only for the
     * revoked or suspended compliance stage, and in any other case nothing is added.
     */
    private fun addComplianceDocumentItems(
        gracePeriodConfiguration: CompanyGraceConfigurationResponse,
        complianceDocuments: List<DocumentTO>
    ) {
        val userInfo = accountRepository.userInfo
        val depositAmount = LongDecimal.toDouble(userInfo.totalDoneDepositsAmount)

        if (userInfo.isGracePeriodEnabled && userInfo.isFirstDeposit && depositAmount > 0) {
            // Remaining days are the configured gracePeriodDays, with 0 used when null, minus the
            // user's gracePeriodDuration. For example, 30 configured and 12 elapsed gives 18.
            items.add(
                itemsBuilder.buildGracePeriodSpanWarningItem(
                    getNextStepNumber(),
                    (gracePeriodConfiguration.gracePeriodDays ?: 0) - userInfo.gracePeriodDuration,
                    localizationManager,
                    application
                )
            )
            // Returning here keeps the documents error from also being added for a user who got
            // the warning.
            return
        }
        if (userInfo.complianceStage == CompliantState.COMPLIANCE_REVOKED.id || userInfo.complianceStage == CompliantState.COMPLIANCE_SUSPENDED.id) {
            // Either document may be null when the list holds none of that type, and both are
            // passed to the builder as they are.
            val proofOfId = complianceDocuments.find { it.type == DocumentTypeEnum.PROOF_OF_ID }
            val proofOfResidence = complianceDocuments.find { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }

            items.add(
                itemsBuilder.buildDocumentsErrorItem(
                    getNextStepNumber(),
                    proofOfId,
                    proofOfResidence,
                    localizationManager
                )
            )
        }
    }

    /**
     * Registration completion is read from the given repository through UserUtils, while the
     * previous-steps flag reflects items added so far in this build.
     */
    private fun addRegistrationItem(accountRepository: AccountRepository) {
        items.add(
            itemsBuilder.buildRegistrationItem(
                getNextStepNumber(),
                UserUtils.isAccountRegistrationCompleted(accountRepository),
                isPreviousStepsCompleted(),
                localizationManager
            )
        )
    }

    private fun addUnlimitedTradingItem(
        propertiesList: List<String>,
        lastStep: Boolean,
        isTradingUnlimited: Boolean
    ){
        // The third argument is true when the list has a GRACE key or isTradingUnlimited is true.
        // The handlers call this only for the UNLIMITED_TRADING key, and in that case
        // isUnlimitedFeatureEnabled, passed as isTradingUnlimited, is true.
        items.add(
            itemsBuilder.buildUnlimitedDepositItem(
                getNextStepNumber(),
                isPreviousStepsCompleted(),
                propertiesList.contains(AccountStatusFields.GRACE.key) || isTradingUnlimited,
                localizationManager,
                lastStep
            )
        )
    }

    /**
     * One-based step number equal to the count of items already added plus one, so after two items
     * the next is 3. It must be read before the new item is appended.
     */
    private fun getNextStepNumber(): Int {
        return items.size + 1
    }

    /**
     * True when every AccountStatusItem so far is PASSED or UNLOCKED, with other item types
     * ignored. An empty list gives true, so the first step always sees its previous steps as
     * completed.
     */
    private fun isPreviousStepsCompleted(): Boolean {
        return items.all {
            if (it is AccountStatusItem) {
                it.state == AccountStatusItemState.PASSED || it.state == AccountStatusItemState.UNLOCKED
            } else {
                true
            }
        }
    }

    companion object
}
