package ua.ralnorex.cosmos.ui.web.safecharge

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.web.base.BaseWebChromeClient
import ua.gartevan.cosmos.utils.logDebug

class SafeChargeWebChromeClient(private val viewLifecycleOwner: LifecycleOwner) : BaseWebChromeClient() {
  companion object ErrorCode

  /**
   * This is a rendezvous channel, so send suspends until the fragment collects the flow. The
   * launch is tied to the view lifecycle and is cancelled with it.
   */
  private val channel = Channel<Boolean>()
  val flow = channel.receiveAsFlow()
  private var fileCallback: ValueCallback<Array<Uri>>? = null

  override fun onPermissionRequest(request: PermissionRequest?) {
    logDebug(this, "fifi onPermissionRequest ")
  }
  override fun onPermissionRequestCanceled(request: PermissionRequest?) {
    logDebug(this, "fifi onPermissionRequestCanceled ")
  }

  override fun onShowFileChooser(webView: WebView?,
                                 filePathCallback: ValueCallback<Array<Uri>>?,
                                 fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
    logDebug(this, "fifi onShowFileChooser")
    // Any earlier chooser callback is answered with null before it is replaced, so it is never
    // left pending.
    fileCallback?.onReceiveValue(null)
    fileCallback = filePathCallback
    viewLifecycleOwner.lifecycle.coroutineScope.launch{
      channel.send(true)
    }
    // Returning true takes ownership of answering filePathCallback, which happens later in
    // deliverUri.
    return true
  }

  fun deliverUri(uri: Uri?) {
    if (uri != null) {
      fileCallback?.onReceiveValue(arrayOf(uri))
    } else {
      // A cancelled chooser is answered with null, even if a file was selected earlier
      fileCallback?.onReceiveValue(null)
    }
    // The callback is one-shot. Clearing it keeps a later deliverUri from answering the same
    // request twice.
    fileCallback = null
  }


}
