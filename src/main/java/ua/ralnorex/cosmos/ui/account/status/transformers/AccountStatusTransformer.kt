/*
 * Maps an AccountStatusItemState to the resources and actions for one account-status item: string,
 * drawable and theme-attribute IDs, localized texts and navigation actions. A few methods also
 * take document statuses or flags. The class holds no state, so each method depends only on its
 * arguments and the LocalizationManager lookups it makes, and callers may use the methods in any
 * order. Several methods give the same states the same treatment. READY_TO_PATH, REJECTED_TEMP and
 * PENDING are the actionable states that open verification. UNLOCKED and PASSED fall to the else
 * branches of the title and subtitle lookups.
 */
package ua.ralnorex.cosmos.ui.account.status.transformers

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum.EXPIRED
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusEnum.REJECTED
import com.fenvetro.dxmobile.markets.api.documents.DocumentTO
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.type.LazySpannable
import ua.ralnorex.cosmos.ui.account.status.AccountStatusItemState

class AccountStatusTransformer {

    /**
     * LOCKED, READY_TO_PATH, REJECTED_TEMP and PENDING share one title. The else branch covers the
     * remaining states, UNLOCKED and PASSED, and would also catch any state added later instead of
     * forcing a compile error.
     */
    fun getStatusTitleRes(state: AccountStatusItemState): Int =
        when (state) {
            AccountStatusItemState.LOCKED,
            AccountStatusItemState.READY_TO_PATH,
            AccountStatusItemState.REJECTED_TEMP,
            AccountStatusItemState.PENDING -> R.string.i1
            AccountStatusItemState.IN_REVIEW -> R.string.k1
            AccountStatusItemState.REJECTED -> R.string.j1
            else -> R.string.l1
        }

    /**
     * Groups the states exactly as getStatusTitleRes does, so each title stays paired with its
     * subtitle, and the two groupings need to change together.
     */
    fun getStatusSubtitleRes(state: AccountStatusItemState): Int =
        when (state) {
            AccountStatusItemState.LOCKED,
            AccountStatusItemState.READY_TO_PATH,
            AccountStatusItemState.REJECTED_TEMP,
            AccountStatusItemState.PENDING -> R.string.Qf0
            AccountStatusItemState.IN_REVIEW -> R.string.a1
            AccountStatusItemState.REJECTED -> R.string.Z0
            else -> R.string.b1
        }

    /**
     * This when has no else and lists all eight states, so every state gets its own icon and any
     * new enum value must be given a branch here before the code compiles.
     */
    fun getStatusIconRes(state: AccountStatusItemState): Int =
        when (state) {
            AccountStatusItemState.LOCKED -> R.drawable.H8
            AccountStatusItemState.READY_TO_PATH -> R.drawable.L7
            AccountStatusItemState.REJECTED_TEMP -> R.drawable.t1
            AccountStatusItemState.PENDING -> R.drawable.Ob
            AccountStatusItemState.IN_REVIEW -> R.drawable.r1
            AccountStatusItemState.REJECTED -> R.drawable.s1
            AccountStatusItemState.UNLOCKED -> R.drawable.yc
            AccountStatusItemState.PASSED -> R.drawable.q1
        }

    /**
     * Only REJECTED_TEMP and REJECTED get their own colour attributes, and the other six states
     * share R.attr.L0. Every state is drawn with the same R.drawable.Ue shape.
     */
    fun getStatusBackground(state: AccountStatusItemState): BackgroundRes =
        Round(
            when (state) {
                AccountStatusItemState.LOCKED -> R.attr.L0
                AccountStatusItemState.READY_TO_PATH -> R.attr.L0
                AccountStatusItemState.REJECTED_TEMP -> R.attr.o
                AccountStatusItemState.PENDING -> R.attr.L0
                AccountStatusItemState.IN_REVIEW -> R.attr.L0
                AccountStatusItemState.REJECTED -> R.attr.b1
                AccountStatusItemState.UNLOCKED -> R.attr.L0
                AccountStatusItemState.PASSED -> R.attr.L0
            },
            R.drawable.Ue
        )

