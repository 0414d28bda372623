package ua.ralnorex.cosmos.ui.utils

import android.content.Context
import androidx.annotation.AttrRes
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum
import com.fenvetro.dxmarket.api.InstrumentTypeEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.isNegative
import ua.gartevan.cosmos.utils.isPositive

/**
 * Helpers for instrument domain logic: price-direction colours, instrument
 * type names and trading eligibility.
 */
object InstrumentUtils {

    /**
     * Resolve the theme text-colour attribute id for a
     * [PriceChangeDirection]. NONE and NOT_TRADING share the neutral colour.
     */
    private fun directionAttr(direction: PriceChangeDirection): Int = when (direction) {
        // This `when` has no else branch, so adding a PriceChangeDirection constant stops
        // compilation here until the new constant gets a colour attribute.
        PriceChangeDirection.NONE,
        PriceChangeDirection.NOT_TRADING -> R.attr.priceNeutralTextColor
        PriceChangeDirection.UP -> R.attr.priceUpTextColor
        PriceChangeDirection.DOWN -> R.attr.priceDownTextColor
    }

    /** Resolve a [PriceChangeDirection] to its theme `@ColorInt`. */
    fun resolveDirectionColor(context: Context, direction: PriceChangeDirection): Int =
        context.getThemeColor(directionAttr(direction))

    /**
     * Resolve a [PriceChangeDirection] to the matching background
     * `?attr` resource: UP and DOWN have their own, NONE / NOT_TRADING
     * use the neutral one.
     */
    @AttrRes
    fun backgroundAttrFor(direction: PriceChangeDirection): Int = when (direction) {
        // This `when` has no else branch, so a new PriceChangeDirection constant must get a
        // background attribute here before the code compiles.
        PriceChangeDirection.UP -> R.attr.priceUpBackground
        PriceChangeDirection.DOWN -> R.attr.priceDownBackground
        PriceChangeDirection.NONE,
        PriceChangeDirection.NOT_TRADING -> R.attr.priceNeutralBackground
    }

    /**
     * Returns 1 when [value] is positive and 2 when it is negative;
     * 0 for 0, 1 and anything else.
     */
    fun decimalPlaces(value: Int): Int = when {
        value == 0 || value == 1 || value.toDouble() == 0.0 -> 0
        // Widening to Long keeps the value and sign, so these checks see the same number.
        value.toLong().isPositive() -> 1
        value.toLong().isNegative() -> 2
        else -> 0
    }

    /**
     * toInt keeps only the low 32 bits. For example, 4294967296L becomes 0 and returns 0, and
     * 4294967297L becomes 1 and also returns 0.
     */
    fun decimalPlacesOf(value: Long): Int = decimalPlaces(value.toInt())

    /**
     * Localized name for an [InstrumentTypeEnum]. Falls back to the
     * lowercased enum name with a capital first letter, or " - " when
     * [type] is null.
     */
    fun instrumentTypeName(type: InstrumentTypeEnum?, localizationManager: LocalizationManager): String {
        // Null and any type not listed here map to null, so the fallback chain below applies.
        val id = when (type) {
            InstrumentTypeEnum.STOCK -> R.string.instrument_type_stock
            InstrumentTypeEnum.FOREX -> R.string.instrument_type_forex
            InstrumentTypeEnum.FUTURES -> R.string.instrument_type_futures
            InstrumentTypeEnum.PRODUCT -> R.string.instrument_type_product
            InstrumentTypeEnum.INDEX -> R.string.instrument_type_index
            InstrumentTypeEnum.CFD -> R.string.instrument_type_cfd
            InstrumentTypeEnum.OPTION -> R.string.instrument_type_option
            InstrumentTypeEnum.SPREAD -> R.string.instrument_type_spread
            InstrumentTypeEnum.OPTION_CFD -> R.string.instrument_type_option_cfd
            InstrumentTypeEnum.SB -> R.string.instrument_type_sb
            else -> null
        }

        // The localized text wins when an id exists. Otherwise the enum name is lowercased with
        // its first letter capitalised, so a constant ABC_DEF would read "Abc_def" with its
        // underscore kept. " - " is used only when type is null.
        return id?.let { localizationManager.getText(it) }
            ?: type?.name?.lowercase()?.replaceFirstChar { it.titlecase() }
            ?: " - "
    }

    /**
     * True when [instrument] is outside its regular trading session but
     * still available for an out-of-hours order.
     */
    fun isOutOfHoursTradable(instrument: InstrumentTO): Boolean =
        instrument.getTradingStatus() != InstrumentTradingStatusEnum.CLOSED &&
        instrument.getTradingStatus() != InstrumentTradingStatusEnum.CLOSE_ONLY &&
        !instrument.isTradingOpened() &&
        instrument.isAvailableOutOfTradingHours()

    /**
     * True when [instrumentTO] may be traded in the given direction
     * ([buy] = true means long, false = short). Handles the
     * `OPENED/BUY_ONLY/SELL_ONLY` statuses.
     */
    fun canTradeSide(instrumentTO: InstrumentTO, buy: Boolean): Boolean =
        instrumentTO.isTradingOpened &&
        (InstrumentTradingStatusEnum.OPENED == instrumentTO.getTradingStatus() ||
         InstrumentTradingStatusEnum.BUY_ONLY == instrumentTO.getTradingStatus() && buy ||
         InstrumentTradingStatusEnum.SELL_ONLY == instrumentTO.getTradingStatus() && !buy)

    /** Explicit close-only check. */
    fun isCloseOnly(tradingStatus: InstrumentTradingStatusEnum): Boolean =
        tradingStatus == InstrumentTradingStatusEnum.CLOSE_ONLY

    /**
     * Returns true when the trading status indicates the instrument is open
     * and not fully closed.
     */
    fun isTradingOpenNotClosed(instrumentTO: InstrumentTO): Boolean =
        instrumentTO.isTradingOpened &&
            InstrumentTradingStatusEnum.CLOSED != instrumentTO.getTradingStatus()
}
