/*
 * Currency with a display name, a sign and a conversion rate held as a Double.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

data class CurrencyModel(
    val currencyName: String,
    val currencySign: String,
    val conversionRate: Double,
)
