/*
 * Builds the rows of an account status step list: each method turns flags, documents and
 * repository data into an AccountStatusItem or a warning item. Step methods first ask
 * AccountStatusStatesBuilder for an AccountStatusItemState, then hand that state to
 * AccountStatusTransformer for title, text, background, icon, navigation action, line colour and
 * arrow visibility. The two collaborators must agree on the same set of states, because the state
 * is the only link between them. Warning methods skip state resolution and set error or warning
 * styling directly. The builder keeps no state between calls, so methods can run in any order.
 */
package ua.ralnorex.cosmos.ui.account.status.builders

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.type.LazySpannable
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.account.status.AccountStatusItemState
import ua.ralnorex.cosmos.ui.account.status.AccountStatusWarningType
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusWarningItem
import ua.ralnorex.cosmos.ui.account.status.transformers.AccountStatusTransformer
import ua.ralnorex.cosmos.ui.documents.NewAccountStatusWarningItem
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.data.repositories.AccountRepository

/**
 * Both collaborators are injected once and shared by every build method. isAllPreviousPassed is
 * passed both to state resolution and to getStatusTextColorAttr, so the line colour can differ
 * from the one the state alone would give.
 */
class AccountStatusItemsBuilder(
    private val transformer: AccountStatusTransformer,
    private val statesBuilder: AccountStatusStatesBuilder,
) {
    /**
     * The title comes from getActionButtonRes(state), so it changes with the state. For example,
     * fullRegistrationCompleted false and isAllPreviousPassed true gives READY_TO_PATH, while a
     * completed registration gives PASSED whatever isAllPreviousPassed is.
     */
    fun buildRegistrationItem(
        id: Int,
        fullRegistrationCompleted: Boolean,
        isAllPreviousPassed: Boolean,
        localizationManager: LocalizationManager,
    ): AccountStatusItem {
        val state = statesBuilder.resolveRegistrationState(fullRegistrationCompleted, isAllPreviousPassed)
        return AccountStatusItem(
            itemId = id,
            name = transformer.getActionButtonRes(state),
            description = transformer.getReadyStatusText(state, localizationManager),
            tooltip = null,
            showBottomLine = true,
            background = transformer.getStatusBackground(state),
            icon = transformer.getStatusIconRes(state),
            navAction = transformer.getRegistrationAction(state),
            state = state,
            lineColor = transformer.getStatusTextColorAttr(state, isAllPreviousPassed),
            isArrowVisible = transformer.isActionable(state),
        )
    }

    fun buildDepositAccountItem(
        id: Int,
        accountRepository: AccountRepository,
        isAllPreviousPassed: Boolean,
        maxDeposit: String,
        localizationManager: LocalizationManager,
        containsGrace: Boolean,
        gracePeriodEnabled: Boolean,
        maxDepositValue: Double,
        isProofOfIdVerified: Boolean,
        isProofOfResidenceVerified: Boolean,
    ): AccountStatusItem {
        // A missing customerInfo counts as no first deposit, so the state falls through to the
        // later branches of resolveDepositState.
        val isFirstTimeDeposit: Boolean = accountRepository.customerInfo?.firstDeposited ?: false
        val state = statesBuilder.resolveDepositState(
            accountRepository,
            isFirstTimeDeposit,
            isAllPreviousPassed,
            gracePeriodEnabled,
            maxDepositValue
        )
        // Unlike the other step rows, the name is a fixed string and the description depends only
        // on the grace and verification flags, not on the resolved state.
        return AccountStatusItem(
            itemId = id,
            name = R.string.account_status_deposit,
            description = transformer.getGraceWarningText(
                containsGrace,
                isProofOfIdVerified,
                isProofOfResidenceVerified,
                localizationManager,
                maxDeposit
            ),
            tooltip = null,
            showBottomLine = true,
            background = transformer.getStatusBackground(state),
            icon = transformer.getStatusIconRes(state),
            navAction = transformer.getDepositAction(state),
            state = state,
            lineColor = transformer.getStatusTextColorAttr(state, isAllPreviousPassed),
            isArrowVisible = transformer.isActionable(state),
        )
    }

    /**
     * The state here is only LOCKED or UNLOCKED. The row is never tappable: navAction is null and
     * the arrow is hidden. isLastStep only hides the connecting bottom line.
     */
    fun buildUnlimitedDepositItem(
        id: Int,
        isAllPreviousPassed: Boolean,
        unlimited: Boolean,
        localizationManager: LocalizationManager,
        isLastStep: Boolean,
    ): AccountStatusItem {
        val state = statesBuilder.resolveUnlockState(isAllPreviousPassed)
        return AccountStatusItem(
            itemId = id,
            name = transformer.getUnlimitedLabelRes(unlimited),
            description = transformer.getUnlimitedText(unlimited, localizationManager),
            tooltip = null,
            showBottomLine = isLastStep.not(),
            background = transformer.getStatusBackground(state),
            icon = transformer.getStatusIconRes(state),
            navAction = null,
            state = state,
            lineColor = transformer.getStatusTextColorAttr(state, isAllPreviousPassed),
            isArrowVisible = false,
        )
    }

    /**
     * Uses fixed error styling with no state. Either document may be null, and the transformer
     * builds the description from both.
     */
    fun buildDocumentsErrorItem(
        id: Int,
        idDoc: DocumentTO?,
        residenceDoc: DocumentTO?,
        localizationManager: LocalizationManager,
    ): AccountStatusWarningItem = AccountStatusWarningItem(
        warningId = id,
        title = R.string.account_status_documents_error,
        description = transformer.getDocumentsStatusSpannable(idDoc, residenceDoc, localizationManager),
        type = AccountStatusWarningType.ERROR,
        showBottomLine = true,
        background = Round(R.attr.colorErrorBackground, R.drawable.ic_status_round),
        iconColor = R.attr.colorErrorText,
    )

    fun buildDocumentStatusItem(
        id: Int,
        accountRepository: AccountRepository,
        isAllPreviousPassed: Boolean,
        documentStatus: DocumentStatusEnum?,
        localizationManager: LocalizationManager,
        rejectReason: String?,
        isLastStep: Boolean,
    ): AccountStatusItem {
        // Only used as a late fallback: it matters when the document status matches no branch and
        // isAllPreviousPassed is false, and then it turns LOCKED into PENDING.
        val isAllStepsCompleted = UserUtils.isAccountRegistrationCompleted(accountRepository)
        // A known document status always wins over the flags. For example, REJECTED gives
        // REJECTED_TEMP even if earlier steps are not passed.
        val state = statesBuilder.resolveDocumentState(isAllPreviousPassed, documentStatus, isAllStepsCompleted)
        return AccountStatusItem(
            itemId = id,
            name = transformer.getStatusTitleRes(state),
            description = transformer.getRejectReasonText(state, localizationManager, rejectReason),
            tooltip = null,
            showBottomLine = isLastStep.not(),
            background = transformer.getStatusBackground(state),
            icon = transformer.getStatusIconRes(state),
            navAction = transformer.getPoiVerificationAction(state),
            state = state,
            lineColor = transformer.getStatusTextColorAttr(state, isAllPreviousPassed),
            isArrowVisible = transformer.isActionable(state),
        )
    }

    /**
     * Returns null when the transformer gives no documents hint, so callers must handle a missing
     * row.
     */
    fun buildResidenceWarningItem(
        id: Int,
        headerTitle: Int,
        idDoc: DocumentTO?,
        residenceDoc: DocumentTO?,
        localizationManager: LocalizationManager,
        isGracePeriodEnabled: Boolean?,
        isPORRequired: Boolean?,
        isGracePeriodVisible: Boolean?,
    ): NewAccountStatusWarningItem? {
        val documentsHint = transformer.getDocumentsHint(idDoc, residenceDoc, localizationManager, isPORRequired)
            ?: return null

        return NewAccountStatusWarningItem(
            warningId = id,
            title = headerTitle,
            description = if (isGracePeriodEnabled == true && isGracePeriodVisible == true) documentsHint else null,
            type = AccountStatusWarningType.ERROR,
            showBottomLine = false,
            background = Round(R.attr.colorErrorBackgroundSecondary, R.drawable.ic_status_round),
            iconColor = R.attr.colorErrorTextSecondary,
        )
    }

    /**
     * Unlike the residence warning, this always returns an item, and the same both-flags-true rule
     * decides whether the day text is shown.
     */
    fun buildGracePeriodWarningItem(
        id: Int,
        headerTitle: Int,
        gracePeriodDays: Int,
        localizationManager: LocalizationManager,
        app: CosmosApplication,
        isGracePeriodEnabled: Boolean?,
        isGracePeriodVisible: Boolean?,
    ): NewAccountStatusWarningItem {
        val gracePeriodText =
            localizationManager.getText(R.string.account_status_grace_period_days, gracePeriodDays.toString())

        return NewAccountStatusWarningItem(
            warningId = id,
            title = headerTitle,
            description = if (isGracePeriodEnabled == true && isGracePeriodVisible == true) gracePeriodText else null,
            type = AccountStatusWarningType.WARNING,
            showBottomLine = false,
            background = Round(R.attr.colorWarningBackgroundSecondary, R.drawable.ic_status_round),
            iconColor = R.attr.colorWarningText,
        )
    }

    /**
     * The proof-of-id row's state feeds this row, so that row must be built first. A null
     * proofIdItem passes a null state and leaves only fullRegistrationCompleted as the PENDING
     * fallback.
     */
    fun buildFullRegistrationItem(
        id: Int,
        isAllPreviousPassed: Boolean,
        proofIdItem: AccountStatusItem?,
        document: DocumentTO?,
        fullRegistrationCompleted: Boolean,
        localizationManager: LocalizationManager,
        isLastStep: Boolean,
    ): AccountStatusItem {
        val state = statesBuilder.resolveDocumentStateWithProofId(
            proofIdItem?.state,
            isAllPreviousPassed,
            document?.status,
            fullRegistrationCompleted
        )
        return AccountStatusItem(
            itemId = id,
            name = transformer.getStatusSubtitleRes(state),
            description = transformer.getRejectReasonDescription(state, localizationManager, null),
            tooltip = null,
            showBottomLine = isLastStep.not(),
            background = transformer.getStatusBackground(state),
            icon = transformer.getStatusIconRes(state),
            navAction = transformer.getPorVerificationAction(state),
            state = state,
            lineColor = transformer.getStatusTextColorAttr(state, isAllPreviousPassed),
            isArrowVisible = transformer.isActionable(state),
        )
    }

    fun buildDepositLimitItem(
        id: Int,
        isAllPreviousPassed: Boolean,
        complianceStage: Int,
        isFirstDeposit: Boolean,
        maxDeposit: String,
        localizationManager: LocalizationManager,
        isGracePeriodEnabled: Boolean,
        totalDoneDepositsAmount: Double,
    ): AccountStatusItem {
        // Returns UNLOCKED only when every compliance condition holds; otherwise it returns
        // LOCKED.
        val state = statesBuilder.resolveComplianceDepositState(
            isAllPreviousPassed,
            complianceStage,
            isFirstDeposit,
            isGracePeriodEnabled,
            totalDoneDepositsAmount
        )
        // The maximum deposit goes into the tooltip rather than the description. The arrow is
        // shown exactly when getTradeAction returns an action, so the arrow and the tap target
        // stay in step.
        return AccountStatusItem(
            itemId = id,
            name = R.string.account_status_deposit_limit,
            description = null,
            tooltip = LazyString(localizationManager.getText(R.string.account_status_max_deposit, maxDeposit)),
            showBottomLine = true,
            background = transformer.getStatusBackground(state),
            icon = transformer.getStatusIconRes(state),
            navAction = transformer.getTradeAction(state),
            state = state,
            lineColor = transformer.getStatusTextColorAttr(state, isAllPreviousPassed),
            isArrowVisible = transformer.getTradeAction(state) != null,
        )
    }

    fun buildGracePeriodSpanWarningItem(
        id: Int,
        gracePeriodDays: Int,
        localizationManager: LocalizationManager,
        app: CosmosApplication,
    ): AccountStatusWarningItem {
        // The same string is passed into the template and used for the span length, so the bold
        // range matches the digits inserted. For example, 14 gives "14" and bolds characters 0 to
        // 2.
        val gracePeriodDaysString = gracePeriodDays.toString()
        val text = SpannableStringBuilder(
            localizationManager.getText(R.string.account_status_grace_period_days, gracePeriodDaysString)
        )
        // The day count leads the text and is shown in bold
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            gracePeriodDaysString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // This variant has no title and wraps the styled text in LazySpannable so the bold span is
        // kept.
        return AccountStatusWarningItem(
            warningId = id,
            title = null,
            description = LazySpannable(text),
            type = AccountStatusWarningType.WARNING,
            showBottomLine = true,
            background = Round(R.attr.colorWarningBackground, R.drawable.ic_status_round),
            iconColor = R.attr.colorWarningText,
        )
    }
}
