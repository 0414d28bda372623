/*
 * Maps account flags and document statuses onto AccountStatusItemState values for each step row.
 * Each method is an ordered when, so the first matching branch wins: document statuses outrank
 * progress flags, and every failure check comes before the unlocked result. Nothing is stored, and
 * results depend only on the arguments, plus the repository's trading flag in the deposit case.
 */
package ua.ralnorex.cosmos.ui.account.status.builders

import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum

import ua.ralnorex.cosmos.ui.account.status.AccountStatusItemState
import ua.ralnorex.cosmos.ui.account.status.CompliantState
import ua.gartevan.cosmos.data.repositories.AccountRepository

class AccountStatusStatesBuilder {
    fun resolveUnlockState(
        isPreviousPassed: Boolean,
    ): AccountStatusItemState = when (isPreviousPassed) {
        true -> AccountStatusItemState.UNLOCKED
        else -> AccountStatusItemState.LOCKED
    }

    /**
     * Completion outranks progress. For example, completed with previous not passed still gives
     * PASSED.
     */
    fun resolveRegistrationState(
        fullRegistrationCompleted: Boolean,
        isPreviousPassed: Boolean,
    ): AccountStatusItemState = when {
        fullRegistrationCompleted -> AccountStatusItemState.PASSED
        isPreviousPassed -> AccountStatusItemState.READY_TO_PATH
        else -> AccountStatusItemState.LOCKED
    }

    fun resolveDocumentState(
        isPreviousPassed: Boolean,
        documentStatus: DocumentStatusEnum?,
        fullRegistrationCompleted: Boolean,
    ): AccountStatusItemState {
        // A PENDING document maps to IN_REVIEW, not PENDING. A null status skips the document
        // branches. For example, null status, previous not passed and registration complete gives
        // PENDING.
        return when {
            documentStatus == DocumentStatusEnum.APPROVED || documentStatus == DocumentStatusEnum.PENDING_EXPIRATION ->
                AccountStatusItemState.PASSED
            documentStatus == DocumentStatusEnum.FINAL_REJECTED ->
                AccountStatusItemState.REJECTED
            documentStatus == DocumentStatusEnum.REJECTED ->
                AccountStatusItemState.REJECTED_TEMP
            documentStatus == DocumentStatusEnum.IN_REVIEW || documentStatus == DocumentStatusEnum.PENDING ->
                AccountStatusItemState.IN_REVIEW
            isPreviousPassed -> AccountStatusItemState.READY_TO_PATH
            fullRegistrationCompleted -> AccountStatusItemState.PENDING
            else -> AccountStatusItemState.LOCKED
        }
    }

    /**
     * Has the same document ordering as resolveDocumentState. It adds one PENDING fallback: a
     * proof-of-id state of READY_TO_PATH or PENDING makes this row PENDING even when registration
     * is not complete.
     */
    fun resolveDocumentStateWithProofId(
        proofIdItemState: AccountStatusItemState?,
        isPreviousPassed: Boolean,
        documentStatus: DocumentStatusEnum?,
        fullRegistrationCompleted: Boolean,
    ): AccountStatusItemState {
        return when {
            documentStatus == DocumentStatusEnum.APPROVED || documentStatus == DocumentStatusEnum.PENDING_EXPIRATION ->
                AccountStatusItemState.PASSED
            documentStatus == DocumentStatusEnum.FINAL_REJECTED ->
                AccountStatusItemState.REJECTED
            documentStatus == DocumentStatusEnum.REJECTED ->
                AccountStatusItemState.REJECTED_TEMP
            documentStatus == DocumentStatusEnum.IN_REVIEW || documentStatus == DocumentStatusEnum.PENDING ->
                AccountStatusItemState.IN_REVIEW
            isPreviousPassed -> AccountStatusItemState.READY_TO_PATH
            proofIdItemState == AccountStatusItemState.READY_TO_PATH ||
                    proofIdItemState == AccountStatusItemState.PENDING || fullRegistrationCompleted ->
                AccountStatusItemState.PENDING
            else -> AccountStatusItemState.LOCKED
        }
    }

    /**
     * The two branches order their checks differently. With grace enabled, unpassed previous steps
     * lock the row even after a deposit. Without grace, a first deposit gives PASSED regardless of
     * previous steps.
     */
    fun resolveDepositState(
        accountRepository: AccountRepository,
        firstDeposited: Boolean,
        isPreviousPassed: Boolean,
        gracePeriodEnabled: Boolean,
        maxDepositValue: Double,
    ): AccountStatusItemState = if (gracePeriodEnabled) {
        when {
            isPreviousPassed.not() -> AccountStatusItemState.LOCKED

            firstDeposited -> AccountStatusItemState.PASSED

            // Any non-negative limit, including 0.0, allows a deposit. Only a negative value falls
            // through to the trading check.
            maxDepositValue >= 0.0 -> AccountStatusItemState.READY_TO_PATH
            accountRepository.isTradingEnabled -> AccountStatusItemState.READY_TO_PATH
            else -> AccountStatusItemState.LOCKED
        }
    } else {
        when {
            firstDeposited -> AccountStatusItemState.PASSED
            isPreviousPassed -> AccountStatusItemState.READY_TO_PATH
            accountRepository.isTradingEnabled -> AccountStatusItemState.READY_TO_PATH
            else -> AccountStatusItemState.LOCKED
        }
    }

    fun resolveComplianceDepositState(
        isPreviousPassed: Boolean,
        complianceStage: Int,
        isFirstDeposit: Boolean,
        isGracePeriodEnabled: Boolean,
        totalDoneDepositsAmount: Double,
    ): AccountStatusItemState = when {
        isPreviousPassed.not() -> AccountStatusItemState.LOCKED
        isGracePeriodEnabled.not() -> AccountStatusItemState.LOCKED
        isFirstDeposit.not() -> AccountStatusItemState.LOCKED
        (totalDoneDepositsAmount > 0.0).not() -> AccountStatusItemState.LOCKED
        // A suspended or revoked compliance stage locks the row even after deposits. For example,
        // stage equal to COMPLIANCE_REVOKED.id gives LOCKED with all other conditions met.
        complianceStage == CompliantState.COMPLIANCE_SUSPENDED.id -> AccountStatusItemState.LOCKED
        complianceStage == CompliantState.COMPLIANCE_REVOKED.id -> AccountStatusItemState.LOCKED
        else -> AccountStatusItemState.UNLOCKED
    }
}
