/*
 * Routes Braze notification deep links. Empty URIs get the default Braze handling. URIs with a
 * scheme the app supports are resolved by NavAssistant while the app is in the foreground;
 * otherwise they relaunch the app with the URI in the url extra. Other URIs open in an outside
 * viewer only when canOpenUri succeeds and viewFallbackEnabled is set, and go to Braze otherwise.
 */
package ua.ralnorex.cosmos.core.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.deeplink.canOpenUri
import ua.ralnorex.cosmos.deeplink.isSupportedScheme
import ua.gartevan.cosmos.utils.logDebug

class BrazeDeepLinkHandler(private val navAssistant: NavAssistant) : BrazeDeeplinkHandler() {
    /**
     * Starts as false, and while it is false every unsupported scheme goes to the Braze default.
     */
    private var viewFallbackEnabled = false

    private fun openUri(uri: Uri, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Calling startActivity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun gotoUri(context: Context, uriAction: UriAction) {
        val uri = uriAction.uri
        val appSupportScheme = context.isSupportedScheme(uri.scheme)
        logDebug(this, "fifi BrazeDeepLinkHandler gotoUri=$uri appSupportScheme=$appSupportScheme")
        if (uri == Uri.EMPTY) {
            logDebug(this, "fifi BrazeDeepLinkHandler gotoUri 44")
            super.gotoUri(context, uriAction)

        }else {
            if (appSupportScheme) {
                if (isAppInForeground(context)) {
                    navAssistant.resolveUri(uri)
                    logDebug(this, "fifi BrazeDeepLinkHandler gotoUri 00")
                } else {
                    logDebug(this, "fifi BrazeDeepLinkHandler gotoUri 11")
                    val mainIntent = context.packageManager
                        .getLaunchIntentForPackage(context.packageName)
                    mainIntent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mainIntent?.let {
                        // The launch activity receives the deep link as a string extra named url
                        // and has to read it from there.
                        it.putExtras(Bundle().apply { putString("url", uri.toString()) })
                    }
                    context.startActivity(mainIntent)
                }

            } else {
                if (canOpenUri(context, uri) && viewFallbackEnabled) {
                    logDebug(this, "fifi BrazeDeepLinkHandler gotoUri 22")
                    openUri(uri, context)
                }else{
                    logDebug(this, "fifi BrazeDeepLinkHandler gotoUri 33")
                    super.gotoUri(context, uriAction)
                }
            }

        }
    }
}
