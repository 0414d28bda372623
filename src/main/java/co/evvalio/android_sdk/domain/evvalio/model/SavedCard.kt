/*
 * One stored card; expiry is a LocalDate, and cardholder and transaction id stay private.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import java.time.LocalDate

data class SavedCard(
    val id: String,
    private val cardholder:String?,
    val expirationDate:LocalDate,
    private val transactionId: String,
    val ccn: String
)
