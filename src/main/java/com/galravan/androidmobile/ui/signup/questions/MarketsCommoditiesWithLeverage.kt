/*
 * Supplies the answers and string resource ids for a commodities trade-amount sign-up question in
 * two variants, with and without the NONE answer. All four collections are built once in init from
 * one insertion-ordered map and cannot be modified afterwards.
 */
package com.galravan.androidmobile.ui.signup.questions

import com.galravan.androidmobile.R
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradeAmountBelowLeverageCommoditiesEnum
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

object MarketsCommoditiesWithLeverage {
    /**
     * Copied into a HashMap, so iterating this map need not follow the order the options lists
     * keep.
     */
    private val labelsWithNone: Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Int>
    private val optionsWithNone: List<MarketsTradeAmountBelowLeverageCommoditiesEnum>
    private val labels: Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Int>
    private val options: List<MarketsTradeAmountBelowLeverageCommoditiesEnum>

    init {
        val labels: MutableMap<MarketsTradeAmountBelowLeverageCommoditiesEnum, Int> = this.labels()
        this.labelsWithNone = Collections.unmodifiableMap(HashMap(labels))
        // Keys are copied in insertion order, giving five options from AMOUNT_MORE_THAN_40 down to
        // NONE.
        this.optionsWithNone = Collections.unmodifiableList(ArrayList(labels.keys))
        // NONE is removed only after the with-NONE copies are taken, so those copies keep it and
        // the remaining two hold four entries.
        labels.remove(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE)
        // Also a HashMap copy, so its iteration order can differ from the options list.
        this.labels = Collections.unmodifiableMap(HashMap(labels))
        this.options = Collections.unmodifiableList(ArrayList(labels.keys))
    }

    /**
     * The insertion order here fixes the order of both options lists.
     */
    private fun labels(): MutableMap<MarketsTradeAmountBelowLeverageCommoditiesEnum, Int> {
        val map = LinkedHashMap<MarketsTradeAmountBelowLeverageCommoditiesEnum, Int>()
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_MORE_THAN_40, R.string.commodities_amount_more_than_40)
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_26_40, R.string.commodities_amount_26_40)
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_11_25, R.string.commodities_amount_11_25)
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.AMOUNT_1_10, R.string.commodities_amount_1_10)
        map.put(MarketsTradeAmountBelowLeverageCommoditiesEnum.NONE, R.string.commodities_amount_none)
        return map
    }

    @JvmStatic
    fun getAmountLabels(noneAllowed: Boolean): Map<MarketsTradeAmountBelowLeverageCommoditiesEnum, Int> {
        // True returns the five-entry map and false the four-entry map without NONE.
        return if (noneAllowed) labelsWithNone else labels
    }

    @JvmStatic
    fun getAmountOptions(noneAllowed: Boolean): List<MarketsTradeAmountBelowLeverageCommoditiesEnum> {
        return if (noneAllowed) optionsWithNone else options
    }
}
