/*
 * Loads account and compliance data off the main thread and turns it into an ordered list of
 * status steps plus one warning card, published through LiveData for the screen. On creation, init
 * starts observing the allowed NPI documents and launches loadAccountDetails on Dispatchers.IO.
 * That method fetches the grace configuration and the allowed NPI documents, works out the grace
 * deposit cap in account currency, then collects user info; each emission runs setUserData, which
 * rebuilds the steps from the semicolon-separated "account_status.trade_actions_v2" property. The
 * mutable items list is shared state: each added step takes its id from the list size and its
 * isAllPreviousPassed from the steps already added, so the order of the property entries decides
 * step states. Separately, two NPI slots hold keys the user enters, and sendNpiData saves the
 * chosen ones and shows a popup that clears after five seconds.
 */
package ua.ralnorex.cosmos.ui.account.status

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AccountStatusItemClickEvent
import ua.ralnorex.cosmos.analytics.events.PoiPorEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager
import ua.ralnorex.cosmos.data.repositories.CompanyDataRepository
import ua.ralnorex.cosmos.request.company.CompanyGraceConfigurationResponse
import ua.ralnorex.cosmos.ui.account.status.builders.AccountStatusItemsBuilder
import ua.ralnorex.cosmos.ui.account.status.builders.AccountStatusStatesBuilder
import ua.ralnorex.cosmos.ui.account.status.domain.NpiDocumentsRepository
import ua.ralnorex.cosmos.ui.account.status.domain.model.NpiDocumentsResponse
import ua.ralnorex.cosmos.ui.account.status.domain.model.SaveNpiDocumentsModel
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusItem
import ua.ralnorex.cosmos.ui.account.status.items.NpiModel
import ua.ralnorex.cosmos.ui.account.status.transformers.AccountStatusTransformer
import ua.ralnorex.cosmos.ui.account.status.transformers.getTinTooltipRes
import ua.ralnorex.cosmos.ui.documents.NewAccountStatusWarningItem
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.utils.formatPriceWithPattern
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.DocumentsRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.logError

