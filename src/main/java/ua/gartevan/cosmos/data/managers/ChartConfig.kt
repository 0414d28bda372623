/*
 * Immutable chart description: symbol, display name and an optional aggregation period.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum

data class ChartConfig(
    val symbol: String,
    val name: String,
    val period: ChartAggregationPeriodEnum?,
)
