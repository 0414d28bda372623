/*
 * Home tab keyed by instrument type; symbols and category path default to empty.
 */
package ua.gartevan.cosmos.ui.home

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum

data class HomeTabItem(
    val type: TradingInstrumentsTypeEnum,
    val title: String,
    val instrumentSymbols: List<String> = emptyList(),
    val categoryPath: String = ""
)
