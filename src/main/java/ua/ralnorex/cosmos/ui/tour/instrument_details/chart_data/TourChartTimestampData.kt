package ua.ralnorex.cosmos.ui.tour.instrument_details.chart_data

/**
 * One timestamp in seconds per sample bar, one minute apart (the source's period is MIN1), with
 * the last bar at the current minute.
 */
val TourChartDataSource.timestampData: Array<Int>
    get() {
        val lastMinute = (System.currentTimeMillis() / 1000 / 60 * 60).toInt()
        val size = closeData.size
        return Array(size) { index -> lastMinute - (size - 1 - index) * 60 }
    }
