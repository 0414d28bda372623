package ua.gartevan.cosmos.ui.order.commissions.data.transformer

import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.mobtr.api.Decimal
import java.math.BigDecimal

class OrderQuoteTransformerImpl : OrderQuoteTransformer {
    /**
     * BigDecimal.valueOf uses the double's shortest decimal form, so 1.1235 minus 1.123 gives
     * 0.0005. toPlainString avoids exponent notation. A NaN or infinite ask or bid yields an
     * empty string.
     */
    fun formatSpread(quote: QuoteTO): String {
        return when {
            !Decimal.isInfinite(quote.ask) && !Decimal.isNaN(quote.ask) &&
                !Decimal.isInfinite(quote.bid) && !Decimal.isNaN(quote.bid) -> {
                BigDecimal.valueOf(Decimal.toDouble(quote.ask))
                    .subtract(BigDecimal.valueOf(Decimal.toDouble(quote.bid)))
                    .stripTrailingZeros().toPlainString()
            }
            else -> {
                ""
            }
        }
    }
}
