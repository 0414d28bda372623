/*
 * Pairs an amount, kept as an unparsed string, with its currency.
 */
package co.evvalio.android_sdk.domain.currency

data class AmountDo(
    val value: String,
    val currency: Currency
)
