package ua.ralnorex.cosmos.ui.web.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableBoolean
import java.net.URLDecoder
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalDeepLink
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.deeplink.parseUri
import ua.gartevan.cosmos.utils.logDebug

open class BaseWebClient(
    private val progressVisible: ObservableBoolean,
    private val navAssistant: NavAssistant? = null,
    private val deeplinkParser: DeeplinkParser? = null,
) : WebViewClient() {

    companion object {}

    private fun onPageLoaded(webView: WebView?) {}

    protected open fun navigateBack() {
        navAssistant?.navigate(NavBack)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Paired with onPageStarted, so the flag is true from the start to the finish of each page
        // load.
        progressVisible.set(false)
        onPageLoaded(view)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        progressVisible.set(true)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        logDebug(this, "fifi BaseWebClient onReceivedSslError=$error")
        // The default error handling runs first, then navigateBack issues NavBack when a
        // navAssistant is present.
        super.onReceivedSslError(view, handler, error)
        navigateBack()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        logDebug(this, "fifi shouldOverrideUrlLoading=$url")
        // Returning true stops the WebView from loading, so a null or empty URL loads nothing.
        if (url.isNullOrEmpty()) {
            return true
        }

        val uri = url.parseUri()
        // Checked first, so an app-scheme link is routed as a deep link even if it would match a
        // later case; skipped when no deeplinkParser is given.
        if (deeplinkParser != null && deeplinkParser.isAppScheme(uri)) {
            val deeplinkAction = deeplinkParser.parse(uri)
            logDebug(this, "fifi deeplink shouldOverrideUrlLoading action=$deeplinkAction")
            navAssistant?.navigate(deeplinkAction)
            return true
        } else if (uri.toString().endsWith(".pdf")
            || uri.toString().contains("twitter.com")
            || uri.toString().contains("t.me")
            || uri.toString().contains("wa.me")
        ) {
            // Reached by substring tests on the full URL text; for example, a link ending in .pdf
            // opens through an ACTION_VIEW intent outside the WebView.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            navAssistant?.navigate(OpenExternalDeepLink(intent))
            return true
        } else if (uri.toString().contains("facebook.com")) {
            navAssistant?.navigate(OpenExternalBrowser(uri.toString()))
            return true
        } else if (uri?.toString()?.startsWith("share://", true) == true) {
            val msg = uri.toString().replace("share://", "")
            var shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
            shareIntent.type = "text/plain"
            shareIntent = Intent.createChooser(shareIntent, null)
            navAssistant?.navigate(OpenExternalDeepLink(shareIntent))
            return true
        } else if (uri?.toString()?.startsWith("copy://", true) == true) {
            val msgReplaced = URLDecoder.decode(uri.toString().replace("copy://", ""), "UTF-8")
            // Restores the scheme separator lost in the copied link
            val msg = if (msgReplaced.contains("https//")) msgReplaced.replace("https//", "https://")
            else if (msgReplaced.contains("http//")) msgReplaced.replace("http//", "http://")
            else msgReplaced
            var clipboard: ClipboardManager? = view?.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var clip = ClipData.newPlainText("Label", msg)
            clipboard?.setPrimaryClip(clip)
            return true
        } else if (uri?.scheme != null
            && !uri.scheme.equals("http", true)
            && !uri.scheme.equals("https", true)
        ) {
            // Any remaining scheme besides http and https, such as mailto, lands here. The intent
            // is sent only when resolveActivity finds a handler, yet true is returned either way,
            // so the WebView never loads it.
            val intent = Intent(Intent.ACTION_VIEW, uri)
                .apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            val info: ResolveInfo? = view?.context?.packageManager?.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            if (info != null) {
                navAssistant?.navigate(OpenExternalDeepLink(intent))
            }
            return true
        }
        // URLs with an http, https or no scheme that match no case fall back to the default
        // behaviour.
        return super.shouldOverrideUrlLoading(view, url)
    }
}
