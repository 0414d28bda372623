/*
 * Decides whether a push notification's extras carry a deep link, and opens it. Only payloads that
 * MoEPushHelper recognises as coming from its platform, and whose WEB_URL value parses to a
 * non-empty Uri with a supported scheme, are acted on. A running app routes the Uri through
 * NavAssistant; otherwise the launcher activity is started with the URL as a "url" extra.
 */
package ua.ralnorex.cosmos.moengage.push

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf

import com.blankj.utilcode.util.AppUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.moengage.pushbase.MoEPushHelper

import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.deeplink.isSupportedScheme

class MoengagePushDeeplinkHandler(
    private val app: CosmosApplication,
    private val navAssistant: NavAssistant,
) {

    /**
     * Returns true once navigation has been started and false whenever any check fails, including
     * a missing WEB_URL entry.
     */
    fun handlePushDeeplink(activity: Activity, payload: Bundle): Boolean {
        val extras = payload

        val activityName = extras.getString(ACTIVITY_NAME)
        val campaignId = extras.getString(CAMPAIGN_ID)
        val uriString = extras.getString(WEB_URL)
        val campaignAttribute = extras.getString(CAMPAIGN_ATTRIBUTE)

        if (extras.getString(WEB_URL) != null) {
            uriString?.takeIf {
                MoEPushHelper.getInstance().isFromMoEngagePlatform(extras)
            }?.let { uri ->
                runCatching {
                    Uri.parse(uri)
                }.onFailure {
                    println("fifi moengage push Invalid URI: ${uri}")
                }.getOrNull()?.takeIf { it != Uri.EMPTY }?.takeIf { activity.isSupportedScheme(it.scheme) }?.let {
                    println("fifi moengage push gotoUri =" + it)

                    // When the process is not running, the app is started fresh instead, and the
                    // URL travels in the launch intent's "url" extra.
                    if (AppUtils.isAppRunning(activity.packageName)) {
                        println("fifi moengage push gotoUri 00")
                        navAssistant.resolveUri(it)

                    } else {
                        println("fifi moengage push gotoUri 11")
                        val rawIntent =
                            activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                                ?.apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }

                        rawIntent?.also {

                            // Here uri is the original WEB_URL string, not the parsed Uri, so the
                            // extra holds the payload text exactly as received.
                            rawIntent.putExtras(
                                bundleOf(
                                    "url" to uri.toString(),
                                )
                            )
                        }
                        activity.startActivity(rawIntent)

                    }
                    return true
                }
            }
        }
        return false
    }


}
