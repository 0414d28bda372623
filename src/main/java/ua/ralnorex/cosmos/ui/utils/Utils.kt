/*
 * Helpers that turn strings into styled Android text and format values for display. Some build a
 * SpannableString or SpannableStringBuilder and attach color, bold, typeface, size or link spans
 * to index ranges they find in the text. Others format dial codes, timestamps and prices, build a
 * captcha config, or derive a DailyPrice from a quote. The functions keep no shared state and can
 * be called in any order.
 */
package ua.ralnorex.cosmos.ui.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.TimeUtils
import com.fenvetro.dxmarket.api.QuoteTO
import com.geetest.captcha.GTCaptcha4Config
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.instrument.details.details.type.DailyPrice

fun styleTermsLinks(
    termsText: String,
    viewContext: Context,
    startPartColor: Int = viewContext.getColor(R.color.N1),
    endPartColor: Int = viewContext.getColor(R.color.Q1),
): SpannableStringBuilder {

    // Parses the HTML so that anchor tags become URLSpans; the cast assumes the framework hands
    // back a SpannableStringBuilder.
    val spannableText = Html
        .fromHtml(termsText, Html.FROM_HTML_MODE_LEGACY) as SpannableStringBuilder
    val links = spannableText.getSpans(
        0,
        spannableText.length,
        URLSpan::class.java
    )

    // With no links, the parsed text is returned without added colors. Otherwise text before the
    // first link takes startPartColor, and everything from that link to the end takes
    // endPartColor, so in 'I accept <a>Terms</a>' only 'I accept ' gets the start color.
    links.takeIf { it.isNotEmpty() }?.first()?.let { firstTermLink ->

        val termLinkStartIndex = spannableText.getSpanStart(firstTermLink)

        spannableText.setSpan(
            ForegroundColorSpan(startPartColor),
            0,
            termLinkStartIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableText.setSpan(
            ForegroundColorSpan(endPartColor),
            termLinkStartIndex,
            spannableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each original URLSpan is replaced by one with the same range and URL that draws in
        // endPartColor with an underline, overriding the color set by the superclass. The loop
        // walks the array fetched above, so removing spans here does not disturb the iteration.
        links.forEach { linkItem ->
            val termLinkStartIndex = spannableText.getSpanStart(linkItem)
            val termLinkEndIndex = spannableText.getSpanEnd(linkItem)
            val link = linkItem.url
            spannableText.removeSpan(linkItem)
            val termsAndPolicyLinkSpan = object : URLSpan(link) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = endPartColor
                    ds.isUnderlineText = true
                }
            }
            spannableText.setSpan(
                termsAndPolicyLinkSpan,
                termLinkStartIndex,
                termLinkEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableText
}


/**
 * Colors only partB, whose range starts right after partA, so 'Price: ' + '12' colors indexes 7 to
 * 9.
 */
fun createColoredText(partA: String, partB: String, highlightColor: Int): SpannableString {
    val text = partA + partB
    val spannable = SpannableString(text)
    spannable.setSpan(
        ForegroundColorSpan(highlightColor),
        partA.length,
        partA.length + partB.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}


/**
 * Drops a leading plus and every non-digit, so '+1-684' becomes 1684. Empty or digit-free input
 * gives 0, and a digit string too large for Int fails in toInt and also gives 0.
 */
fun parseDialCode(countryCode: String): Int {
    return try {
        val cleanedString = countryCode.removePrefix("+").filter { it.isDigit() }
        cleanedString.takeIf { it.isNotEmpty() }?.toInt() ?: 0
    } catch (e: NumberFormatException) {
        0 // Default value if parsing fails
    }
}


/**
 * A null timestamp yields an empty string; otherwise the millis are formatted with the given
 * pattern.
 */
fun Long?.formatTimestamp(pattern: String): String {
    return this?.let { TimeUtils.millis2String(it, pattern) } ?: ""
}

fun String.htmlToSpanned(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Creates the captcha configuration with two fixed parameters passed through setParams and nothing
 * else set on the builder.
 */
fun buildCaptchaConfig(): GTCaptcha4Config =
    GTCaptcha4Config.Builder().apply {
        setParams(
            mapOf(
                "rem" to 0.9,
                "hideSuccess" to true,
            )
        )
    }.build()


/**
 * Items are matched in list order, and each search starts where the previous match ended. For
 * 'Read Terms and Privacy' with ['Terms', 'Privacy'], 'Terms' spans 5..10, and 'Privacy' is found
 * from 10 at 15..22. With the list reversed, 'Privacy' ends at 22, the text length, so 'Terms' is
 * skipped. A repeated item matches its next occurrence.
 */
fun highlightItems(
    fullText: String,
    highlightedItems: List<String>,
    highlightColor: Int,
    enableBOLD: Boolean = false,
    typeface: Typeface? = null,
    fontSizeSp: Int? = null,
): SpannableString {
    try {

        val spannable = SpannableString(fullText)

        var startIndex = 0
        var endIndex = 0
        highlightedItems.forEach { word ->
            if (endIndex < spannable.length) {
                startIndex = spannable.indexOf(
                    string = word,
                    startIndex = endIndex,
                    ignoreCase = false
                )
                // A missing item ends the whole pass: spans already added for earlier items stay,
                // and later items are not searched.
                if (startIndex == -1) {
                    return spannable
                }
                endIndex = startIndex + word.length

                // Add color span
                if (highlightColor != 0) {
                    // A highlightColor of 0 means no color span, so only the other requested
                    // styles apply.
                    spannable.setSpan(
                        ForegroundColorSpan(highlightColor),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Add bold span
                if (enableBOLD) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }


                // Custom typeface
                if (typeface != null) {
                    spannable.setSpan(
                        object : CustomTypefaceSpan(typeface) {},
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }


                // Set text size
                if (fontSizeSp != null) {
                    // The true flag makes AbsoluteSizeSpan treat fontSizeSp as density-independent
                    // pixels.
                    spannable.setSpan(
                        AbsoluteSizeSpan(fontSizeSp, true),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
        }

        return spannable
    } catch (e: Exception) {
        // Any exception while styling falls back to the plain text, dropping any spans already
        // added.
        return SpannableString(fullText)
    }
}

/**
 * Known codes put their symbol before or after the value, so 'USD' with '9.5' gives '$9.5' and
 * 'EUR' gives '9.5€'. Any other code is prefixed to the value as it stands.
 */
fun formatPrice(symbol: String?, priceValue: String): String =
    when (symbol) {
        "USD" -> "$$priceValue"
        "EUR" -> "$priceValue€"
        "GBP" -> "£$priceValue"
        "AUD" -> "A$$priceValue"
        "CAD" -> "C$$priceValue"
        "CHF" -> "CHF$priceValue"
        "HKD" -> "HK$$priceValue"
        "JPY" -> "¥$priceValue"
        "NZD" -> "NZ$$priceValue"
        "SGD" -> "S$$priceValue"
        "BGN" -> "$priceValue" + "лв"
        "ILS" -> "$priceValue" + "₪"
        "INR" -> "INR $priceValue"
        "KRW" -> "₩$priceValue"
        "MXN" -> "$priceValue$"
        "SKK" -> "SKK $priceValue"
        "THB" -> "$priceValue" + "฿"
        "TRY" -> "TRY $priceValue"
        "ZAR" -> "$priceValue" + "R"
        "CZK" -> "$priceValue" + "Kč"
        "RON" -> "$priceValue" + "lei"
        "HUF" -> "$priceValue" + "Ft"
        "PLN" -> "$priceValue" + "zł"
        "HRK" -> "$priceValue" + "kn"
        else -> "$symbol$priceValue"
    }

/**
 * Widens the daily range to include the current bid, and only one bound can change. With low 1.25,
 * high 1.40 and bid 1.20, the low becomes 1.20. A bid inside the range keeps both bounds.
 */
fun toDailyPrice(quoteTO: QuoteTO): DailyPrice {

    val bid = quoteTO.bid
    var dailyLow = quoteTO.dailyLow
    var dailyHigh = quoteTO.dailyHigh

    when {
        bid <= quoteTO.dailyLow -> dailyLow = bid
        bid >= quoteTO.dailyHigh -> dailyHigh = bid
    }

    return DailyPrice(
        currentPrice = bid,
        dailyLowPrice = dailyLow,
        dailyHighPrice = dailyHigh,
    )
}
