/*
 * Formats instrument prices, spreads, margin rates, trading-hours text and dates for display.
 * Prices arrive as fixed-point Long values that LongDecimal turns into text or doubles.
 * makePriceSpannable enlarges the pip digits, and makePriceWithDiff appends a coloured change in
 * brackets. The direction helpers reduce a signed value to 0, 1 or 2, and getDirectionColor maps
 * that code to a theme colour. The date helpers use fixed English patterns, and formatOpenClose
 * passes its date parts through localizeFormat, which swaps known strings for localized ones.
 */
package ua.gartevan.cosmos.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.Decimal
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil

import ua.ralnorex.cosmos.ui.instrument.details.details.type.AskBid
import ua.ralnorex.cosmos.ui.utils.getLocalizedText
import ua.ralnorex.cosmos.utils.TimeZoneUtils

fun makePriceSpannable(priceText: String, pipCount: Int): Spannable {
    val dotIndex = priceText.indexOf('.')
    val spannable = SpannableString(priceText)
    if (dotIndex != -1) {
        // The enlarged part never starts on the decimal point itself
        val start = if (dotIndex + pipCount - 1 <= dotIndex) dotIndex + pipCount else dotIndex + pipCount - 1
        val end = dotIndex + pipCount + 1
        // The span is skipped when the pips would run past the text, e.g. "1.2" with pipCount 4
        // gives end 6, beyond length 3.
        if (start <= end && start >= 0 && end <= priceText.length) {
            spannable.setSpan(AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}

fun makePriceWithDiff(priceText: String, pipCount: Int, diffText: String, color: Int): CharSequence {
    val price = makePriceSpannable(priceText, pipCount)
    val diffSpan = SpannableString("($diffText)")
    // Only the diff is coloured, not the brackets: for "0.5" the span covers indices 1 to 4 of
    // "(0.5)".
    diffSpan.setSpan(ForegroundColorSpan(color), 1, diffText.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return TextUtils.concat(price, " ", diffSpan)
}

fun formatPrice(price: Long): String {
    val priceText = LongDecimal.toString(price)
    priceText.toDoubleOrNull()?.let {
        // The number of decimal places comes from the text: "1.5" and "12" both get 2, while
        // "1.2345" keeps 4.
        val paramsCount = priceText.split(".").getOrNull(1)?.length
        return ValueFormatUtils.formatDouble(it, if (paramsCount == null || paramsCount == 1) 2 else paramsCount)
    }
    // Text that does not parse as a number is returned unformatted.
    return priceText
}

fun formatSpread(value: AskBid): String {
    val spread = LongDecimal.toDouble(value.ask) - LongDecimal.toDouble(value.bid)
    // The difference uses the bid's precision, e.g. bid 1.2345 and ask 1.2350 give 0.0005.
    return ValueFormatUtils.formatStringAsDouble(spread.toString(), LongDecimal.getPrecision(value.bid))
}

fun getDirectionColor(context: Context, direction: Int): Int {
    val green = context.getThemeColor(R.attr.S)
    val red = context.getThemeColor(R.attr.R)
    val grey = context.getThemeColor(R.attr.O)
    return when (direction) {
        1 -> green
        2 -> red
        else -> grey
    }
}

fun directionFromSign(value: Int): Int {
    if (value == 0 || value == 1 || Decimal.toDouble(value) == 0.0) return 0
    return if (value > 0) 1 else 2
}

/**
 * toInt keeps only the low 32 bits of the Long before the sign is checked.
 */
fun directionFromLong(value: Long): Int = directionFromSign(value.toInt())

fun getTradingHoursText(localizationManager: LocalizationManager, isAvailableOutOfTradingHours: Boolean): String {
    return if (isAvailableOutOfTradingHours) localizationManager.getText(R.string.Ko0) else localizationManager.getText(R.string.YL)
}

/**
 * The rate is inverted and rounded up: 0.01 gives "1:100", and 0.03 gives 33.3, so "1:34". A zero
 * rate divides to infinity, which toInt turns into Int.MAX_VALUE.
 */
fun formatMarginRate(marginRate: Long): String = "1:${ceil(1 / LongDecimal.toDouble(marginRate)).toInt()}"

fun Context.localizeFormat(format: String): String {
    // The cast throws unless the application is a DXMarketApplication.
    val app = applicationContext as DXMarketApplication

    // Each match must be exact against a resource string; any other text comes back unchanged.
    return when (format) {
        resources.getString(R.string.wy) -> app.getLocalizedText(R.string.qk0)
        resources.getString(R.string.Ay) -> app.getLocalizedText(R.string.uk0)
        resources.getString(R.string.By) -> app.getLocalizedText(R.string.vk0)
        resources.getString(R.string.zy) -> app.getLocalizedText(R.string.tk0)
        resources.getString(R.string.vy) -> app.getLocalizedText(R.string.pk0)
        resources.getString(R.string.xy) -> app.getLocalizedText(R.string.rk0)
        resources.getString(R.string.yy) -> app.getLocalizedText(R.string.sk0)
        else -> format
    }
}

fun canTradeOutOfHours(instrument: InstrumentTO): Boolean {
    // The second argument of isInstrumentCanTrade is true here and false in canTrade.
    return InstrumentUtils.isInstrumentCanTrade(instrument, true)
}

fun canTrade(instrument: InstrumentTO): Boolean {
    return InstrumentUtils.isInstrumentCanTrade(instrument, false)
}

fun CosmosApplication.formatDate(offset: Long): String {
    // Locale.ENGLISH fixes month and day names whatever the device language; the time zone comes
    // from applyAppTimeZone.
    return SimpleDateFormat(resources.getString(R.string.yq),Locale.ENGLISH)
        .applyAppTimeZone(this).format(offset)
}

fun Context.formatTimeWithZone(timeWithOffset: Long, timeZoneTO: TimeZoneTO): String {
    val result = SimpleDateFormat(
        resources.getString(R.string.vS),
        Locale.ENGLISH
    ).apply {
        // GMT means the value, which already includes its offset, is printed with no further
        // device-zone shift; the zone label comes from timeZoneTO.
        timeZone = TimeZone.getTimeZone(TimeZoneUtil.GMT)
    }.format(timeWithOffset)

    return resources.getString(
        R.string.uS,
        result,
        TimeZoneUtils.formatZoneOffset(timeZoneTO)
    )
}

fun CosmosApplication.formatTime(offset: Long): String {
    return SimpleDateFormat(resources.getString(R.string.cC), Locale.ENGLISH)
        .applyAppTimeZone(this).format(offset)
}

fun Context.formatOpenClose(openWithOffset: Long, closeWithOffset: Long, timeZoneTO: TimeZoneTO): String {
    val formatTime = SimpleDateFormat(resources.getString(R.string.gC), Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone(TimeZoneUtil.GMT)
    }
    val formatDate = SimpleDateFormat(resources.getString(R.string.sq), Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone(TimeZoneUtil.GMT)
    }

    // Only the date parts go through localizeFormat. The formatters use Locale.ENGLISH, so the
    // dates come out in English for localizeFormat to match.
    return resources.getString(
        R.string.hC,
        localizeFormat(formatDate.format(openWithOffset)),
        formatTime.format(openWithOffset),
        localizeFormat(formatDate.format(closeWithOffset)),
        formatTime.format(closeWithOffset),
        TimeZoneUtils.formatZoneOffset(timeZoneTO)
    )
}
