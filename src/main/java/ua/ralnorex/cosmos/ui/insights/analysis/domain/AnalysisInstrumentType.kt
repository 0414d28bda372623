/*
 * Instrument categories for filtering; each one's ordinal serves as its filter id.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.domain

enum class AnalysisInstrumentType {
    SHARES,
    CURRENCIES,
    INDICES,
    COMMODITIES,
    BONDS,
    CRYPTOS
}
