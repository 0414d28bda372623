package ua.ralnorex.cosmos.ui.payment.entity

import ua.ralnorex.cosmos.ui.payment.data.CardInfo

/**
 * One deposit method row of the cashier. A saved card of a method is its own row, told apart by
 * the card token inside uniqueId.
 */
data class MethodItem(
    val uniqueId: String,
    val paymentType: String,
    val methodId: String,
    val methodName: String,
    val uiType: Int?,
    val uiName: String,
    val uiDescription: String,
    val iconLink: String,
    val currency: String,
    val minAmount: String,
    val maxAmount: String,
    val recommended: Boolean,
    val uiShowRecommended: Boolean,
    val uiMaxLimitString: String,
    val previouslyUsedFlag: Boolean,
    val maxLimitAmount: String?,
    val uiLocalIconRes: Int,
    val isSelected: Boolean,
    val canChangeMethod: Boolean,
    val recentUsageTime: Long,
    val position: Int,
    val educationalVideoUrl: String?,
    val cardInfo: CardInfo?,
    val failedPaymentType: String? = null,
    val failedId: String? = null,
) : PaymentMethodParentItem(uniqueId) {
    /** The provider row's change icon, shown when another method can be picked. */
    val isIconVisible: Boolean
        get() = canChangeMethod
    /** The provider row's subtitle, shown for a recommended method. */
    val isSubtitleVisible: Boolean
        get() = recommended
}