    /**
     * Only UNLOCKED and PASSED can get R.attr.f, and only when isAllPreviousPassed is true. For
     * example, PASSED with false falls back to R.attr.M0, the same colour as the six other states.
     */
    fun getStatusTextColorAttr(
        state: AccountStatusItemState,
        isAllPreviousPassed: Boolean
    ): Int =
        when (state) {
            AccountStatusItemState.LOCKED,
            AccountStatusItemState.READY_TO_PATH,
            AccountStatusItemState.REJECTED_TEMP,
            AccountStatusItemState.PENDING,
            AccountStatusItemState.IN_REVIEW,
            AccountStatusItemState.REJECTED -> R.attr.M0
            AccountStatusItemState.UNLOCKED,
            AccountStatusItemState.PASSED -> {
                if (isAllPreviousPassed) {
                    R.attr.f
                } else {
                    R.attr.M0
                }
            }
        }

    /**
     * A document counts as failed when its status is REJECTED or EXPIRED, and a null document or
     * status counts as not failed. If both fail and isPORRequired is true, the result is g1. If
     * the ID fails and isPORRequired is false, it is h1, whatever residence shows. If the ID
     * fails, isPORRequired is null and residence fails, it is f1. If the ID fails, residence is
     * fine and isPORRequired is not false, it is null. If the ID is fine and residence fails, it
     * is f1 regardless of isPORRequired.
     */
    fun getDocumentsHint(
        idDoc: DocumentTO?,
        residenceDoc: DocumentTO?,
        localizationManager: LocalizationManager,
        isPORRequired: Boolean?
    ) =
        when {
            (idDoc?.status == REJECTED || idDoc?.status == EXPIRED) -> {
                if ((residenceDoc?.status == REJECTED || residenceDoc?.status == EXPIRED) &&
                    isPORRequired == true
                ) {
                    localizationManager.getText(R.string.g1)
                } else {
                    if (isPORRequired == false) {
                        localizationManager.getText(R.string.h1)
                    } else if (residenceDoc?.status == REJECTED || residenceDoc?.status == EXPIRED) {
                        localizationManager.getText(R.string.f1)
                    } else {
                        null
                    }
                }
            }
            (residenceDoc?.status == REJECTED || residenceDoc?.status == EXPIRED) -> {
                localizationManager.getText(R.string.f1)
            }
            else -> {
                null
            }
        }

    /**
     * Text is produced only when containsGrace is true and at least one proof is unverified. For
     * example, with grace, a verified ID and unverified residence, the W0 text is returned with
     * maxDeposit passed to getText as its argument.
     */
    fun getGraceWarningText(
        containsGrace: Boolean,
        isProofOfIdVerified: Boolean,
        isProofOfResidenceVerified: Boolean,
        localizationManager: LocalizationManager,
        maxDeposit: String?
    ) = if (containsGrace && (!isProofOfIdVerified || !isProofOfResidenceVerified)) {
        localizationManager.getText(R.string.W0, maxDeposit.toString())
    } else {
        null
    }

    /**
     * Tests the same single state as getTradeAction, so it is true exactly when getTradeAction
     * returns an action.
     */
    fun isUnlocked(state: AccountStatusItemState) =
        when (state) {
            AccountStatusItemState.UNLOCKED -> true
            else -> false
        }

    /**
     * True for exactly the three states for which getPoiVerificationAction and
     * getPorVerificationAction return an action.
     */
    fun isActionable(state: AccountStatusItemState) =
        when (state) {
            AccountStatusItemState.READY_TO_PATH,
            AccountStatusItemState.REJECTED_TEMP,
            AccountStatusItemState.PENDING -> true
            else -> false
        }

    fun getReadyStatusText(
        state: AccountStatusItemState,
        localizationManager: LocalizationManager
    ): String? =
        if (state == AccountStatusItemState.READY_TO_PATH) {
            localizationManager.getText(R.string.Rb)
        } else {
            null
        }

    /**
     * READY_TO_PATH is the only state that gets A90, and every other state gets qO, matching
     * getReadyStatusText, which gives text only for READY_TO_PATH.
     */
    fun getActionButtonRes(state: AccountStatusItemState): Int =
        if (state == AccountStatusItemState.READY_TO_PATH) {
            R.string.A90
        } else {
            R.string.qO
        }

