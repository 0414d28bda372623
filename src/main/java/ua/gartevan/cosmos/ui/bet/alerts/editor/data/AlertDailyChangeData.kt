/*
 * Supplies the rules for daily-change alerts. Values are always formatted with two decimals,
 * whatever sell text is passed, and the alert counts as change-based. The step and tick size come
 * from app resources, so the instrument argument is ignored.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor.data

import android.util.TypedValue
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R

class AlertDailyChangeData(private val app: CosmosApplication) : AlertDataHelperImpl() {

    override val alertType: AlertTypeEnum = AlertTypeEnum.DAILY_CHANGE

    override val titleResId: Int = R.string.g4

    override val getHintResId: Int = R.string.w3

    override fun getFormatPattern(sellText: String) = "%.2f"

    override fun getDecimalPlaces(sellText: String): Int = 2

    override fun isChangeBased(): Boolean = true

    override fun getInstrumentStep(instrumentItem: AlertInstrumentItem?): Double {
        // The integer resource is converted to Double.
        return app.resources.getInteger(R.integer.a).toDouble()
    }

    override fun getTickSize(instrumentItem: AlertInstrumentItem?): Double {
        val value = TypedValue()
        // Passing true resolves any resource reference, so value.float reads the final float data.
        app.resources.getValue(R.dimen.a, value, true)
        return value.float.toDouble()
    }
}
