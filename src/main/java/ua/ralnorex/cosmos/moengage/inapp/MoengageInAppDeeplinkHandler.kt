/*
 * Turns a tapped in-app message into navigation when its action is a deep-link navigation whose
 * URL parses to a non-empty Uri with a scheme that isSupportedScheme accepts. If the app process
 * is not running, it starts the app through its launcher intent with the URL as a "url" extra;
 * otherwise it hands the Uri to NavAssistant.
 */
package ua.ralnorex.cosmos.moengage.inapp

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf

import com.blankj.utilcode.util.AppUtils
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.actions.NavigationAction
import com.moengage.inapp.model.enums.NavigationType

import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.deeplink.isSupportedScheme

class MoengageInAppDeeplinkHandler(
    private val navAssistant: NavAssistant,
    private val activity: Activity,
) {


    /**
     * Returns true only after a launch or a resolveUri call has been made; any other action type,
     * any other navigation type, or an unparsable, empty or unsupported URL returns false and does
     * nothing.
     */
    fun navigateToDeepLink(clickData: ClickData): Boolean {
        if (clickData.action is NavigationAction) {
            val navigationAction = clickData.action

            if (navigationAction.navigationType == NavigationType.DEEP_LINKING) {

                // A parse failure is caught and logged, which leaves uri null so the method falls
                // through to false.
                val uri: Uri? = runCatching {
                    Uri.parse(navigationAction.navigationUrl)
                }.onFailure {
                    println("fifi moengage InApp Invalid URI: ${navigationAction}.navigationUrl")
                }.getOrNull()


                if (uri != null) {
                    uri.takeIf { it != Uri.EMPTY }?.takeIf { activity.isSupportedScheme(it.scheme) }?.let {
                        if (!AppUtils.isAppRunning(activity.packageName)) {
                            println("fifi moengage InApp gotoUri 11")
                            val rawIntent =
                                activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                                    ?.apply {
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }

                            rawIntent?.also {

                                rawIntent.putExtras(
                                    bundleOf(
                                        "url" to uri.toString(),
                                    )
                                )
                            }
                            activity.startActivity(rawIntent)

                        } else {
                            println("fifi moengage InApp gotoUri 00")
                            navAssistant.resolveUri(uri)
                        }

                        return true
                    }
                }
            }
        }
        return false
    }
}
