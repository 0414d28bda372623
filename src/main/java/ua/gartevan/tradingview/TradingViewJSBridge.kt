/*
 * Receives calls from the chart page's script and forwards each one to the handler that is
 * currently set. With no handler, the forwarding methods do nothing and the value-returning ones
 * give null to the script. showToast works without a handler.
 */
package ua.gartevan.tradingview

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

class TradingViewJSBridge(private val context: Context) {

    /**
     * Set by TradingView.loadChart and cleared by detachHandler.
     */
    private var handler: TradingViewHandler? = null

    fun setHandler(handler: TradingViewHandler?) {
        this.handler = handler
    }

    /**
     * Methods with this annotation run on a WebView background thread, so handler callbacks arrive
     * off the main thread.
     */
    @JavascriptInterface
    fun chartReady() {
        handler?.onChartReady()
    }

    @JavascriptInterface
    fun historyDataReceived() {
        handler?.onHistoryDataReceived()
    }

    @JavascriptInterface
    fun loadChartSettings(chartName: String): String? {
        return handler?.provideChartSettings()
    }

    @JavascriptInterface
    fun onSubscribe() {
        handler?.onSubscribe()
    }

    @JavascriptInterface
    fun onUnsubscribe() {
        handler?.onUnsubscribe()
    }

    @JavascriptInterface
    fun requestHistoryData(period: String) {
        handler?.requestHistoryData(period)
    }

    @JavascriptInterface
    fun requestInstrument(symbol: String): String? {
        return handler?.provideInstrument()
    }

    @JavascriptInterface
    fun saveChartSettings(settingsJson: String) {
        handler?.saveChartSettings(settingsJson)
    }

    @JavascriptInterface
    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
