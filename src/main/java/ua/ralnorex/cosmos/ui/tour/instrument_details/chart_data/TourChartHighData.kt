package ua.ralnorex.cosmos.ui.tour.instrument_details.chart_data

/**
 * The bar's high: the largest of its open, close and low, so every sample bar keeps its body
 * inside its range.
 */
val TourChartDataSource.highData: Array<Int>
    get() {
        val close = closeData
        val open = openData()
        val low = lowData()
        return Array(close.size) { index ->
            maxOf(close[index], open[index] ?: close[index], low[index] ?: close[index])
        }
    }
