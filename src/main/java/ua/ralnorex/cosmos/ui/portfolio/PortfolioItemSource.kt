package ua.ralnorex.cosmos.ui.portfolio

/**
 * Where a portfolio row is shown: the portfolio trade list, or the instrument screens (trade
 * instruments list and instrument details).
 */
enum class PortfolioItemSource {
    TRADE_LIST,
    INSTRUMENT,
}
