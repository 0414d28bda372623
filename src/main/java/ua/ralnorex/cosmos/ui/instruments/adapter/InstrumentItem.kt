/*
 * Shared contract for instrument list rows, each identified by id and symbol.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import androidx.annotation.CallSuper
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

interface InstrumentItem : DiffItem<InstrumentItem> {
    val symbol: String
    val id: Long
    /**
     * Overrides must call this super implementation.
     */
    @CallSuper
    override fun isItemTheSame(item: InstrumentItem): Boolean {
        return item.id == id && item.symbol == symbol
    }
}
