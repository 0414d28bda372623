/*
 * Turns instrument-detail values (flags, fixed-point longs, enums, timestamps and price DTOs) into
 * display strings or resource IDs for the instrument screen. Each property is a stateless object
 * implementing StringTransformation or IntTransformation, whose transform either picks a localized
 * text or resource, or delegates to shared formatting helpers. The application instance supplies
 * localization, the app time zone and price formatting, and is the only state the transformations
 * share. Two top-level transformations add a plus sign and left-to-right bidi wrapping, and
 * absolutePercentTransformation reuses the top-level percentTransformation for its percent half.
 */
package ua.ralnorex.cosmos.ui.instrument.details.transformer

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum
import com.fenvetro.dxmarket.api.InstrumentTypeEnum
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.type.transformer.IntTransformation
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.ralnorex.cosmos.ui.instrument.details.details.type.AskBid
import ua.ralnorex.cosmos.ui.instrument.details.details.type.DailyPrice
import ua.ralnorex.cosmos.ui.instrument.details.details.type.InstrumentPriceDto
import ua.ralnorex.cosmos.ui.instrument.details.details.type.MinOrderAmountDto
import ua.ralnorex.cosmos.ui.instrument.details.details.type.OpenClose
import ua.ralnorex.cosmos.ui.instruments.dto.PriceChangeDto
import ua.ralnorex.cosmos.ui.instruments.formatOverNightFeeTime
import ua.ralnorex.cosmos.ui.instruments.formatRatePercent
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.ralnorex.cosmos.ui.utils.formatRateOneDecimal
import ua.ralnorex.cosmos.ui.utils.getLocalizedText
import ua.ralnorex.cosmos.utils.TimeZoneUtils
import ua.gartevan.cosmos.utils.applyAppTimeZone
import ua.gartevan.cosmos.utils.formatDate
import ua.gartevan.cosmos.utils.formatMarginRate
import ua.gartevan.cosmos.utils.formatOpenClose
import ua.gartevan.cosmos.utils.formatSpread
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import ua.gartevan.cosmos.utils.isPositive

/**
 * Holds the application reference used by every localized lookup, time-zone conversion and price
 * helper below; each instance builds its own set of transformation objects.
 */
class InstrumentTransformations(private val app: CosmosApplication) {

    val booleanTransformation = object : StringTransformation<Boolean> {
        override fun transform(value: Boolean): String {
            // The flag selects one of two localized strings; there is no third state.
            return app.getLocalizedText(if (value) R.string.Ko0 else R.string.YL)
        }
    }

