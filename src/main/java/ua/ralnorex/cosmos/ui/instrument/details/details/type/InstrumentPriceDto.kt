/*
 * Pairs an InstrumentTO from the dxmarket API with an integer price.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.type

import com.fenvetro.dxmarket.api.InstrumentTO

data class InstrumentPriceDto(val instrument: InstrumentTO, val price: Int)
