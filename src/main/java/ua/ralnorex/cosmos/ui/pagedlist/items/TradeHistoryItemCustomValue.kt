package ua.ralnorex.cosmos.ui.pagedlist.items

/**
 * The value cell of a custom trade history row: the position chip or coloured text.
 */
sealed class TradeHistoryItemCustomValue {

    data class Chip(val chip: ChipModel) : TradeHistoryItemCustomValue()

    data class Regular(val text: ColoredTextModel) : TradeHistoryItemCustomValue()
}