    val overnightFeeTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long): String {
            return formatOverNightFeeTime(app, value)
        }
    }

    val overnightRateTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long): String {
            return formatRatePercent(value)
        }
    }

    val leverageTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long): String {
            return formatMarginRate(value)
        }
    }

    val spreadTransformation = object : StringTransformation<AskBid> {
        override fun transform(value: AskBid): String {
            return formatSpread(value)
        }
    }

    val tradingStatusTransformation = object : StringTransformation<InstrumentTradingStatusEnum> {
        override fun transform(value: InstrumentTradingStatusEnum): String {
            return app.getLocalizedText(
                when {
                    // Five statuses map to their own strings; any other enum value falls to the
                    // final fallback string.
                    value == InstrumentTradingStatusEnum.OPENED -> R.string.Md0
                    value == InstrumentTradingStatusEnum.CLOSED -> R.string.Ld0
                    value == InstrumentTradingStatusEnum.CLOSE_ONLY -> R.string.Kd0
                    value == InstrumentTradingStatusEnum.BUY_ONLY -> R.string.Jd0
                    value == InstrumentTradingStatusEnum.SELL_ONLY -> R.string.Nd0
                    else -> R.string.Od0
                }
            )
        }
    }

    val instrumentTypeTransformation = object : StringTransformation<InstrumentTypeEnum> {
        override fun transform(value: InstrumentTypeEnum): String {
            return InstrumentUtils.instrumentTypeName(value, app.localizationManager)
        }
    }

    val openTimeTransformation = object : StringTransformation<InstrumentTO> {
        override fun transform(value: InstrumentTO): String {
            return app.localizationManager.getText(
                when {
                    // The first template is used only when the instrument is available out of
                    // trading hours and its status is neither CLOSED nor CLOSE_ONLY; both
                    // templates receive the same formatted open time.
                    value.isAvailableOutOfTradingHours && value.tradingStatus != InstrumentTradingStatusEnum.CLOSED && value.tradingStatus != InstrumentTradingStatusEnum.CLOSE_ONLY -> R.string.rc0
                    else -> R.string.tc0
                }, formatOpenTime(value.openTimestamp)
            )
        }

        // More than a day ahead: date and time; otherwise time plus hours left, rounded up
        private fun formatOpenTime(openTimestamp: Long): String {
            // A past open timestamp yields zero, so it always takes the time-only branch and
            // reports 0 hours.
            val openDuration = (openTimestamp - System.currentTimeMillis()).coerceAtLeast(0)
            val date = Date(openTimestamp)
            return if (openDuration > TimeUnit.HOURS.toMillis(24)) {
                // A new formatter is built per call and given the app time zone, so the shown time
                // follows the app setting rather than the device zone; the English locale keeps
                // the pattern independent of the device language.
                val simpleDateFormat = SimpleDateFormat(
                    "MM/dd  HH:mm",
                    Locale.ENGLISH
                ).applyAppTimeZone(app)
                simpleDateFormat.format(date)
            } else {
                val simpleDateFormat = SimpleDateFormat(
                    "HH:mm",
                    Locale.ENGLISH
                ).applyAppTimeZone(app)
                // Ceiling division by one hour, e.g. 90 minutes: (5,400,000 + 3,599,999) /
                // 3,600,000 = 2; exactly 24 hours is not greater than 24 hours, so it lands here
                // and shows 24.
                val hours =
                    ((openDuration + TimeUnit.HOURS.toMillis(1) - 1) / TimeUnit.HOURS.toMillis(1)).toInt()
                app.localizationManager.getText(
                    R.string.sc0,
                    simpleDateFormat.format(date),
                    hours.toString()
                )
            }
        }
    }

    val minOrderAmountTransformation = object : StringTransformation<MinOrderAmountDto> {
        override fun transform(value: MinOrderAmountDto): String {
            // The DTO's own toString output is inserted into the localized template.
            return app.localizationManager.getText(R.string.mR, value.toString())
        }
    }

    val minAmountTransformation = object : StringTransformation<MinOrderAmountDto> {
        override fun transform(value: MinOrderAmountDto): String {
            val amount = value.amountDouble
            // Pattern "0.#" prints at most one fraction digit and drops a zero fraction, e.g. 2.0
            // gives "2" and 1.5 gives "1.5"; the separator follows the default locale.
            return DecimalFormat("0.#").format(amount)
        }
    }

    val openCloseTransformation = object : StringTransformation<OpenClose> {
        override fun transform(value: OpenClose): String {
            // Both bounds are converted to local time and shown together with the currently loaded
            // time zone.
            return app.formatOpenClose(
                TimeZoneUtils.toLocalTime(app, value.openTimestamp),
                TimeZoneUtils.toLocalTime(app, value.closeTimestamp),
                TimeZoneUtils.loadCurrentTimeZone(app)
            )
        }
    }

    val instrumentValueTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long): String {
            return app.formatDate(value)
        }
    }

    val intTransformation = object : IntTransformation<Long> {
        override fun transform(value: Long): Int {
            // Zero short-circuits; any other value is converted from fixed-point and truncated
            // toward zero by toInt, e.g. 2.9 becomes 2.
            return if (value == 0L) {
                0
            } else {
                LongDecimal.toDouble(value).toInt()
            }
        }
    }

    val rateTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long): String {
            // Zero returns a literal "0.0" without calling the one-decimal formatter.
            if (value == 0L) return "0.0"
            return formatRateOneDecimal(
                LongDecimal.toDouble(value)
            )
        }
    }

    val dailyPricePositionTransformation = object : IntTransformation<DailyPrice> {
        override fun transform(value: DailyPrice): Int {
            val currentPrice = value.currentPrice
            val minPrice = value.dailyLowPrice
            val maxPrice = value.dailyHighPrice
            // Result is the current price's percent position between the daily low and high,
            // computed by percentOfRange.
            return currentPrice.percentOfRange(minPrice, maxPrice)
        }
    }

    val dailyPriceChangeTransformation = object : StringTransformation<DailyPrice> {
        override fun transform(value: DailyPrice): String {
            val low = Utils.formatDecimalValue(value.dailyLowPrice)
            val high = Utils.formatDecimalValue(value.dailyHighPrice)
            // Low and high are formatted separately and joined with a spaced hyphen.
            return "$low - $high"
        }
    }

    val decimalTransformation = object : StringTransformation<Int> {
        override fun transform(value: Int): String {
            return Utils.formatDecimalValue(value)
        }
    }

    val pricePercentChangeTransformation = object : StringTransformation<Int> {
        override fun transform(value: Int): String {
            // Unlike the top-level percentTransformation, no sign prefix and no bidi wrapping are
            // added.
            return Utils.formatDecimalPercentageValue("", value, "%")
        }
    }

    val priceTextTransformation = object : StringTransformation<InstrumentPriceDto> {
        override fun transform(value: InstrumentPriceDto): String {
            // A new helper is created on each call; the DTO's price is converted to Long before
            // being passed with the instrument.
            return PriceTextHelper(app).getPriceString(
                value.instrument,
                null,
                value.price.toLong(),
                null
            ).toString()
        }
    }

    val tradeButtonBackgroundTransformation = object : IntTransformation<Int> {
        override fun transform(value: Int): Int {
            // Values 1 and 2 select their own drawables; every other value, including 0 and
            // negatives, gets the third one.
            return when (value) {
                1 -> {
                    R.drawable.e
                }

                2 -> {
                    R.drawable.Bf
                }

                else -> {
                    R.drawable.Af
                }
            }
        }
    }

    val tradeSellButtonBackgroundTransformation = object : IntTransformation<Boolean> {
        override fun transform(value: Boolean): Int {
            return if (value) R.drawable.Df else R.drawable.Cf
        }
    }

    val tradeSellButtonTxtColorTransformation = object : IntTransformation<Boolean> {
        override fun transform(value: Boolean): Int {
            // The sell and buy text-colour transformations resolve to the same pair of theme
            // attributes.
            return if (value) R.attr.i0 else R.attr.j0
        }
    }

    val tradeInstrumentButtonBackgroundTransformation = object : IntTransformation<Boolean> {
        override fun transform(value: Boolean): Int {
            return if (value) R.drawable.b0 else R.drawable.a0
        }
    }

    val tradeInstrumentButtonTxtTransformation = object : IntTransformation<Boolean> {
        override fun transform(value: Boolean): Int {
            return if (value) R.attr.x0 else R.attr.z0
        }
    }

    val tradeBuyButtonBackgroundTransformation = object : IntTransformation<Boolean> {
        override fun transform(value: Boolean): Int {
            return if (value) R.drawable.Ff else R.drawable.Ef
        }
    }

    val tradeBuyButtonTxtColorTransformation = object : IntTransformation<Boolean> {
        override fun transform(value: Boolean): Int {
            return if (value) R.attr.i0 else R.attr.j0
        }
    }

    val absolutePercentTransformation = object : StringTransformation<PriceChangeDto> {
        override fun transform(dto: PriceChangeDto): String {
            val absolutePercentValue = dto.absoluteChange
            val percentageString = dto.percentChange

            // The percent value is checked as a LongDecimal float; if it is NaN or infinite, the
            // absolute part is replaced by the literal "0.00", while the percent part is still
            // formatted.
            val string =
                if (!LongDecimal(percentageString.toLong()).floatValue().isNaN() && !LongDecimal(
                        percentageString.toLong()
                    ).floatValue().isInfinite()
                ) {
                    Utils.formatDecimalValue(absolutePercentValue)
                } else {
                    "0.00"
                }

            // Output has the form "absolute / percent"; this name resolves to the top-level
            // percentTransformation, so the percent half carries the plus sign and LTR wrapping.
            return string + " / " + LazyString(
                percentageString,
                percentTransformation
            ).resolve()
        }
    }

    // Position of the value within [min, max] in percent
    private fun Int.percentOfRange(min: Int, max: Int): Int {
        // Example: current 150, low 100, high 200 gives (50 * 100) / 100.0 = 50. When high equals
        // low the divisor is 1.0, so the result is (current - low) * 100; the result is not
        // clamped, and a price below the low gives a negative value.
        return (((this - min) * 100) / if (max.equals(min)) 1.0 else (max - min).toDouble()).toInt()
    }

}

/**
 * Prepends "+" only when isPositive holds for the value, otherwise passes a null prefix; the
 * result is wrapped as left-to-right text so the sign and "%" keep their order inside
 * right-to-left layouts.
 */
val percentTransformation = object : StringTransformation<Int> {
    override fun transform(data: Int): String = Utils.formatDecimalPercentageValue(
        if (data.toLong().isPositive()) "+" else null,
        data.toLong(),
        "%"
    )
        .let { BidiFormatter.getInstance().unicodeWrap(it, TextDirectionHeuristics.LTR) }
}

/**
 * Same sign and LTR wrapping as percentTransformation but without a suffix; inside
 * InstrumentTransformations the unsigned member of the same name shadows this one.
 */
val decimalTransformation = object : StringTransformation<Int> {
    override fun transform(data: Int): String {
        return Utils.formatDecimalValue(
            if (data.toLong().isPositive()) "+" else null,
            data.toLong()
        ).let { BidiFormatter.getInstance().unicodeWrap(it, TextDirectionHeuristics.LTR) }

    }

}
