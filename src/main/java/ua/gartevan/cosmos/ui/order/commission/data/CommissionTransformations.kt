/*
 * Turns commission data into display strings: a price DTO becomes a formatted currency string, and
 * a charging method becomes a localized label in a full or a short form. Callers invoke the three
 * public StringTransformation objects through transform. The only state is the captured
 * application, whose localizationManager is queried on every call, so labels follow the
 * localization active at that moment.
 */
package ua.gartevan.cosmos.ui.order.commission.data

import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.type.transformer.StringTransformation

/**
 * Трансформация данных комиссии в локализованный для UI формат
 */
class CommissionTransformations(
    private val app: CosmosApplication
) {

    /**
     * Трансформация значений цен. Формирует цену для отображения в карточке комиссии
     */
    val costTransformation: StringTransformation<CommissionInfoCostDto> = object : StringTransformation<CommissionInfoCostDto> {
        // Both the amount and the pattern come from the DTO, so each price can carry its own
        // currency pattern.
        override fun transform(value: CommissionInfoCostDto): String {
            return formatCost(value.amount, value.currencyPattern)
        }
    }

    /**
     * Трансформация метода расчета комиссий
     */
    val chargingMethodTransformation: StringTransformation<ChargingMethodEnum> = object : StringTransformation<ChargingMethodEnum> {
        override fun transform(value: ChargingMethodEnum): String {
            // Only CLOSE, OPEN and OPEN_CLOSE get their own texts; any other enum value falls
            // through to the undefined label instead of failing.
            return when (value) {
                ChargingMethodEnum.CLOSE -> app.localizationManager.getText(R.string.commission_charging_method_close)
                ChargingMethodEnum.OPEN -> app.localizationManager.getText(R.string.commission_charging_method_open)
                ChargingMethodEnum.OPEN_CLOSE -> app.localizationManager.getText(R.string.commission_charging_method_open_close)
                else -> app.localizationManager.getText(R.string.commission_charging_method_undefined)
            }
        }
    }

    /**
     * Короткая форма трансформации метода расчета комиссий
     */
    val chargingMethodShortTransformation: StringTransformation<ChargingMethodEnum> = object : StringTransformation<ChargingMethodEnum> {
        override fun transform(value: ChargingMethodEnum): String {
            // Only CLOSE and OPEN have short texts here, so OPEN_CLOSE and every other value get
            // the same undefined label as the full form.
            return when (value) {
                ChargingMethodEnum.CLOSE -> app.localizationManager.getText(R.string.commission_charging_method_close_short)
                ChargingMethodEnum.OPEN -> app.localizationManager.getText(R.string.commission_charging_method_open_short)
                else -> app.localizationManager.getText(R.string.commission_charging_method_undefined)
            }
        }
    }

    /**
     * Форматирование цены по паттерну
     */
    private fun formatCost(value: Long, pattern: String): String {
        // The amount is passed to ValueFormatUtils unchanged, with the pattern and the same fixed
        // ',' argument for every price.
        return ValueFormatUtils.formatCurrency(value, pattern, ',')
    }
}
