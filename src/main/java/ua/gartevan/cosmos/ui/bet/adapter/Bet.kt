/*
 * Defines the row models of a bet list. Each subclass passes its own id and the layout resource
 * that also serves as its RecyclerView view type, so the adapter can diff rows by id and inflate
 * them by layout.
 */
package ua.gartevan.cosmos.ui.bet.adapter

import com.ralmetro.android.R
import java.util.Objects

/**
 * The id is a hash of the fields that identify a row, so two different rows can share an id.
 */
sealed class Bet(val id: Int, val viewType: Int) {

    enum class BetType {
        POSITIONS_GRID,
        ORDERS_GRID,
        ALERTS_GRID,
        TAKE_TOUR_GRID
    }

    data class Header(
        val instrumentDisplayName: String,
        val labelKeys: Triple<Int, Int, Int>
    ) : Bet(instrumentDisplayName.hashCode(), R.layout.bet_list_item_header)

    /**
     * The values, stop-loss, take-profit and colour fields stay out of the id. A change to any of
     * them diffs as a content change of the same row, not as a removal and an insertion.
     */
    data class Item(
        val instrumentSymbol: String,
        val instrumentDisplayName: String,
        val amount: String,
        val isSell: Boolean,
        val values: Pair<String, String>,
        val stopLoss: Boolean,
        val takeProfit: Boolean,
        val secondValueTextColor: Int?,
        val index: Int
    ) : Bet(Objects.hash(instrumentDisplayName, amount, isSell, index), R.layout.bet_list_item)

    data class Alert(
        val instrumentDisplayName: String,
        val values: Triple<Int, String, ArrayList<Int>>,
        val note: String?,
        val index: Int
    ) : Bet(Objects.hash(instrumentDisplayName, note, index), R.layout.bet_list_item_alert)

    /**
     * values is mutable and outside the id, but data-class equality still compares it.
     */
    data class Aggregation(
        val instrumentSymbol: String,
        val instrumentDisplayName: String,
        val labelKeys: Triple<Int, Int, Int?>?,
        var values: Triple<String?, String?, String?>?
    ) : Bet(
        Objects.hash(instrumentDisplayName, labelKeys),
        R.layout.bet_list_item_aggregation
    )
}
