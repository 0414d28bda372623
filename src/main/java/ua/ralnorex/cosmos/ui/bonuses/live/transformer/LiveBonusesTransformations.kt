/*
 * Supplies the transformations that turn a pending bonus into the texts and the percent shown in a
 * live bonus row, using the app's localization manager and the account currency.
 * LiveBonusesBuilder wraps each one with its input in a lazy value, so the work runs only when
 * that value is resolved.
 */
package ua.ralnorex.cosmos.ui.bonuses.live.transformer

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.type.transformer.IntTransformation
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.ralnorex.cosmos.ui.bonuses.transformer.BonusesTransformations
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

class LiveBonusesTransformations(app: CosmosApplication) : BonusesTransformations(app) {

    val titleTransformation = object : StringTransformation<PendingBonusTO> {
        override fun transform(value: PendingBonusTO) = getBonusReasonText(value.bonusType, value.bonusReason)
    }

    val earnBonusTransformation = object : StringTransformation<Int> {
        override fun transform(value: Int) = formatEarnBonus(value)

        // Puts the currency symbol directly before the raw amount, with no separator, before it
        // fills the string's placeholder; for 50, the argument is the symbol followed by 50.
        private fun formatEarnBonus(value: Int): String {
            return app.localizationManager
                .getText(R.string.X6, PriceUtils.getCurrencySymbol(app.account) + value)
        }
    }

    val progressStringTransformation = object : StringTransformation<PendingBonusTO> {
        override fun transform(value: PendingBonusTO): String {
            return app.localizationManager
                .getText(
                    R.string.j8,
                    value.currentPointsAmount.toString(),
                    value.targetAmountOfPoints.toString()
                )
        }
    }

    val progressInPercentsTransformation = object : IntTransformation<PendingBonusTO> {
        override fun transform(value: PendingBonusTO): Int {
            // Multiplying by 100.0 forces double division, and toInt truncates toward zero: 30 of
            // 120 points gives 25, and 2 of 3 gives 66. A target of zero yields an infinite or NaN
            // double, which toInt clamps to an Int bound or maps to 0.
            return (value.currentPointsAmount * 100.0 / value.targetAmountOfPoints).toInt()
        }
    }

    val expiredTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long): String {
            return formatExpiry(value)
        }

        // Formats the absolute gap between now and the expiry time, so past and future expiries
        // read alike. For example, 3 days 5 hours 7 minutes gives 03d 05h 07m, with days below 10
        // padded by one zero. The part under a day is formatted as a GMT date so no local offset
        // shifts the hours. The format is shared, so its time zone is reset on every call.
        private fun formatExpiry(value: Long): String {
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")

            val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            val diff = abs(cal.timeInMillis - value)
            val daysDiff = diff / (24 * 60 * 60 * 1000)
            val dateText = (if (daysDiff < 10) "0" else "") + daysDiff + dateFormat.format(Date(diff % (1000L * 60 * 60 * 24)))

            return app.localizationManager.getText(R.string.T6, dateText)
        }

    }

    companion object {
        private val dateFormat = SimpleDateFormat("'d' HH'h' mm'm'")
    }
}
