/*
 * Turns bonus data into the strings and flags a completed-bonus list shows: state labels, GMT
 * dates, earned-versus-target points, currency-prefixed amounts, reason text and an achieved flag.
 * Each conversion is a property holding an object that implements StringTransformation or
 * BoolTransformation, so a caller picks the property and calls transform. Localized text comes
 * from the application's localization manager. The description is delegated to getBonusReasonText
 * from BonusesTransformations.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed.transformer

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import ua.ralnorex.cosmos.core.type.transformer.BoolTransformation
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation
import ua.ralnorex.cosmos.ui.bonuses.transformer.BonusesTransformations

class CompletedBonusesTransformations(app: CosmosApplication) : BonusesTransformations(app) {

    companion object {

        /**
         * A single formatter held by the companion, so every instance shares it.
         * dateTransformation sets it to GMT before each format, so the day shown is the UTC day;
         * for example, 0 gives "01/01/70".
         */
        private val dateFormat = SimpleDateFormat("dd/MM/yy")
    }

    val bonusStateTransformation = object : StringTransformation<BonusStateEnum> {
        override fun transform(value: BonusStateEnum): String {
            return app.localizationManager.getText(
                when (value) {
                    BonusStateEnum.COMPLETE -> R.string.d8
                    BonusStateEnum.EXPIRED -> R.string.f8
                    BonusStateEnum.LOST -> R.string.e8
                    else -> R.string.e8
                }
            )
        }
    }

    val dateTransformation = object : StringTransformation<Long> {
        override fun transform(value: Long): String = formatDate(value)

        private fun formatDate(value: Long): String {
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.format(Date(value))
        }
    }

    val earnedPointsTransformation = object : StringTransformation<PendingBonusTO> {
        override fun transform(value: PendingBonusTO): String {
            // The current points and the target points are passed to the string in that order, as
            // two plain numbers.
            return app.localizationManager.getText(
                R.string.E7,
                value.currentPointsAmount.toString(),
                value.targetAmountOfPoints.toString()
            )
        }
    }

    val bonusAmountTransformation = object : StringTransformation<Int> {
        override fun transform(value: Int): String = formatAmount(value)

        private fun formatAmount(value: Int): String {
            // The symbol is joined to the integer with no separator or decimals; a symbol "$" and
            // a value of 25 give "$25".
            return "${PriceUtils.getCurrencySymbol(app.account)}${value}"
        }
    }

    val bonusDescriptionTransformation = object : StringTransformation<PendingBonusTO> {
        override fun transform(value: PendingBonusTO): String {
            return getBonusReasonText(value.bonusType, value.bonusReason)
        }
    }

    val achievedTransformation = object : BoolTransformation<BonusStateEnum> {
        override fun transform(value: BonusStateEnum): Boolean {
            // Only COMPLETE counts as achieved, so EXPIRED and LOST both give false.
            return value == BonusStateEnum.COMPLETE
        }
    }

}
