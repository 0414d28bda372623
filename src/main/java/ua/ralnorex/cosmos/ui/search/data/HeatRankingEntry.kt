/*
 * Internal pairing of one Category with its instrument DTOs.
 */
package ua.ralnorex.cosmos.ui.search.data

import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO

internal data class HeatRankingEntry(
    val category: Category,
    val instruments: List<InstrumentsDTO>
)
