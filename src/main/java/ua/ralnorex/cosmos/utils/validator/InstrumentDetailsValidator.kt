/*
 * True only when both buy and sell rates are nonzero.
 */
package ua.ralnorex.cosmos.utils.validator

import com.fenvetro.dxmarket.api.InstrumentTO

fun InstrumentTO.hasRates() = buyRate != 0L && sellRate != 0L
