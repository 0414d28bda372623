package ua.ralnorex.cosmos.ui.payment.entity

/**
 * Represents an implementation for the different card number views states being visualized to the customer.
 */
sealed class CardNumberState {
    object Init : CardNumberState()

    /**
     * The item may be null, so observers must handle an update that carries no card.
     */
    internal data class Update internal constructor(val cardNumberItem: CardNumberItem?) : CardNumberState()

    internal object Clear : CardNumberState()
}
