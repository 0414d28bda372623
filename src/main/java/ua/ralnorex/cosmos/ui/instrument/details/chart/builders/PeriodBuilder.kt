/*
 * Builds the chart's period chips and works out each chip's background and text colour from
 * whether it is the chosen period. createDefaultItems seeds a map from the private periodNames
 * table with every chip unselected. createItemList then rebuilds every entry so that only the
 * requested period is marked selected. normalizePeriod maps null or any period missing from the
 * table to HOUR1, so callers always end up with a period that has a chip.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.builders

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.background.Square
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.PeriodItem

class PeriodBuilder {

    private fun createPeriodItem(
        isSelected: Boolean,
        name: Int,
        type: ChartAggregationPeriodEnum
    ) = PeriodItem(
        name = name,
        isSelected = isSelected,
        background = createBackground(isSelected),
        textColorRes = getTextColorAttr(isSelected),
        type = type
    )

    /**
     * A selected chip gets a Round background built from an attribute and a rounded stroke
     * drawable, while an unselected chip gets a Square background that uses the chart background
     * attribute.
     */
    private fun createBackground(isSelected: Boolean): BackgroundRes {
        return if (isSelected) {
            Round(R.attr.candle_volume, R.drawable.bg_stroke_round8)
        } else {
            Square(R.attr.chart_bg)
        }
    }

    private fun getTextColorAttr(isSelected: Boolean): Int {
        return if (isSelected) {
            R.attr.main_text_color
        } else {
            R.attr.secondary_text_color
        }
    }

    /**
     * New PeriodItem objects are created, and only name is taken from the old values. For example,
     * with period HOUR4, only the HOUR4 item comes back selected, with the Round background and
     * the main text colour. The list follows the map's iteration order.
     */
    fun createItemList(
        period: ChartAggregationPeriodEnum,
        periodsList: Map<ChartAggregationPeriodEnum, PeriodItem>
    ): List<PeriodItem> {
        val result = mutableListOf<PeriodItem>()
        periodsList.forEach {
            result.add(createPeriodItem(it.key == period, it.value.name, it.key))
        }

        return result
    }

    /**
     * mutableMapOf keeps insertion order, so the chips appear in periodNames order, from MIN1
     * through MONTH.
     */
    fun createDefaultItems() = mutableMapOf<ChartAggregationPeriodEnum, PeriodItem>().also {
        periodNames.forEach { (k, v) ->
            it[k] = createPeriodItem(false, v, k)
        }
    }

    /**
     * For example, null gives HOUR1, and so does any enum value not among the eight keys of
     * periodNames.
     */
    fun normalizePeriod(period: ChartAggregationPeriodEnum?): ChartAggregationPeriodEnum {
        return if (period != null && periodNames.keys.contains(period))
            period
        else ChartAggregationPeriodEnum.HOUR1
    }

    /**
     * This property is initialised when the builder is constructed, so it is already filled before
     * any method can read it, even though it is declared last.
     */
    private val periodNames: MutableMap<ChartAggregationPeriodEnum, Int> = mutableMapOf(
        ChartAggregationPeriodEnum.MIN1 to R.string.period_min1,
        ChartAggregationPeriodEnum.MIN5 to R.string.period_min5,
        ChartAggregationPeriodEnum.MIN15 to R.string.period_min15,
        ChartAggregationPeriodEnum.HOUR1 to R.string.period_hour1,
        ChartAggregationPeriodEnum.HOUR4 to R.string.period_hour4,
        ChartAggregationPeriodEnum.DAY to R.string.period_day,
        ChartAggregationPeriodEnum.WEEK to R.string.period_week,
        ChartAggregationPeriodEnum.MONTH to R.string.period_month
    )
}