    /**
     * For REJECTED_TEMP, returns the given reason, or R.string.m1 when TextUtils.isEmpty flags the
     * reason. Every other state, REJECTED included, gives null. For every input the result equals
     * that of getRejectReasonText.
     */
    fun getRejectReasonDescription(
        state: AccountStatusItemState,
        localizationManager: LocalizationManager,
        rejectReason: String?
    ): String? =
        when (state) {
            AccountStatusItemState.REJECTED_TEMP -> {
                if (TextUtils.isEmpty(rejectReason)) {
                    localizationManager.getText(R.string.m1)
                } else {
                    rejectReason
                }
            }
            else -> {
                null
            }
        }

    /**
     * Uses the same failure test as getDocumentsHint but ignores isPORRequired. Both failed gives
     * g1, only the ID gives h1, only residence gives f1, and neither gives null. The both-failed
     * branch must come first, because either single-document branch would otherwise match it.
     * Non-null texts are wrapped in LazySpannable.
     */
    fun getDocumentsStatusSpannable(
        idDoc: DocumentTO?,
        residenceDoc: DocumentTO?,
        localizationManager: LocalizationManager
    ) =
        when {
            (idDoc?.status == REJECTED || idDoc?.status == EXPIRED) &&
                (residenceDoc?.status == REJECTED || residenceDoc?.status == EXPIRED) -> {
                LazySpannable(localizationManager.getText(R.string.g1))
            }
            idDoc?.status == REJECTED || idDoc?.status == EXPIRED -> {
                LazySpannable(localizationManager.getText(R.string.h1))
            }
            residenceDoc?.status == REJECTED || residenceDoc?.status == EXPIRED -> {
                LazySpannable(localizationManager.getText(R.string.f1))
            }
            else -> {
                null
            }
        }

    fun getUnlimitedText(unlimited: Boolean, localizationManager: LocalizationManager) =
        localizationManager.getText(R.string.s80)

    fun getUnlimitedLabelRes(unlimited: Boolean): Int =
        if (unlimited) {
            R.string.e1
        } else {
            R.string.LO
        }
    /**
     * Deposit and registration actions are offered only in READY_TO_PATH. The registration action
     * is always built with the fixed arguments false and true.
     */
    fun getDepositAction(state: AccountStatusItemState): NavAction? =
        if (state == AccountStatusItemState.READY_TO_PATH) {
            OpenDeposit()
        } else {
            null
        }

    fun getRegistrationAction(state: AccountStatusItemState): NavAction? =
        if (state == AccountStatusItemState.READY_TO_PATH) {
            OpenRegistration(false, true)
        } else {
            null
        }

    /**
     * Offered only in UNLOCKED, the same state that isUnlocked reports.
     */
    fun getTradeAction(state: AccountStatusItemState): NavAction? =
        if (state == AccountStatusItemState.UNLOCKED) {
            OpenTrade()
        } else {
            null
        }

    /**
     * The POI and POR actions cover the same three states and differ only in the string passed to
     * OpenVerificationCenter.
     */
    fun getPoiVerificationAction(state: AccountStatusItemState): NavAction? =
        when (state) {
            AccountStatusItemState.READY_TO_PATH,
            AccountStatusItemState.REJECTED_TEMP,
            AccountStatusItemState.PENDING -> OpenVerificationCenter("POI")
            else -> null
        }

    fun getPorVerificationAction(state: AccountStatusItemState): NavAction? =
        when (state) {
            AccountStatusItemState.READY_TO_PATH,
            AccountStatusItemState.REJECTED_TEMP,
            AccountStatusItemState.PENDING -> OpenVerificationCenter("POR")
            else -> null
        }

    fun getRejectReasonText(
        state: AccountStatusItemState,
        localizationManager: LocalizationManager,
        rejectReason: String?
    ): String? =
        when (state) {
            AccountStatusItemState.REJECTED_TEMP -> {
                if (TextUtils.isEmpty(rejectReason)) {
                    localizationManager.getText(R.string.m1)
                } else {
                    rejectReason
                }
            }
            else -> {
                null
            }
        }
}
