/*
 * Order kinds that HistoryOrderMapper parses by exact constant name.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.domain

enum class EffectiveOrderType {
    MARKET,
    FGSL,
    TAKE_PROFIT,
    STOP_LOSS,
    ENTRY_STOP,
    ENTRY_LIMIT,
    LIQUIDATION_CHILD
}
