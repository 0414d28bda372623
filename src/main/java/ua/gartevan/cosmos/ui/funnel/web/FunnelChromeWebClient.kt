/*
 * Turns page requests for file upload and camera access into one `permissionEvents` stream,
 * recording in `requestType` which kind arrived so the observer knows how to respond. It holds the
 * pending camera `PermissionRequest` until `grantPermissionRequest` or `denyPermissionRequest` is
 * called. It also answers new-window requests by supplying a fresh WebView.
 */
package ua.gartevan.cosmos.ui.funnel.web

import android.net.Uri
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.core.livedata.Event

class FunnelChromeWebClient : WebChromeClient() {

    /**
     * Grant and deny both clear this, so a second call for the same request does nothing.
     */
    private var pendingPermissionRequest: PermissionRequest? = null

    val permissionEvents = CosmosLiveData<Event<Unit>>()

    var filePathCallback: ValueCallback<Array<Uri>>? = null
        private set

    /**
     * Only the latest request kind is kept, and it is not reset after handling, so later callers
     * see the last value.
     */
    var requestType = PermissionRequestType.UNDEFINED
        private set

    fun grantPermissionRequest() {
        // Only video capture is granted, even if the page asked for more resources, such as audio
        // as well.
        pendingPermissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        pendingPermissionRequest = null
    }

    fun denyPermissionRequest() {
        pendingPermissionRequest?.deny()
        pendingPermissionRequest = null
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        requestType = PermissionRequestType.FILE_CHOOSER_PEMISSIONS
        this.filePathCallback = filePathCallback
        permissionEvents.value = Event(Unit)
        // Returning true tells WebView the app owns `filePathCallback` and will complete it.
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Requests that do not include video capture are neither granted nor denied here.
        if (request?.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) == true) {
            requestType = PermissionRequestType.CUSTOM_PERMISSIONS
            pendingPermissionRequest = request
            permissionEvents.value = Event(Unit)
        }
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Hands a fresh WebView to the pending window-creation message after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            // Runs on the main thread after 200 ms; the new WebView is handed over through the
            // message transport and is not attached to any layout here.
            delay(200)
            val newWebView = WebView(view.context)
            val transport = resultMsg?.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
        }
        return true
    }
}
