package ua.ralnorex.cosmos.ui.portfolio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem

/**
 * Shares the rows that the close-position dialogs title themselves from. The instruments list and
 * the instrument details screen publish their current rows here, and the open close dialogs follow
 * them, so a dialog keeps showing fresh P&L while it is open.
 */
object ClosePositionManager {

    private val instrumentItems = MutableStateFlow<List<InstrumentItem>>(emptyList())

    private val closeAllPositionHeaders = MutableStateFlow<List<PositionsInstrumentHeaderItem>>(emptyList())

    /**
     * The rows of the trade instruments list, as last published by closePositionItems.
     */
    val instruments: StateFlow<List<InstrumentItem>> = instrumentItems.asStateFlow()

    /**
     * The same rows as instruments, read by the single close-position dialog.
     */
    val positionItems: StateFlow<List<InstrumentItem>> = instruments

    /**
     * The buy and sell position headers of the instrument details screen.
     */
    val positions: StateFlow<List<PositionsInstrumentHeaderItem>> = closeAllPositionHeaders.asStateFlow()

    fun closePositionItems(items: List<InstrumentItem>?) {
        instrumentItems.value = items ?: emptyList()
    }

    fun updateCloseAllPositions(headers: List<PositionsInstrumentHeaderItem>) {
        closeAllPositionHeaders.value = headers
    }
}
