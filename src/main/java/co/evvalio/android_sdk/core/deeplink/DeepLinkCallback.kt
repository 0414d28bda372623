package co.evvalio.android_sdk.core.deeplink

import android.net.Uri

/**
 * EvvalioSDKDeepLinkCoordinator holds this only weakly, so the implementer must stay referenced
 * elsewhere.
 */
interface DeepLinkCallback {
    fun onDeepLinkReceived(uri: Uri)
}
