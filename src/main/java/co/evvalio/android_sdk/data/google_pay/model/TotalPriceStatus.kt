package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

/**
 * Describes a price as final and ready to display to a user.
 */
@Serializable
enum class TotalPriceStatus {
    /**
     * The price is final and ready to display to users.
     */
    FINAL,
}
