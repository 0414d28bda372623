/*
 * Base fragment that hosts a WebView and, once its binding exists, titles the toolbar, configures
 * settings, cookies and clients, then loads the URL a subclass supplies. Subclasses provide the
 * url, toolbar, webView and WebViewClient, and may add a progress bar or another chrome client.
 * Back presses walk the page history before issuing NavBack. Keyboard changes reported by the
 * application make the page scroll slightly and redraw.
 */
package ua.ralnorex.cosmos.ui.web

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.get
import androidx.databinding.ViewDataBinding
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fullstory.FS
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.web.base.BaseWebChromeClient
import ua.gartevan.cosmos.utils.logDebug

abstract class WebFragment<T : ViewDataBinding> : NavigationFragment<T>(),
    DXMarketApplication.KeyboardListener {
    private fun setUpWebView() {
        applyWebSettings(webView?.settings)
        val webChromeClient = createWebChromeClient()
        webView?.webChromeClient = webChromeClient
        webView?.setWebViewClient(createWebViewClient())
        CookieManager.allowFileSchemeCookies()
        CookieManager.getInstance().acceptCookie()
        // These calls act on the process-wide CookieManager instance, so cookie acceptance applies
        // to every WebView in the app; third-party cookies are enabled for this webView only.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        onWebViewReady(webView)

        // Observed with viewLifecycleOwner, so updates stop once the view is gone; progress 40
        // sets the bar to 40 and shows it, while 100 hides it. With the default null progressBar
        // only the log line runs.
        webChromeClient.getProgressData().observe(viewLifecycleOwner) {
            logDebug(this, "fifi webview load progress=$it")
            val progressBar = this.progressBar
            progressBar?.progress = it
            if (it == 100) {
                progressBar?.visibility = View.GONE
            } else {
                progressBar?.visibility = View.VISIBLE
            }
        }
    }

    private fun onWebViewReady(webView: WebView?) = Unit

    /**
     * Null by default, in which case load progress is only logged.
     */
    open val progressBar: ProgressBar?
        get() = null

    open fun createWebChromeClient() = BaseWebChromeClient()

    abstract fun createWebViewClient(): WebViewClient

    fun applyWebSettings(settings: WebSettings?) {
        settings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportZoom(true)
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            allowContentAccess = true
            // Appends a space and the R.string.x8 text to whatever user agent the settings already
            // hold.
            userAgentString += " ${getString(R.string.x8)}"
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    /**
     * Tags each toolbar child present at call time; with no toolbar the count is 0 and nothing is
     * tagged.
     */
    protected fun preserveToolbarListeners() {
        val childCount = toolbar?.childCount ?: 0
        for (i in 0 until childCount) {
            val v = toolbar?.get(i)
            v?.tag = "keep_onclick_listeners"
        }
    }

    open val titleResId: Int
        get() = 0

    abstract val url: String?

    abstract val toolbar: Toolbar?

    abstract val webView: WebView?

    override fun navigateCustomBack() {
        if (!customBackPressCallback.isEnabled) {
            super.navigateCustomBack()
            return
        }
        // Steps back through page history first; only when there is none, or no webView exists,
        // does NavBack leave the screen.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            handle(NavBack)
        }
    }

    protected open fun handleEmptyUrl() {
        handle(NavBack)
    }

    /**
     * setUpWebView must run before loadUrl so the settings and both clients are in place for the
     * first load.
     */
    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        customBackPressCallback.isEnabled = true
        toolbar?.title = localizationManager.getText(titleResId)
        toolbar?.setNavigationOnClickListener(::handleNavigationClick)
        preserveToolbarListeners()
        setUpWebView()
        loadUrl()
    }

    private fun handleNavigationClick(viewClick: View) {
        navigateCustomBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removal in onDestroy, so the application holds this listener only while the
        // fragment exists.
        app.addKeyboardListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        app.removeKeyboardListener(this)
    }

    // Nudges the WebView so it lays out again after the keyboard opens or closes
    override fun onKeyboardStateChanged(opened: Boolean, heightDiff: Int) {
        webView?.scrollBy(0, 1)
        webView?.invalidate()
    }

    open fun loadUrl() {
        val url = this.url
        logDebug(this, "fifi loadUrl=$url")
        // TextUtils.isEmpty is true for both null and "", so either one goes to handleEmptyUrl
        // instead of loading.
        if (TextUtils.isEmpty(url)) {
            handleEmptyUrl()
        } else {
            webView?.apply {
                FS.trackWebView(this)
                loadUrl(url)
            }
        }
    }

    companion object

}
