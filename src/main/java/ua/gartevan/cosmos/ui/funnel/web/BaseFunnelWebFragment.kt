/*
 * Hosts a WebView that loads `initialUrl` and connects the page's camera and file-upload requests
 * to Android runtime permissions. When the binding is created, it configures settings, clients and
 * cookies, loads the URL, and then subscribes to events. The chrome client held by
 * `FunnelWebViewModel` raises `permissionEvents` and records a `requestType`. The fragment then
 * asks `PermissionsManager` for CAMERA. The grant, deny or rationale outcome is routed by that
 * stored `requestType`, either to the file chooser launcher or to granting or denying the page's
 * pending request.
 */
package ua.gartevan.cosmos.ui.funnel.web

import android.Manifest
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import com.fullstory.FS
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.utils.permission.PermissionsManager
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.logTrace

/**
 * Subclasses supply `webView` and `initialUrl`, and both are read in `onBindingCreated`, so they
 * must be usable by then.
 */
abstract class BaseFunnelWebFragment<B : ViewDataBinding> : BindingFragment<B>() {

    abstract val webView: WebView

    protected val webViewModel: FunnelWebViewModel by viewModel()

    abstract val initialUrl: String

    private val permissionsManager = PermissionsManager(this)

    /**
     * Registered as a field initializer because AndroidX requires `registerForActivityResult` to
     * be called before the fragment is created.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleFileChooserResult(it)
    }

    override fun onBindingCreated(
        binding: B,
        savedInstanceState: Bundle?
    ) {
        customBackPressCallback.isEnabled = true
        // Settings and clients are applied before `loadUrl`, so they already hold for the first
        // page load.
        setupWebView()
        val url = initialUrl
        logTrace(url)
        webView.run {
            FS.trackWebView(this)
            loadUrl(url)
        }
        initObservers()
    }

    /**
     * Subclasses overriding this should call super, or camera and file-chooser requests from the
     * page will never be answered.
     */
    protected open fun initObservers() {
        webViewModel.chromeWebClient.permissionEvents.observe(viewLifecycleOwner, EventObserver {
            requestCameraPermission()
        })
        permissionsManager.grantedEvents.observe(viewLifecycleOwner, EventObserver {
            handleGrantedPermission()
        })
        permissionsManager.deniedEvents.observe(viewLifecycleOwner, EventObserver {
            handleDeniedPermission()
        })
        // A rationale outcome skips asking again and, for file chooser requests only, opens the
        // chooser directly; a pending camera request from the page is left unanswered here.
        permissionsManager.rationaleEvents.observe(viewLifecycleOwner, EventObserver {
            handleFileChooserRequest()
        })
    }

    private fun requestCameraPermission() {
        permissionsManager.requestPermission(Manifest.permission.CAMERA)
    }

    private fun handleGrantedPermission() {
        when (webViewModel.chromeWebClient.requestType) {
            PermissionRequestType.FILE_CHOOSER_PEMISSIONS -> {
                launchFileChooser()
            }
            PermissionRequestType.CUSTOM_PERMISSIONS -> {
                webViewModel.chromeWebClient.grantPermissionRequest()
            }
            PermissionRequestType.UNDEFINED -> {
            }
        }
    }

    /**
     * Denial still opens the file chooser for uploads, just with `cameraGranted` false; a page
     * camera request is denied, which also clears it in the client.
     */
    private fun handleDeniedPermission() {
        when (webViewModel.chromeWebClient.requestType) {
            PermissionRequestType.FILE_CHOOSER_PEMISSIONS -> {
                launchFileChooser()
            }
            PermissionRequestType.CUSTOM_PERMISSIONS -> {
                webViewModel.chromeWebClient.denyPermissionRequest()
            }
            PermissionRequestType.UNDEFINED -> {
            }
        }
    }

    private fun handleFileChooserRequest() {
        when (webViewModel.chromeWebClient.requestType) {
            PermissionRequestType.FILE_CHOOSER_PEMISSIONS -> {
                launchFileChooser()
            }
            else -> Unit
        }
    }

    /**
     * The result is forwarded only while `requestType` is still the file chooser case; a page
     * camera request arriving in between changes `requestType`, and the result is then dropped.
     */
    private fun handleFileChooserResult(result: ActivityResult) {
        when (webViewModel.chromeWebClient.requestType) {
            PermissionRequestType.FILE_CHOOSER_PEMISSIONS -> {
                webViewModel.onFileChooserResult(result)
            }
            else -> Unit
        }
    }

    private fun launchFileChooser() {
        // Permission is checked at launch time, so the chooser intent reflects whatever the user
        // just decided.
        val cameraGranted = permissionsManager.isPermissionGranted(Manifest.permission.CAMERA)
        fileChooserLauncher.launch(webViewModel.createFileChooserIntent(cameraGranted))
    }

    private fun setupWebView() {
        webView.settings.applyWebSettings()
        webView.webChromeClient = webViewModel.chromeWebClient
        FS.setWebViewClient(webView, webViewModel.webClient)
        configureWebView(webView)
        configureLongClick()
        // `acceptCookie()` only reads the current setting; it is `setAcceptCookie(true)` that
        // enables cookies, and third-party cookies are enabled for this `webView` only.
        CookieManager.allowFileSchemeCookies()
        CookieManager.getInstance().acceptCookie()
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    private fun configureLongClick() {
        webView.isLongClickable = false
        webView.cancelLongPress()
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener {
            return@setOnLongClickListener true
        }
    }

    private fun configureWebView(webView: WebView) {
    }

    /**
     * `setSupportMultipleWindows(true)` is what makes WebView call `onCreateWindow` in
     * `FunnelChromeWebClient` for pages that open new windows.
     */
    fun WebSettings.applyWebSettings() {
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        domStorageEnabled = true
        cacheMode = WebSettings.LOAD_DEFAULT
        setSupportMultipleWindows(true)
        setSupportZoom(false)
    }
}
