/*
 * Holds the text, background and text colour of the sell and buy buttons as lazy values, plus an
 * optional text for the last button. equals and hashCode are written by hand and cover the same
 * six sell and buy fields in the same order.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.model

import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString

data class TradeAmountValues(var tradeSellBtnTxt: LazyString<*>,
                             var tradeSellBtnBg: LazyInt<*>,
                             var tradeSellBtnTxtColor: LazyInt<*>,
                             var tradeBuyBtnTxt: LazyString<*>,
                             var tradeBuyBtnBg: LazyInt<*>,
                             val tradeBuyBtnTxtColor: LazyInt<*>,
                             var tradeLastBtnTxt: LazyString<*>? = null) {

    // tradeLastBtnTxt is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the exact runtime class means a subclass instance never equals a
        // TradeAmountValues.
        if (javaClass != other?.javaClass) return false

        other as TradeAmountValues

        if (tradeSellBtnTxt != other.tradeSellBtnTxt) return false
        if (tradeSellBtnBg != other.tradeSellBtnBg) return false
        if (tradeSellBtnTxtColor != other.tradeSellBtnTxtColor) return false
        if (tradeBuyBtnTxt != other.tradeBuyBtnTxt) return false
        if (tradeBuyBtnBg != other.tradeBuyBtnBg) return false
        return tradeBuyBtnTxtColor == other.tradeBuyBtnTxtColor
    }

    /**
     * This mirrors equals over the same six fields, so two objects that differ only in
     * tradeLastBtnTxt also share a hash. Because most of these fields are var, changing one after
     * the object is stored in a hashed collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = tradeSellBtnTxt.hashCode()
        result = 31 * result + tradeSellBtnBg.hashCode()
        result = 31 * result + tradeSellBtnTxtColor.hashCode()
        result = 31 * result + tradeBuyBtnTxt.hashCode()
        result = 31 * result + tradeBuyBtnBg.hashCode()
        result = 31 * result + tradeBuyBtnTxtColor.hashCode()
        return result
    }
}
