package ua.ralnorex.cosmos.ui.instrument.details.transformer

import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import com.fenvetro.dxmarket.client.util.Utils
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.gartevan.cosmos.utils.isPositive

/**
 * Only values that isPositive accepts get a "+" prefix; others pass null and keep their own sign.
 * The LTR wrap keeps the sign and "%" in order inside right-to-left text.
 */
val percentTransformation = object : StringTransformation<Int>() {
    override fun transform(data: Int): String = Utils.formatDecimalPercentageValue(
        if (data.toLong().isPositive) "+" else null,
        data.toLong(),
        "%"
    )
        .let { BidiFormatter.getInstance().unicodeWrap(it, TextDirectionHeuristics.LTR) }
}

/**
 * Same sign and LTR rules as percentTransformation, without a "%" suffix.
 */
val decimalTransformation = object : StringTransformation<Int>() {
    override fun transform(data: Int): String {
        return Utils.formatDecimalValue(
            if (data.toLong().isPositive) "+" else null,
            data.toLong()
        ).let { BidiFormatter.getInstance().unicodeWrap(it, TextDirectionHeuristics.LTR) }

    }

}
