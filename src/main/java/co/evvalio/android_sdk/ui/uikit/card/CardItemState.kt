package co.evvalio.android_sdk.ui.uikit.card

import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType

/**
 * A saved card row: [title] is the brand and masked number, [subtitle] the expiry text.
 */
data class CardItemState(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: PaymentIconType,
)
