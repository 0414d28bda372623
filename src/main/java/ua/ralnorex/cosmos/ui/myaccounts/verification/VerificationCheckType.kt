/*
 * Popup texts for each verification reason. Callers read the title, button and sub category
 * directly and get the message through getMessageTextId, which picks the bonus or the plain
 * message. Every entry uses the same positive button text.
 */
package ua.ralnorex.cosmos.ui.myaccounts.verification

import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Why the customer is asked to verify the account. Each entry bundles the texts of its popup; a
 * bonus message is used when verifying also earns a bonus.
 */
enum class VerificationCheckType(
    @StringRes val titleTextId: Int,
    @StringRes private val messageTextId: Int,
    @StringRes private val bonusMessageTextId: Int,
    @StringRes val positiveBtnTextId: Int,
    @StringRes val verifyAccountDialogSubCategory: Int
) {
    /**
     * Login and failed trade are the only entries with a separate bonus message text.
     */
    LOGIN(
        R.string.verification_check_login_title,
        R.string.verification_check_login_message,
        R.string.verification_check_login_bonus_message,
        R.string.verification_check_positive,
        R.string.verification_check_login_sub_category
    ),
    TRY_TRADE_FAIL(
        R.string.verification_check_trade_title,
        R.string.verification_check_trade_message,
        R.string.verification_check_trade_bonus_message,
        R.string.verification_check_positive,
        R.string.verification_check_trade_sub_category
    ),
    /**
     * From here on the bonus and plain messages are one resource, so getMessageTextId returns the
     * same id for either flag.
     */
    CREDIT_CARD_VERIFY(
        R.string.verification_check_credit_card_title,
        R.string.verification_check_credit_card_message,
        R.string.verification_check_credit_card_message,
        R.string.verification_check_positive,
        R.string.verification_check_credit_card_sub_category
    ),
    DOCUMENTS_EXPIRED(
        R.string.verification_check_documents_expired_title,
        R.string.verification_check_documents_expired_message,
        R.string.verification_check_documents_expired_message,
        R.string.verification_check_positive,
        R.string.verification_check_documents_expired_sub_category
    ),
    DOCUMENTS_GOING_TO_EXPIRE(
        R.string.verification_check_documents_expiring_title,
        R.string.verification_check_documents_expiring_message,
        R.string.verification_check_documents_expiring_message,
        R.string.verification_check_positive,
        R.string.verification_check_documents_expiring_sub_category
    ),
    /**
     * Uses the same texts as DOCUMENTS_GOING_TO_EXPIRE, so only the entry itself tells the demo
     * case apart.
     */
    DEMO_DOCUMENTS_GOING_TO_EXPIRE(
        R.string.verification_check_documents_expiring_title,
        R.string.verification_check_documents_expiring_message,
        R.string.verification_check_documents_expiring_message,
        R.string.verification_check_positive,
        R.string.verification_check_documents_expiring_sub_category
    );

    /**
     * For example, TRY_TRADE_FAIL with true returns verification_check_trade_bonus_message, and
     * with false returns verification_check_trade_message.
     */
    @StringRes
    fun getMessageTextId(isBonusDialog: Boolean): Int =
        if (isBonusDialog) bonusMessageTextId else messageTextId
}
