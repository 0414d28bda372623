/*
 * Shows a charting library page bundled in the app's assets inside a WebView and exchanges data
 * with its script in both directions. Construction reads XML attributes into a shared params map,
 * enables JavaScript and DOM storage, routes asset requests to the loader and exposes a bridge
 * object to the page. loadChart should run first: it installs the handler, fills params, builds
 * the query-string URL and loads it. The other public methods then inject script calls into that
 * page.
 */
package ua.gartevan.tradingview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import com.fullstory.FS
import java.util.Locale
import org.json.JSONObject
import ua.gartevan.tradingview.utils.TimezoneHelper

@SuppressLint("SetJavaScriptEnabled")
class TradingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    companion object {}
    private val urlBuilder = StringBuilder()
    /**
     * Persists across calls, so constructor values and earlier loadChart values stay unless
     * overwritten or removed.
     */
    private val params = hashMapOf<String, String?>()
    private val jsBridge = TradingViewJSBridge(context)

    /**
     * Serves app asset files for /assets/ paths on the loader's default https domain, which is the
     * domain loadChart's URL uses.
     */
    private val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .build()

    init {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.resourceIds,
                0, 0
        )

        // recycle in finally frees the TypedArray even if reading an attribute throws.
        try {
            applyAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }

        settings.apply {
            javaScriptEnabled = true
            textZoom = 100
            domStorageEnabled = true
        }

        // Register the asset-serving client through FullStory
        FS.setWebViewClient(this, object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // Returns null for URLs the loader does not handle, so WebView fetches those
                // normally.
                return assetLoader.shouldInterceptRequest(request.getUrl())
            }

            // Older String-based callback, routed the same way.
            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                return assetLoader.shouldInterceptRequest(Uri.parse(url))
            }
        })

        // The page reaches the bridge as the global object MobileChartBridge.
        addJavascriptInterface(jsBridge, "MobileChartBridge")
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // A flags value of 1 gives DARK; any other value, or a missing attribute (default -1),
        // gives LIGHT.
        val theme = if (typedArray.getInt(R.styleable.flags, -1) == 1) "DARK" else "LIGHT"
        params["theme"] = theme

        // Defaults to true when unset and is stored as the string "true" or "false".
        val multicharts = typedArray.getBoolean(R.styleable.defaultResId, true)
        params["multicharts"] = multicharts.toString()
    }

    private fun runJs(methodName: String, payload: String) {
        // payload is inserted verbatim, so it must already be a valid JavaScript expression, such
        // as a JSON literal.
        val js = "$methodName($payload);"
        evaluateJavascript(js, null)
    }

    fun detachHandler() {
        jsBridge.setHandler(null)
    }

    fun loadChart(
            handler: TradingViewHandler,
            symbol: String,
            period: String?,
            tradingViewLogoEnabled: Boolean,
            tradingViewLogoClickable: Boolean
    ) {
        // Rejects empty or whitespace-only symbols before any state is changed.
        if (symbol.isNullOrBlank()) {
            throw IllegalArgumentException("Invalid instrument symbol")
        }

        jsBridge.setHandler(handler)
        params["symbol"] = symbol
        params["period"] = period ?: "5m"
        params["timezone"] = TimezoneHelper.getSupportedTimezone()
        // Maps some language codes to region-qualified forms; for example, da becomes da_DK, and
        // other codes pass through unchanged.
        params["lang"] = Locale.getDefault().language.let { language ->
            when (language) {
                "da" -> "da_DK"
                "nl" -> "nl_NL"
                "zh_tw" -> "zh_TW"
                else -> language
            }
        }

        if (tradingViewLogoEnabled) {
            params["is_widget_logo_enabled"] = "true"
            params["is_widget_logo_clickable"] = tradingViewLogoClickable.toString()
        } else {
            // Removing these keys keeps logo values from an earlier call out of this URL.
            params.remove("is_widget_logo_enabled")
            params.remove("is_widget_logo_clickable")
        }

        urlBuilder.clear()
        urlBuilder.append("https://appassets.androidplatform.net/assets/charting_library/index.html?")

        if (params.isNotEmpty()) {
            // Joins the entries as key=value with & between them, in HashMap iteration order. Only
            // the values are encoded, so symbol AB/C becomes symbol=AB%2FC.
            params.keys.forEachIndexed { index, key ->
                if (index != 0) {
                    urlBuilder.append("&")
                }
                urlBuilder.append("$key" + "=" + Uri.encode(params[key]))
            }
        }

        val url = urlBuilder.toString()

        FS.trackWebView(this)

        loadUrl(url)
    }

    fun updateLastCandle(lastCandleUpdate: String) {
        runJs("TradingViewChartApi.updateLastCandle", lastCandleUpdate)
    }

    fun setChartSettings(settings: String) {
        evaluateJavascript("TradingViewChartApi.setChartSettings($settings);", null)
    }

    fun setHistoryData(historyData: String) {
        runJs("TradingViewChartApi.setHistory", historyData)
    }

    fun setInstrumentSymbol(symbol: String) {
        // JSONObject.quote wraps and escapes the symbol so it arrives as a JavaScript string
        // literal.
        evaluateJavascript("TradingViewChartApi.setSymbol(${JSONObject.quote(symbol)});", null)
    }
}
