package ua.ralnorex.cosmos.ui.portfolio.bids.dto

/**
 * The formatted prices of one instrument for the portfolio rows: aValue from the ask, bValue from
 * the bid.
 */
data class PortfolioInstrumentPriceDto(
    val aValue: String,
    val bValue: String,
)
