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
        applyWebSettings(getWebView()?.settings)
        val webChromeClient = createWebChromeClient()
        getWebView()?.webChromeClient = webChromeClient
        getWebView()?.setWebViewClient(createWebViewClient())
        CookieManager.allowFileSchemeCookies()
        CookieManager.getInstance().acceptCookie()
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(getWebView(), true)

        onWebViewReady(getWebView())

        webChromeClient.getProgressData().observe(viewLifecycleOwner) {
            logDebug(this, "fifi webview load progress=$it")
            val progressBar = getProgressBar()
            progressBar?.progress = it
            if (it == 100) {
                progressBar?.visibility = View.GONE
            } else {
                progressBar?.visibility = View.VISIBLE
            }
        }
    }

    private fun onWebViewReady(webView: WebView?) = Unit

    open fun getProgressBar(): ProgressBar? = null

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
            userAgentString += " ${getString(R.string.x8)}"
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    protected fun preserveToolbarListeners() {
        val childCount = getToolbar()?.childCount ?: 0
        for (i in 0 until childCount) {
            val v = getToolbar()?.get(i)
            v?.tag = "keep_onclick_listeners"
        }
    }

    open fun getTitleResId(): Int = 0

    abstract fun getUrl(): String?

    abstract fun getToolbar(): Toolbar?

    abstract fun getWebView(): WebView?

    override fun navigateCustomBack() {
        if (!customBackPressCallback.isEnabled) {
            super.navigateCustomBack()
            return
        }
        if (getWebView()?.canGoBack() == true) {
            getWebView()?.goBack()
        } else {
            handle(NavBack)
        }
    }

    protected open fun navigateBack3() {
        handle(NavBack)
    }

    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        customBackPressCallback.isEnabled = true
        getToolbar()?.title = localizationManager.getText(getTitleResId())
        getToolbar()?.setNavigationOnClickListener(::handleNavigationClick)
        preserveToolbarListeners()
        setUpWebView()
        loadUrl()
    }

    private fun handleNavigationClick(viewClick: View) {
        navigateCustomBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.addKeyboardListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        app.removeKeyboardListener(this)
    }

    // Nudges the WebView so it lays out again after the keyboard opens or closes
    override fun onKeyboardStateChanged(opened: Boolean, heightDiff: Int) {
        getWebView()?.scrollBy(0, 1)
        getWebView()?.invalidate()
    }

    open fun loadUrl() {
        val url = getUrl()
        logDebug(this, "fifi loadUrl=$url")
        if (TextUtils.isEmpty(url)) {
            navigateBack3()
        } else {
            getWebView()?.apply {
                FS.trackWebView(this)
                loadUrl(url)
            }
        }
    }

    companion object

}
