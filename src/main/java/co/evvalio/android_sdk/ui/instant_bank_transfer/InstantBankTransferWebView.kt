package co.evvalio.android_sdk.ui.instant_bank_transfer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import co.evvalio.android_sdk.logger.Logger

import com.fullstory.FS

private const val TAG = "InstantBankTransferWebView"

/**
 * A composable that displays a WebView for Instant Bank Transfer processing.
 * Handles navigation, URL changes, and cancellation.
 *
 * @param url The URL to load in the WebView
 * @param onUrlChanged Callback invoked when URL changes
 * @param onCancel Callback invoked when user cancels the process
 * @param logger Logger instance for debugging
 * @param modifier Modifier for customizing the layout
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun InstantBankTransferWebView(
    url: String,
    onUrlChanged: (String) -> Unit,
    onCancel: () -> Unit,
    logger: Logger,
    modifier: Modifier = Modifier
) {
    // WebView instance and loading states
    var webView by remember { mutableStateOf<WebView?>(null) }
    // Starts true so the bar shows before the first onPageStarted. It is cleared at 100% progress
    // or on page finish, and set again on each page start.
    var isLoading by remember { mutableStateOf(true) }
    // A percentage from 0 to 100; for example 45 is drawn as 0.45F in the progress bar.
    var loadingProgress by remember { mutableStateOf(0) }
    // Set by every onPageFinished and never cleared, which keeps the update block from reloading
    // url.
    var hasLoadedInitialUrl by remember { mutableStateOf(false) }

    // Handle back button press
    val onBack: () -> Unit = remember(onCancel) {
        {
            // Step back through WebView history first, and cancel the flow only when there is
            // nothing to go back to. The webView state is read at press time, so it sees the
            // instance set after creation.
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                onCancel()
            }
        }
    }
    BackHandler(onBack = onBack)

    // Main container
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Close button
        IconButton(onClick = {
            logger.debug(TAG, "Close button clicked")
            onCancel()
        }, content = ComposableSingletonsInstantBankTransferWebViewKt.`lambda-1`)

        // Loading indicator
        if (isLoading) {
            LinearProgressIndicator(
                progress = { loadingProgress / 100F },
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant
            )
        }

        // WebView container
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            AndroidView(
                factory = { context ->
                    createWebView(
                        context = context,
                        url = url,
                        onWebViewCreated = { webView = it },
                        onUrlChanged = onUrlChanged,
                        onLoadingStateChanged = { isLoading = it },
                        onProgressChanged = { loadingProgress = it },
                        onInitialUrlLoaded = { hasLoadedInitialUrl = true },
                        logger = logger
                    )
                },
                modifier = Modifier.fillMaxSize(),
                update = { webView ->
                    if (!hasLoadedInitialUrl && webView.url == null) {
                        // Runs only while no page has finished and the view reports no URL; once
                        // onPageFinished sets the flag, later recompositions never load url again.
                        logger.debug(TAG, "Update: Loading initial URL: $url")
                        FS.trackWebView(webView)
                        webView.loadUrl(url)
                    }
                }
            )
        }
    }

    // Clean up WebView when composable is disposed
    DisposableEffect(Unit) {
        onDispose {
            logger.debug(TAG, "Disposing WebView")
            // Destroyed once when the composable leaves. Clearing the reference keeps the back
            // handler from touching a destroyed view.
            webView?.destroy()
            webView = null
        }
    }
}

/**
 * Configures the WebView's appearance and layout properties.
 */
private fun configureWebViewAppearance(webView: WebView) {
    webView.apply {
        setBackgroundColor(android.graphics.Color.WHITE)
        setPadding(0, 0, 0, 0)
        // 0 selects the default scale, which follows the useWideViewPort and loadWithOverviewMode
        // settings.
        setInitialScale(0)
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
        isScrollbarFadingEnabled = false
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    }
}

/**
 * Configures the WebView's scrolling behavior for better parent coordination.
 */
private fun configureWebViewScrolling(webView: WebView) {
    webView.apply {
        // Disable nested scrolling to prevent conflicts with parent scrollable containers
        isNestedScrollingEnabled = false

        // Set up touch handling for better parent coordination
        setOnTouchListener { view, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN,
                android.view.MotionEvent.ACTION_MOVE -> {
                    // Prevent parent from intercepting touch events during WebView interaction
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }

                android.view.MotionEvent.ACTION_UP,
                android.view.MotionEvent.ACTION_CANCEL -> {
                    // Allow parent to intercept touch events when interaction ends
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Return false to let WebView handle the touch event normally
            false
        }
    }
}

/**
 * Configures the WebView's settings and features.
 */
@SuppressLint("SetJavaScriptEnabled")
private fun configureWebViewSettings(webView: WebView) {
    webView.settings.apply {
        // Core settings
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
        // With multiple windows off, links that ask for a new window load in this same WebView.
        setSupportMultipleWindows(false)


        // Layout settings
        loadWithOverviewMode = true
        useWideViewPort = true
        builtInZoomControls = false
        displayZoomControls = false
        setSupportZoom(false)

        // Performance settings
        setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH)
        cacheMode = android.webkit.WebSettings.LOAD_DEFAULT

        // Enable safe browsing
        safeBrowsingEnabled = true
    }
}

