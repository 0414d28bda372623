/*
 * Row model for one tradable instrument: name, icon, price-change direction and text, sell/buy
 * availability, trading status, chart image, and the label, background and colour of each trade
 * button. The detail, sell and buy navigation actions are vars, so they can be reassigned after
 * the row is built. No equals or hashCode is overridden, so two instances are equal only when they
 * are the same object.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

class InstrumentInfoItem(
    override val id: Long,
    val name: String,
    val iconUrl: String,
    val defaultIconResId: Int,
    val diff: PriceChangeDirection,
    val diffText: String,
    val pipCount: Int,
    val absoluteToPercentText: LazyString<*>,
    val canSell: Boolean,
    val canBuy: Boolean,
    val sellRateDirection: PriceChangeDirection,
    val buyRateDirection: PriceChangeDirection,
    override val symbol: String,
    val currencyFormatPattern: String,
    val isTradingOpened: Boolean,
    val isTradingHours: Boolean,
    val chartImage: String,
    @StringRes
    val chartPlaceholder: Int = 0,
    val availabilityStatus: AvailabilityStatus,
    var navActionDetail: NavAction,
    var navActionSell: NavAction,
    var navActionBuy: NavAction,
    val tradeSellBtnTxt: String,
    @DrawableRes val tradeSellBtnBg: Int,
    @ColorInt val tradeSellBtnTxtColor: Int,
    val tradeBuyBtnTxt: String,
    @DrawableRes val tradeBuyBtnBg: Int,
    @ColorInt val tradeBuyBtnTxtColor: Int,
    val tradeLastBtnTxt: String,
    val addSeparator:Boolean = true,
    val instrumentSuffix : String,
    val instrumentTag : String

) : InstrumentItem {

    /**
     * Returns only the name followed by a comma, e.g. an instrument named Gold prints as "Gold,".
     */
    override fun toString(): String {
        return "$name,"
    }

    companion object
}
