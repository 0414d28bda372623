/*
 * Card-entry input for payment authorization; it is a plain class, so two instances compare by
 * reference, not by field values.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class AuthorizeCardPaymentParamsDO(
    val ccn: String,
    val expDate: String,
    val cvcCode: String,
    val cardholder: String,
    val shouldSaveCard: Boolean,
) : AuthorizePaymentParamsDO()
