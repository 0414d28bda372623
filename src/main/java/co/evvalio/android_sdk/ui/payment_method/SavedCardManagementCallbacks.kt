/*
 * Pairs a no-argument add-card handler with a handler that receives a card id.
 */
package co.evvalio.android_sdk.ui.payment_method

data class SavedCardManagementCallbacks(
    val onAddCardClick: () -> Unit,
    val onCardItemClick: (cardId: String) -> Unit,
)
