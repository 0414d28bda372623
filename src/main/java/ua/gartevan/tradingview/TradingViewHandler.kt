/*
 * Callbacks the chart page triggers through the bridge, two of them returning strings to the
 * script.
 */
package ua.gartevan.tradingview

interface TradingViewHandler {
    fun onChartReady()
    fun onHistoryDataReceived()
    fun provideInstrument(): String
    fun onSubscribe()
    fun onUnsubscribe()
    fun requestHistoryData(period: String)
    fun saveChartSettings(settings: String)
    fun provideChartSettings(): String
}
