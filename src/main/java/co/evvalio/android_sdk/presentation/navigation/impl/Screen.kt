/*
 * Defines the serializable set of navigation destinations, each subclass carrying the arguments
 * its screen needs, so a destination and its data travel together as one value.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import kotlinx.serialization.Serializable

/**
 * Marking the sealed base serializable lets kotlinx.serialization encode any subclass
 * polymorphically, recording which subclass was used.
 */
@Serializable
sealed class Screen : NavDestination {

    @Serializable
    data object PaymentMethod : Screen() {
        override fun toString(): String {
            return "PaymentMethod"
        }
    }

    @Serializable
    data class PayByCard(
        val amount: String,
        val currency: Currency,
        val merchantId: String,
    ) : Screen()

    @Serializable
    data object InstantBankTransfer : Screen() {
        override fun toString(): String {
            return "InstantBankTransfer"
        }
    }

    /**
     * Repeats the card's details alongside amount, currency and merchantId, so the screen gets its
     * data from this destination alone.
     */
    @Serializable
    data class CVV(
        val cardId: String,
        val cardNumber: String,
        val expiryDate: String,
        val cardType: String,
        val amount: String,
        val currency: Currency,
        val merchantId: String,
    ) : Screen()


    @Serializable
    data class MockThreeDSScreen(
        val mockThreeDSParams: MockThreeDSParams,
    ) : Screen()

}