/**
 * Creates and configures a WebView with all necessary settings.
 */
@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(
    context: Context,
    url: String,
    onWebViewCreated: (WebView) -> Unit,
    onUrlChanged: (String) -> Unit,
    onLoadingStateChanged: (Boolean) -> Unit,
    onProgressChanged: (Int) -> Unit,
    onInitialUrlLoaded: () -> Unit,
    logger: Logger
): WebView {
    return WebView(context).apply {
        // Hand the instance to composable state before anything loads, so back handling and
        // disposal can reach it even if no page ever finishes.
        onWebViewCreated(this)
        layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        configureWebViewAppearance(this)
        configureWebViewScrolling(this)
        configureWebViewSettings(this)
        setWebViewClient(
            this,
            onUrlChanged,
            onLoadingStateChanged,
            onInitialUrlLoaded,
            logger
        )
        setWebChromeClient(
            this,
            onProgressChanged,
            onLoadingStateChanged
        )

        // Load initial URL
        logger.debug(TAG, "Loading URL: $url")
        FS.trackWebView(this)
        loadUrl(url)
    }
}

/**
 * Checks if a URL is an internal WebView URL that shouldn't be opened in external apps
 */
private fun isInternalWebViewUrl(url: String): Boolean {
    // Compared case-insensitively. These schemes, http and https included, stay in the WebView;
    // any other scheme is first offered to other apps through an ACTION_VIEW intent.
    return url.startsWith("http:", ignoreCase = true) ||
            url.startsWith("https:", ignoreCase = true) ||
            url.startsWith("about:", ignoreCase = true) ||
            url.startsWith("data:", ignoreCase = true) ||
            url.startsWith("javascript:", ignoreCase = true) ||
            url.startsWith("file:", ignoreCase = true)
}

/**
 * Sets up the WebChromeClient for progress tracking.
 */
private fun setWebChromeClient(
    webView: WebView,
    onProgress: (Int) -> Unit,
    onLoadingStateChanged: (Boolean) -> Unit,
) {
    webView.webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onProgress(newProgress)
            // Progress 100 also clears loading, so the bar hides even if onPageFinished arrives
            // later.
            if (newProgress == 100) {
                onLoadingStateChanged(false)
            }
        }
    }
}

/**
 * Sets up the WebViewClient for navigation handling with FullStory.
 */
private fun setWebViewClient(
    webView: WebView,
    onUrlChanged: (String) -> Unit,
    onLoadingStateChanged: (Boolean) -> Unit,
    onInitialUrlLoaded: () -> Unit,
    logger: Logger,
) {
    // Enable FullStory tracking using the compatible method
    FS.setWebViewClient(webView, object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            url?.let {
                logger.debug(TAG, "onPageStarted: $it")
                onUrlChanged(it)
            }
            // Loading is shown even when url is null; only onUrlChanged is skipped then.
            onLoadingStateChanged(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            logger.debug(TAG, "onPageFinished: $url")
            onLoadingStateChanged(false)
            // Marks the initial load done on every finished page, not just the first.
            onInitialUrlLoaded()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            logger.error(TAG, "WebView error: ${error?.description}", null)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request or URL skips both the external check and the callback, and the
            // WebView loads normally.
            val uri = request?.url?.toString()
            uri?.let {
                logger.debug(TAG, "shouldOverrideUrlLoading: $it")

                // Check if the URL should be opened in an external app
                if (tryOpenInExternalApp(view, it, logger)) {
                    // Returning true stops the WebView load, so onUrlChanged is reported only for
                    // URLs that stay in this WebView.
                    logger.debug(TAG, "URL handled by external app: $it")
                    return true // Event handled, WebView won't load the URL
                }

                // URL wasn't handled externally, notify the callback
                onUrlChanged(it)
            }
            return false // Let WebView load the URL normally
        }
    })
}

/**
 * Attempts to open a URL in an external app
 * Returns true if the URL was successfully opened in an external app, false otherwise
 */
private fun tryOpenInExternalApp(view: WebView?, url: String, logger: Logger): Boolean {
    return try {
        // Without a view there is no context to start an activity from.
        val context = view?.context ?: return false

        // Skip internal WebView URLs
        if (isInternalWebViewUrl(url)) {
            logger.debug(TAG, "Skipping internal URL: $url")
            return false
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        logger.debug(TAG, "Successfully opened URL in external app: $url")
        true
    } catch (e: android.content.ActivityNotFoundException) {
        // No external app found to handle this URL, let WebView handle it
        logger.debug(TAG, "No app found to handle URL, loading in WebView: $url")
        // This catch stays ahead of the general Exception one, which would otherwise take this
        // subclass. Returning false lets the WebView load the URL itself.
        false
    } catch (e: Exception) {
        // Other exception occurred
        logger.error(TAG, "Error opening URL in external app: $url", e)
        // Any other failure also returns false, so navigation continues inside the WebView.
        false
    }
}
