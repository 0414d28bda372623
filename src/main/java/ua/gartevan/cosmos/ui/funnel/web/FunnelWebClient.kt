/*
 * Rewrites account-creation navigations to carry brand and license query parameters, and reports
 * page-load start and finish through `progressListener`. On every visited http(s) URL that has a
 * fragment, it URL-decodes the fragment, parses it as JSON into `FunnelResponseModel`, and hands
 * it to each registered interceptor. It also answers HTTP auth for one host.
 */
package ua.gartevan.cosmos.ui.funnel.web

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fullstory.FS
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ralmetro.android.R
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import ua.gartevan.cosmos.ui.funnel.web.interceptors.FunnelResponseModel
import ua.gartevan.cosmos.ui.funnel.web.interceptors.general.DefaultFunnelResponseInterceptor
import ua.gartevan.cosmos.utils.logTrace

class FunnelWebClient(
    private val progressListener: (Boolean) -> Unit,
    private val localizationManager: LocalizationManager
) : WebViewClient() {

    companion object {}

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        logTrace("fifi Override Url Loading = $url")
        if (url != null) {
            // Both `R.string.Vy` and `R.string.Wy` must be non-empty for the rewrite to happen.
            val superval = localizationManager.getText(R.string.Vy)
            val licensedcode = localizationManager.getText(R.string.Wy)
            if (url.contains("account-creation") && !TextUtils.isEmpty(superval) && !TextUtils.isEmpty(licensedcode)) {
                val orig = url
                val resourceUri = Uri.parse(orig)
                val newUrl = resourceUri.buildUpon()
                    .appendQueryParameter("brand", superval)
                    .appendQueryParameter("license", licensedcode)
                    .build().toString()
                view?.run {
                    FS.trackWebView(this)
                    loadUrl(newUrl)
                }
                // True cancels the original navigation, which is replaced by the `loadUrl` above.
                return true
            }
        }

        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        shouldOverrideUrlLoading(view, request?.url.toString())

    private fun resetViewState(view: WebView) {
    }

    /**
     * Interceptors run in the order they were added; adding one twice makes it run twice.
     */
    fun addInterceptor(interceptor: DefaultFunnelResponseInterceptor) {
        interceptors.add(interceptor)
    }

    fun clearInterceptors() {
        interceptors.clear()
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String,
        isReload: Boolean
    ) {
        logTrace("fifi Update Visited History = $url")
        FirebaseCrashlytics.getInstance().log("FunnelWebClient url = $url")
        try {
            val uri = URL(url)

            // `ref` is the text after '#'; URLs without it, or with other schemes, skip parsing.
            if( (uri.protocol == "http" || uri.protocol == "https") && uri.ref != null ) {

                // URL Decode the Fragment
                val decoded = URLDecoder.decode( uri.ref, "UTF-8" )

                val model = Gson().fromJson(decoded, FunnelResponseModel::class.java)
                // Every interceptor sees every model; a null model (for instance from an empty
                // fragment) is passed as null with type "".
                interceptors.forEach { it.intercept(model?.type ?: "", model) }
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: JsonParseException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            // Thrown by `URLDecoder` for malformed % escapes; all three handled failures fall
            // through to super, while other exceptions propagate.
            e.printStackTrace()
        }

        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Reports false on finish and true on start, so listeners can show and hide progress.
        progressListener.invoke(false)

        resetViewState(view)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressListener.invoke(true)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Only this host gets fixed credentials; every other host gets WebView's default handling.
        if( host == "www.staging-host.example" ) {
            handler?.proceed( "YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD" )
            return
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    /**
     * Property initializers run during construction, so this list exists before WebView can call
     * any callback.
     */
    private val interceptors = ArrayList<DefaultFunnelResponseInterceptor>()
}
