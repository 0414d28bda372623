/*
 * Supplies the answers and string resource ids for a forex trade-amount sign-up question, with and
 * without the NONE answer. All four collections come from one insertion-ordered map built once in
 * init and cannot be modified.
 */
package com.galravan.androidmobile.ui.signup.questions

import com.galravan.androidmobile.R
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageForexEnum
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

object MarketsForexWithLeverage {
    private val labelsWithNone: Map<MarketsTradeAmountBelowLeverageForexEnum, Int>
    private val optionsWithNone: List<MarketsTradeAmountBelowLeverageForexEnum>
    private val labels: Map<MarketsTradeAmountBelowLeverageForexEnum, Int>
    private val options: List<MarketsTradeAmountBelowLeverageForexEnum>

    init {
        val labels: MutableMap<MarketsTradeAmountBelowLeverageForexEnum, Int> = this.labels()
        // A HashMap copy taken before NONE is removed, so it keeps all five entries, though its
        // iteration order is not guaranteed.
        this.labelsWithNone = Collections.unmodifiableMap(HashMap(labels))
        // Lists all five answers in insertion order, ending with NONE.
        this.optionsWithNone = Collections.unmodifiableList(ArrayList(labels.keys))
        labels.remove(MarketsTradeAmountBelowLeverageForexEnum.NONE)
        // Unlike labelsWithNone, this wraps the LinkedHashMap directly, so it keeps insertion
        // order and holds the four entries left after NONE is removed.
        this.labels = Collections.unmodifiableMap<MarketsTradeAmountBelowLeverageForexEnum, Int>(labels)
        this.options = Collections.unmodifiableList(ArrayList(labels.keys))
    }

    /**
     * The insertion order here decides the order of both options lists.
     */
    private fun labels(): MutableMap<MarketsTradeAmountBelowLeverageForexEnum, Int> {
        val map = LinkedHashMap<MarketsTradeAmountBelowLeverageForexEnum, Int>()
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_MORE_THAN_40, R.string.forex_amount_more_than_40)
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_26_40, R.string.forex_amount_26_40)
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_11_25, R.string.forex_amount_11_25)
        map.put(MarketsTradeAmountBelowLeverageForexEnum.AMOUNT_1_10, R.string.forex_amount_1_10)
        map.put(MarketsTradeAmountBelowLeverageForexEnum.NONE, R.string.forex_amount_none)
        return map
    }

    @JvmStatic
    fun getAmountLabels(noneAllowed: Boolean): Map<MarketsTradeAmountBelowLeverageForexEnum, Int> {
        // True returns the five-entry map and false the four-entry map without NONE.
        return if (noneAllowed) labelsWithNone else labels
    }

    @JvmStatic
    fun getAmountOptions(noneAllowed: Boolean): List<MarketsTradeAmountBelowLeverageForexEnum> {
        return if (noneAllowed) optionsWithNone else options
    }
}
