package ua.ralnorex.cosmos.ui.internal_notification

import androidx.annotation.DrawableRes
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.task.model.CouponNoticeResponse

/**
 * What an internal notification shows besides its title and text; NotificationViewResolver picks
 * the view from the payload's type.
 */
sealed class NotificationPayload {

    /**
     * A closed trade the customer can share; url is the trade's share link.
     */
    data class TradeShareItem(
        val title: String,
        val instrumentName: String,
        val amount: String,
        val closingPrice: String,
        val netProfitLoss: String,
        val closingDate: String,
        val url: String,
        val isBuy: Boolean
    ) : NotificationPayload()

    /**
     * Sheet with two fixed buttons. negativeAction picks the secondary button (OpenDeposit opens a
     * deposit, anything else only closes); a null positiveAction hides the primary button.
     */
    data class BottomDialogItem(
        val negativeAction: NavAction,
        val positiveAction: NavAction? = null
    ) : NotificationPayload()

    /**
     * Coupons granted (isClaim: the customer claims them with the sheet's button) or only
     * announced.
     */
    data class CouponClaimOrNoticeDialogItem(
        val isClaim: Boolean,
        val coupons: List<CouponNoticeResponse.CouponNoticeItem>
    ) : NotificationPayload()

    /**
     * Sheet with its own image, texts and actions; a null negativeButtonText hides the second
     * button.
     */
    data class CustomBottomDialogItem(
        @DrawableRes val imageId: Int,
        val title: String,
        val content: String,
        val positiveButtonText: String,
        val negativeButtonText: String? = null,
        val positiveAction: NavAction,
        val negativeAction: NavAction? = null
    ) : NotificationPayload()

    /**
     * Shown as a short toast-like message.
     */
    class ToastItem private constructor() : NotificationPayload() {
        companion object {
            val instance = ToastItem()
        }
    }
}
