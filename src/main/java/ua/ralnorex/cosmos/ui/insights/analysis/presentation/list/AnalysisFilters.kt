package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisInstrumentType

/**
 * Instrument types the analysis list is filtered by; an empty list means the default types.
 */
data class AnalysisFilters(val instruments: List<AnalysisInstrumentType>) {
    companion object {
        /**
         * Every type the filter offers, in its order.
         */
        fun defaultInstruments(): List<AnalysisInstrumentType> = listOf(
            AnalysisInstrumentType.INDICES,
            AnalysisInstrumentType.SHARES,
            AnalysisInstrumentType.CURRENCIES,
            AnalysisInstrumentType.COMMODITIES,
            AnalysisInstrumentType.BONDS,
            AnalysisInstrumentType.CRYPTOS
        )
    }
}