@Suppress("BooleanLiteralArgument")
internal class AccountStatusViewModel(
    private val app: CosmosApplication,
    private val userDataRepository: UserDataRepository,
    private val accountRepository: AccountRepository,
    private val repository: DocumentsRepository,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val companyDataRepository: CompanyDataRepository,
    private val npiDocumentsRepository: NpiDocumentsRepository,
    private val localizationManager: LocalizationManager,
    private val tradingAccountsManager: TradingAccountsDataManager,
    private val sharedPreferences: SharedPreferences,
) : CosmosViewModel() {
    /**
     * Replaced with a whole new list each time updateAccountStatuses finishes.
     */
    private val statusItemsData = CosmosLiveData<List<AccountStatusBaseItem>>()
    private val warningsData = CosmosLiveData<List<NewAccountStatusWarningItem>>()
    /**
     * Starts true so the screen shows loading until the first build completes; sendNpiData sets it
     * true again while saving.
     */
    private val loadingData = CosmosLiveData(true)
    /**
     * The observer registered in init re-derives both slot models on every change; cleared to an
     * empty list after a successful send.
     */
    private val npiDocumentsData = CosmosLiveData(emptyList<NpiDocumentsResponse>())
    /**
     * An empty string means no popup is shown.
     */
    private val npiPopupMessage = CosmosLiveData("")
    private val npiFirstModel = CosmosLiveData(NpiModel())
    private val npiSecondModel = CosmosLiveData(NpiModel())
    private val citizenshipText = CosmosLiveData("")
    private val npiSendEnabled = CosmosLiveData(false)

    /**
     * Slot 0 and slot 1 pair by index with the first two allowed NPI documents sorted by priority;
     * setNpiDocumentKey keeps each key and its flag in step.
     */
    private val npiDocumentKeys = MutableList(2) { "" }
    private val npiDocumentFlags = MutableList(2) { false }

    /**
     * Null until the first updateAccountStatuses, so any add before then is skipped by the safe
     * call and nextItemPosition returns 1.
     */
    private var items: MutableList<AccountStatusBaseItem>? = null
    private var warningItems: MutableList<NewAccountStatusWarningItem>? = null

    private val transformer = AccountStatusTransformer()
    private val statesBuilder = AccountStatusStatesBuilder()
    private val itemsBuilder =
        AccountStatusItemsBuilder(
            transformer = transformer,
            statesBuilder = statesBuilder,
        )
    /**
     * Default configuration until fetched; every read of its fields falls back when a field is
     * null.
     */
    private var graceConfiguration = CompanyGraceConfigurationResponse()
    /**
     * Replaced in loadAccountDetails by the account's currency format pattern before any step is
     * built.
     */
    private var priceFormatPattern: String = "%priceValue%"

    /**
     * Lazy, so each feature flag is read once per view model, at first use.
     */
    private val porEnabledLazy = lazy { checkPorFeature() }
    private val npiEnabledLazy = lazy { checkNpiDocumentsFeature() }

    private val electronicVerificationData = CosmosLiveData(false)
    /**
     * Grace cap expressed in account currency; stays 0.0 until loadAccountDetails computes it.
     */
    private var graceMaxDepositUsd: Double = 0.0

    /**
     * Registers the NPI observer first, then starts the account load on the IO dispatcher.
     */
    init {
        observeNpiData()

        viewModelScope.launch(Dispatchers.IO) {
            loadAccountDetails()
        }
    }

    fun getStatusItems(): LiveData<List<AccountStatusBaseItem>> {
        return statusItemsData
    }

    fun getLoading(): LiveData<Boolean> {
        return loadingData
    }

    fun getNpiFirstModel(): LiveData<NpiModel> {
        return npiFirstModel
    }

    fun getNpiSecondModel(): LiveData<NpiModel> {
        return npiSecondModel
    }

    fun getNpiSendEnabled(): LiveData<Boolean> {
        return npiSendEnabled
    }

    fun getNpiPopupMessage(): LiveData<String> {
        return npiPopupMessage
    }

    /**
     * Keeps the key entered in one of the two slots; a slot with a key counts as chosen, and one
     * chosen slot enables sending.
     */
    fun setNpiDocumentKey(index: Int, key: String) {
        // Index must be 0 or 1, otherwise the fixed-size list throws IndexOutOfBoundsException.
        npiDocumentKeys[index] = key
        // A whitespace-only key counts as not chosen; e.g. keys "" and "123" give flags false and
        // true, so sending is enabled.
        npiDocumentFlags[index] = key.isNotBlank()
        npiSendEnabled.setValueIfChanged(npiDocumentFlags.any { it })
    }

    private suspend fun collectUserInfo() {
        // Every emission of the user info flow triggers a full rebuild of steps and warnings.
        userDataRepository.fetchUserInfo(RequestParams(this)).collect { userInfoResponse ->
            setUserData(userInfoResponse)
        }
    }

    /**
     * Adds the deposit step, showing the remaining room under the grace cap.
     */
    private suspend fun buildDepositItem(
        propertiesList: List<String>?,
        isLastStep: Boolean,
    ) {
        val userInfoResponse = accountRepository.userInfo
        val maxDeposits = LongDecimal.toDouble(userInfoResponse.totalDoneDepositsAmount)
        // Example: a cap of 1000.0 with 250.0 already deposited gives 750; toInt below truncates
        // toward zero, and the value turns negative once deposits exceed the cap.
        val unlimitedTradeAllowedUsd = graceMaxDepositUsd - maxDeposits

        items?.add(
            itemsBuilder.buildDepositAccountItem(
                id = nextItemPosition(),
                isAllPreviousPassed = allItemsPassed(),
                isProofOfIdVerified = accountRepository.fetchBonusInfo(),
                isProofOfResidenceVerified = accountRepository.fetchSettings(),
                containsGrace = propertiesList?.any { property -> property == AccountStatusFields.GRACE.key } == true,
                gracePeriodEnabled = graceConfiguration.gracePeriodEnabled == true,
                maxDeposit = formatPriceWithPattern(unlimitedTradeAllowedUsd.toInt(), priceFormatPattern),
                accountRepository = accountRepository,
                localizationManager = localizationManager,
                maxDepositValue = graceMaxDepositUsd,
            ),
        )
    }

    /**
     * Adds at most one item: a grace period span warning when grace is on, this is the first
     * deposit and some amount has been deposited; otherwise a documents error item when the
     * compliance stage is revoked (4) or suspended (5); otherwise nothing.
     */
    private fun addGraceItems(documents: List<DocumentTO>) {
        val userInfoResponse = accountRepository.userInfo
        val maxDeposits = LongDecimal.toDouble(userInfoResponse.totalDoneDepositsAmount)

        if (userInfoResponse.isGracePeriodEnabled && userInfoResponse.isFirstDeposit && maxDeposits > 0) {
            items?.add(
                itemsBuilder.buildGracePeriodSpanWarningItem(
                    id = nextItemPosition(),
                    gracePeriodDays =
                        (graceConfiguration.gracePeriodDays ?: 0) -
                            userInfoResponse.gracePeriodDuration,
                    localizationManager = localizationManager,
                    app = app,
                ),
            )
        } else if (userInfoResponse.complianceStage == CompliantState.COMPLIANCE_REVOKED.id ||
            userInfoResponse.complianceStage == CompliantState.COMPLIANCE_SUSPENDED.id
        ) {
            val proofOfIdDocs = documents.find { it.type == DocumentTypeEnum.PROOF_OF_ID }
            val proofOfResidenceDoc = documents.find { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }
            items?.add(
                itemsBuilder.buildDocumentsErrorItem(
                    id = nextItemPosition(),
                    idDoc = proofOfIdDocs,
                    residenceDoc = proofOfResidenceDoc,
                    localizationManager = localizationManager,
                ),
            )
        }
    }

    /**
     * Unlike buildDepositItem, this shows the full grace cap truncated to an integer, not the
     * remaining room, and passes the raw deposit and compliance fields to the builder.
     */
    private fun addDepositStatusItem() {
        val userInfoResponse = accountRepository.userInfo
        val maxDeposits = LongDecimal.toDouble(userInfoResponse.totalDoneDepositsAmount)
        items?.add(
            itemsBuilder.buildDepositLimitItem(
                id = nextItemPosition(),
                isAllPreviousPassed = allItemsPassed(),
                maxDeposit = formatPriceWithPattern(graceMaxDepositUsd.toInt(), priceFormatPattern),
                complianceStage = userInfoResponse.complianceStage,
                isFirstDeposit = userInfoResponse.isFirstDeposit,
                isGracePeriodEnabled = userInfoResponse.isGracePeriodEnabled,
                totalDoneDepositsAmount = maxDeposits,
                localizationManager = localizationManager,
            ),
        )
    }

    private fun addDocumentsItem(
        documents: List<DocumentTO>,
        isLastStep: Boolean,
    ) {
        // Only the first proof of ID document's status is used; it is null when the list has no
        // such document.
        val proofOfIdDocs = documents.find { it.type == DocumentTypeEnum.PROOF_OF_ID }
        items?.add(
            itemsBuilder.buildDocumentStatusItem(
                id = nextItemPosition(),
                isAllPreviousPassed = allItemsPassed(),
                rejectReason = null,
                documentStatus = proofOfIdDocs?.status,
                isLastStep = isLastStep,
                localizationManager = localizationManager,
                accountRepository = accountRepository,
            ),
        )
    }

    private fun addPorItem(
        documents: List<DocumentTO>,
        isLastStep: Boolean,
    ) {
        // Adds the proof of residence step, linked to the step added just before it.
        val proofOfResidenceDoc = documents.find { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }
        items?.add(
            itemsBuilder.buildFullRegistrationItem(
                id = nextItemPosition(),
                isAllPreviousPassed = allItemsPassed(),
                proofIdItem = items?.lastOrNull() as? AccountStatusItem,
                document = proofOfResidenceDoc,
                fullRegistrationCompleted = UserUtils.isAccountRegistrationCompleted(accountRepository),
                isLastStep = isLastStep,
                localizationManager = localizationManager,
            ),
        )
    }

    private fun addRegistrationItem(isLastStep: Boolean) {
        items?.add(
            itemsBuilder.buildRegistrationItem(
                id = nextItemPosition(),
                isAllPreviousPassed = allItemsPassed(),
                fullRegistrationCompleted = UserUtils.isAccountRegistrationCompleted(accountRepository),
                localizationManager = localizationManager,
            ),
        )
    }

    /**
     * Adds the unlimited trading step.
     */
    private fun addUnlimitedTradingItem(
        propertiesList: List<String>?,
        lastStep: Boolean,
        unlimitedTradingDefined: Boolean,
    ) {
        items?.add(
            itemsBuilder.buildUnlimitedDepositItem(
                id = nextItemPosition(),
                isAllPreviousPassed = allItemsPassed(),
                unlimited = propertiesList?.any { it == AccountStatusFields.GRACE.key } == true || unlimitedTradingDefined,
                localizationManager = localizationManager,
                isLastStep = lastStep,
            ),
        )
    }

    /**
     * Builds both a residence warning and a grace warning, but adds only one of them. Both
     * candidates get the same id, items.size + 1, because neither is added to items.
     */
    private fun addWarningItems(
        documents: List<DocumentTO>,
        isApprovedByElectronicVerification: Boolean,
    ) {
        val userInfoResponse = accountRepository.userInfo
        val proofOfIdDocs = documents.find { it.type == DocumentTypeEnum.PROOF_OF_ID }
        val proofOfResidenceDoc = documents.find { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }

        // An expired document also forces the grace flag on for both candidates below.
        val isExpired = hasDocumentStatus(proofOfIdDocs, proofOfResidenceDoc, DocumentStatusEnum.EXPIRED)

        val warning =
            when {
                // V0 when the documents present share the single status APPROVED or electronic
                // verification approved them, U0 when they share EXPIRED, otherwise T0.
                hasDocumentStatus(proofOfIdDocs, proofOfResidenceDoc, DocumentStatusEnum.APPROVED) ||
                        isApprovedByElectronicVerification -> R.string.V0
                isExpired -> R.string.U0
                else -> R.string.T0
            }
        val porItemWarning =
            itemsBuilder.buildResidenceWarningItem(
                id = nextItemPosition(),
                headerTitle = warning,
                idDoc = proofOfIdDocs,
                residenceDoc = proofOfResidenceDoc,
                isGracePeriodEnabled = userInfoResponse.isGracePeriodEnabled || isExpired,
                localizationManager = localizationManager,
                isPORRequired = isPorEnabled(),
                isGracePeriodVisible = false,
            )

        val graceWarning =
            itemsBuilder.buildGracePeriodWarningItem(
                id = nextItemPosition(),
                headerTitle = warning,
                localizationManager = localizationManager,
                gracePeriodDays =
                    (graceConfiguration.gracePeriodDays ?: 0) -
                        userInfoResponse.gracePeriodDuration,
                app = app,
                isGracePeriodEnabled = userInfoResponse.isGracePeriodEnabled || isExpired,
                isGracePeriodVisible = false,
            )

        // The residence warning wins whenever its builder returns one; the grace warning is added
        // only when it returns null.
        if (porItemWarning == null) {
            warningItems?.add(graceWarning)
        } else {
            warningItems?.add(porItemWarning)
        }
    }

    /**
     * Only AccountStatusItem entries are checked, and every one must be PASSED or UNLOCKED; a null
     * or empty list gives true, so the first step always sees its previous steps as passed.
     */
    private fun allItemsPassed(): Boolean {
        items?.forEach {
            if (it is AccountStatusItem) {
                val state = it.state
                if (state == AccountStatusItemState.PASSED || state == AccountStatusItemState.UNLOCKED) {
                    // continue
                } else {
                    return false
                }
            }
        }
        return true
    }

    private fun toNpiModel(npiDocument: NpiDocumentsResponse) =
        NpiModel(
            displayTitleText = npiDocument.npiTypeDisplay,
            isTin = npiDocument.npiTypeDto == "TIN",
        )

    /**
     * Records document milestones only after a start marker for this customer exists in
     * preferences under the customer id plus the start action. The POR branch has no APPROVED
     * case; the combined approval event is handled in trackDocumentEvents.
     */
    private fun trackDocumentFullStory(
        status: DocumentStatusEnum,
        leveName: String,
    ) {
        when (leveName) {
            "POI" -> {
                if (sharedPreferences.contains(getCustomerId() + FullStoryActions.POI_EVENT_START)) {
                    when (status) {
                        DocumentStatusEnum.PENDING -> trackActionOnce(FullStoryActions.POI_EVENT_UPLOAD)
                        DocumentStatusEnum.FINAL_REJECTED -> trackActionOnce(FullStoryActions.POI_EVENT_FINAL_REJECT)
                        DocumentStatusEnum.REJECTED -> trackActionOnce(FullStoryActions.POI_EVENT_REJECT)
                        DocumentStatusEnum.APPROVED -> trackActionOnce(FullStoryActions.POI_EVENT_PASSED)
                        else -> Unit
                    }
                }
            }

            "POR" -> {
                if (sharedPreferences.contains(getCustomerId() + FullStoryActions.POR_EVENT_START)) {
                    when (status) {
                        DocumentStatusEnum.PENDING -> trackActionOnce(FullStoryActions.POR_EVENT_UPLOAD)
                        DocumentStatusEnum.FINAL_REJECTED -> trackActionOnce(FullStoryActions.POR_EVENT_FINAL_REJECT)
                        DocumentStatusEnum.REJECTED -> trackActionOnce(FullStoryActions.POR_EVENT_REJECT)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Collects both statuses into a set and drops nulls, so the result is true only when exactly
     * one distinct status remains and it matches. Example: ID APPROVED with no residence document
     * gives {APPROVED} and true; both APPROVED collapse to one entry and give true; APPROVED and
     * PENDING give size 2 and false.
     */
    private fun hasDocumentStatus(
        proofOfIdDocs: DocumentTO?,
        proofOfResidenceDoc: DocumentTO?,
        documentStatusEnum: DocumentStatusEnum,
    ): Boolean {
        return setOf(proofOfIdDocs?.status, proofOfResidenceDoc?.status)
            .filterNotNull()
            .let { it.size == 1 && it.contains(documentStatusEnum) }
    }

    /**
     * Read fresh on each call; this id prefixes every per-customer tracking key in
     * sharedPreferences.
     */
    private fun getCustomerId() =
        app.secureSharedPreferences.getString(
            "customer_id",
            "",
        ) ?: ""

    /**
     * Loads document types again on every call; setUserData makes a separate load for the
     * electronic verification flag.
     */
    private suspend fun getDocuments(): MutableList<DocumentTO> {
        return repository.loadDocumentTypes().documentsList.map { it as DocumentTO }.toMutableList()
    }

    /**
     * Ids are 1-based and equal the item's position once added; e.g. with 2 items present the next
     * one gets 3.
     */
    private fun nextItemPosition() = (items?.size ?: 0) + 1

    private fun isNpiDocumentsEnabled() = npiEnabledLazy.value

    private fun checkNpiDocumentsFeature() =
        app.properties.isFeatureEnabled("verification.center.npi.documents.enabled")

    private fun isPorEnabled() = porEnabledLazy.value

    private fun checkPorFeature() =
        app.properties.isFeatureEnabled(
            "verification.document.por.enabled",
        )

    /**
     * The grace configuration must be fetched before the cap is computed, since the cap reads
     * gracePeriodMaxDepositAmount.
     */
    private suspend fun loadAccountDetails() {
        updateCompanyGraceConfiguration()
        loadAllowedNpiDocuments()

        val accountsDetails = tradingAccountsManager.fetchAccountDetails()
        // Finds the trading account whose platformAccountId matches the current account code; when
        // none matches, the pattern and currency fall back to app.account.
        val accountCurrency =
            accountsDetails.accounts?.map { it as ManageAccountsTO }?.find { it.platformAccountId == app.account.accountCode }
        priceFormatPattern = accountCurrency?.currencyFormatPattern ?: app.account.currencyFormatPattern
        val currencyCode = accountCurrency?.currency?.currencyName ?: app.account.currencyCode
        graceMaxDepositUsd =
            if (currencyCode == "USD") {
                graceConfiguration.gracePeriodMaxDepositAmount
                    ?: 0.0
            } else {
                // For other currencies the cap is the conversion rate times the configured amount;
                // e.g. rate 0.9 and amount 1000.0 give 900.0. A null amount gives 0.0 in either
                // branch.
                LongDecimal
                    .toDouble(accountRepository.accounts.accountCurrencyConversionRateToUSD)
                    .times(graceConfiguration.gracePeriodMaxDepositAmount ?: 0.0)
            }

        // Called last so that every step builder sees the cap and format pattern already set.
        collectUserInfo()
    }

    private suspend fun loadAllowedNpiDocuments() {
        // With the feature off the list stays empty and both slot models keep their defaults.
        if (isNpiDocumentsEnabled()) {
            val allowedNpiDocuments = npiDocumentsRepository.getAllowedNpiDocuments()
            npiDocumentsData.setValueIfChanged(allowedNpiDocuments)
        }
    }

    private fun observeNpiData() {
        // The observer is not bound to a lifecycle; it receives the current value and every later
        // change.
        npiDocumentsData.observeForever { updateNpiModels(it) }
    }

    /**
     * Only the first two documents by ascending priority fill the slots. An empty list leaves both
     * models as they were, so clearing the list after a send does not reset them.
     */
    private fun updateNpiModels(data: List<NpiDocumentsResponse>) {
        if (data.isNotEmpty()) {
            data
                .sortedBy { it.priority }
                .forEachIndexed { index, npiDocument ->
                    if (index == 0) {
                        npiFirstModel.setValueIfChanged(toNpiModel(npiDocument))
                    }
                    if (index == 1) {
                        npiSecondModel.setValueIfChanged(toNpiModel(npiDocument))
                    }
                }
        }
    }

    fun trackItemClick(item: String) {
        baseAnalyticsManager.trackEvent(AccountStatusItemClickEvent(item))
    }

    /**
     * Tracks each document's milestone, then a combined compliance event once both are approved.
     */
    private fun trackDocumentEvents(documents: List<DocumentTO>) {
        val proofOfIdDocs = documents.find { it.type == DocumentTypeEnum.PROOF_OF_ID }?.status
        val proofOfResidenceDoc = documents.find { it.type == DocumentTypeEnum.PROOF_OF_RESIDENCE }?.status
        proofOfIdDocs ?.let { status ->
            trackDocumentFullStory(status, "POI")
        }
        proofOfResidenceDoc ?.let { status ->
            trackDocumentFullStory(status, "POR")
        }
        // Requires both statuses to be APPROVED, plus a POI start marker and either a POR start
        // marker or the POR feature off; two missing documents compare equal but are not APPROVED,
        // so they do not qualify.
        if (proofOfResidenceDoc == proofOfIdDocs && proofOfIdDocs == DocumentStatusEnum.APPROVED &&
            sharedPreferences.contains(getCustomerId() + FullStoryActions.POI_EVENT_START) &&
            (sharedPreferences.contains(getCustomerId() + FullStoryActions.POR_EVENT_START) || !isPorEnabled())
        ) {
            trackActionOnce(FullStoryActions.POI_POR_EVENT_COMPLIANCE)
        }
    }

    /**
     * Acts at most once per customer and action: the preference defaults to true, meaning not done
     * yet, and is set to false after the first call. Later calls do nothing.
     */
    fun trackActionOnce(
        action: FullStoryActions,
        documentType: String? = null,
        isNeedSend: Boolean = false,
    ) {
        val actionName = action.actionName
        if (sharedPreferences.getBoolean(getCustomerId() + actionName, true)) {
            // The analytics event is sent only on request; calls from trackDocumentFullStory use
            // the default false and only set the flag.
            if (isNeedSend) {
                baseAnalyticsManager.trackEvent(
                    PoiPorEvent(
                        eventName = actionName,
                        country =
                            UserInfoLO
                                .getInstance(app.registry)
                                .getUserInfo()
                                .userData.country,
                        documentType = documentType,
                    ),
                )
            }
            val editor = sharedPreferences.edit()
            editor.putBoolean(getCustomerId() + actionName, false)
            editor.apply()
        }
    }

    /**
     * Rebuilds everything for one user info emission: tooltip text, grace configuration,
     * documents, steps, warnings, then tracking.
     */
    private suspend fun setUserData(response: UserInfoResponse) {
        citizenshipText.setValueIfChanged(
            response.userData.citizenship
                .getTinTooltipRes()
                ?.let { localizationManager.getText(it) } ?: "",
        )

        updateCompanyGraceConfiguration()
        val property = app.properties.getProperty("account_status.trade_actions_v2")
        // A missing property gives a null list, so no listed steps are built, though
        // updateAccountStatuses still appends an unlimited trading step.
        val propertiesList = property?.split(";")
        // Documents and the electronic verification flag are loaded only when the DOCUMENTS step
        // is listed; otherwise the lists are empty and the flag is false.
        val documents = if (propertiesList?.contains(AccountStatusFields.DOCUMENTS.key) == true) getDocuments() else emptyList()
        val isApprovedByElectronicVerification = if (propertiesList?.contains(AccountStatusFields.DOCUMENTS.key) == true) {
            repository.loadDocumentTypes().isApprovedByElectronicVerification
        } else {
            false
        }
        // Uses postValue, which may be called from the IO thread this runs on.
        electronicVerificationData.postValue(isApprovedByElectronicVerification)
        updateAccountStatuses(
            documents = documents,
            isApprovedByElectronicVerification = isApprovedByElectronicVerification,
            propertiesList = propertiesList,
        )
        // Runs after the lists are published, using the same documents.
        trackDocumentEvents(documents)
    }

    private fun showNpiSentPopup(isSuccess: Boolean) {
        viewModelScope.launch {
            npiPopupMessage.setValueIfChanged(
                localizationManager.getText(
                    if (isSuccess) {
                        R.string.Gg0
                    } else {
                        R.string.Fg0
                    },
                ),
            )
            // The message is cleared after 5000 ms.
            delay(5000)
            npiPopupMessage.setValueIfChanged("")
        }
    }

    /**
     * Starts a fresh list and walks the property entries in order; each known key adds its steps,
     * and unknown keys are ignored.
     */
    private suspend fun updateAccountStatuses(
        documents: List<DocumentTO>,
        isApprovedByElectronicVerification: Boolean,
        propertiesList: List<String>?,
    ) {
        items = mutableListOf()
        val isUnlimitedTradingDefined =
            propertiesList?.any {
                it == AccountStatusFields.UNLIMITED_TRADING.key
            } == true
        propertiesList?.forEachIndexed { index, property ->
            val isLastStep = isUnlimitedTradingDefined && index == propertiesList.size - 1
            when {
                property == AccountStatusFields.REGISTRATION.key ->
                    addRegistrationItem(isLastStep)

                property == AccountStatusFields.DOCUMENTS.key ->
                    addDocumentsItem(documents, isLastStep)

                property == AccountStatusFields.DEPOSIT.key ->
                    buildDepositItem(
                        propertiesList = propertiesList,
                        isLastStep = isLastStep,
                    )

                // Reads the feature flag directly rather than through the lazy isPorEnabled, so
                // the step is skipped whenever the flag is off.
                property == AccountStatusFields.DOCUMENTS_POR.key &&
                        app.properties.isFeatureEnabled("verification.document.por.enabled") ->
                    addPorItem(documents, isLastStep)

                // GRACE adds two items, the deposit limit step and then the optional grace or
                // error item, only when the fetched configuration enables grace.
                property == AccountStatusFields.GRACE.key &&
                        graceConfiguration.gracePeriodEnabled == true -> {
                    addDepositStatusItem()
                    addGraceItems(documents)
                }

                property == AccountStatusFields.UNLIMITED_TRADING.key ->
                    addUnlimitedTradingItem(propertiesList, isLastStep, isUnlimitedTradingDefined)
            }
        }
        // Without an UNLIMITED_TRADING entry, no listed step was marked last, so an unlimited
        // trading step is appended as the last one.
        if (!isUnlimitedTradingDefined) {
            addUnlimitedTradingItem(propertiesList, true, false)
        }
        // Warnings are rebuilt after the steps, so their ids continue from the step count.
        warningItems = mutableListOf()

        addWarningItems(documents, isApprovedByElectronicVerification)
        statusItemsData.setValueIfChanged(items)
        warningsData.setValueIfChanged(warningItems)

        // Loading ends only after both lists are published.
        loadingData.setValueIfChanged(false)
    }

    private suspend fun updateCompanyGraceConfiguration() {
        graceConfiguration = companyDataRepository.fetchCompanyConfiguration()
    }

    fun refreshUserData() {
        // Only marks user info for refresh in the repository; no reload is started here.
        userDataRepository.setRefreshRequired(true)
    }

    fun sendNpiData() {
        viewModelScope.launch {
            // Loading shows while saving and is cleared in both the success and the failure
            // branch.
            loadingData.setValueIfChanged(true)

            // The linked map keeps slot order; if two slots share an npiTypeDto, the later slot's
            // key overwrites the earlier one.
            val payloadMap = linkedMapOf<String, String>()

            // The allowed NPI documents shown in the two slots, by priority, are paired with the key
            // entered at the same index; only the chosen slots are sent.
            npiDocumentsData
                .peekValue()
                .sortedBy { it.priority }
                .take(npiDocumentKeys.size)
                .forEachIndexed { index, doc ->
                    if (npiDocumentFlags[index]) {
                        payloadMap[doc.npiTypeDto] = npiDocumentKeys[index]
                    }
                }

            // A successful call carrying false is treated like a failure: the failure popup shows
            // and the document list is kept.
            val result = npiDocumentsRepository.saveNpiDocuments(SaveNpiDocumentsModel(payloadMap))

            result
                .onSuccess { success ->
                    loadingData.setValueIfChanged(false)

                    if (success) {
                        // Emptying the list triggers the observer, which leaves the slot models
                        // unchanged.
                        npiDocumentsData.setValueIfChanged(emptyList())

                        showNpiSentPopup(isSuccess = true)
                    } else {
                        showNpiSentPopup(isSuccess = false)
                    }
                }.onFailure { throwable ->
                    loadingData.setValueIfChanged(false)
                    showNpiSentPopup(isSuccess = false)

                    this.logError("Failed to send NPI documents", throwable)
                }
        }
    }
}
