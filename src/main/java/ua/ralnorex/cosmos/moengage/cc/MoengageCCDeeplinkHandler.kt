/*
 * Handles clicks on MoEngage cards, and only deeplink-type actions are considered. The action
 * value becomes a Uri, and parse failures, Uri.EMPTY and schemes the activity does not support are
 * all dropped. With a usable Uri, a running app routes the link through MCNavHelper and returns
 * that helper's result. A stopped app is started through the package's launch intent, with the
 * link in a "url" extra. Every other case returns false.
 */
package ua.ralnorex.cosmos.moengage.cc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.moengage.cards.core.model.enums.NavigationType
import com.moengage.cards.ui.model.ClickData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.deeplink.isSupportedScheme
import ua.ralnorex.cosmos.ui.message.MCNavHelper

class MoengageCCDeeplinkHandler(
    private val navAssistant: NavAssistant,
    private val activity: Activity,
) {
    @Suppress("NestedBlockDepth")
    fun handleCardClick(data: ClickData): Boolean {
        val action = data.navigationAction
        if (action.navigationType == NavigationType.DEEPLINK) {
            println("fifi moengage CC onCardClick11 =$data")
            println("fifi moengage CC navigationAction.value =${action.value}")
            // runCatching turns a parse exception into null, so a malformed value is simply
            // rejected instead of thrown.
            val uri = runCatching {
                Uri.parse(action.value)
            }.getOrElse {
                println("fifi moengage CC Invalid URI: $action")
                null
            }?.takeIf { it != Uri.EMPTY }?.let {
                if (activity.isSupportedScheme(it.scheme)) it else null
            }
            if (uri != null) {
                // The running-state check chooses between in-app navigation and a cold start.
                if (AppUtils.isAppRunning(activity.packageName)) {
                    println("fifi moengage CC gotoUri 00")
                    return MCNavHelper.handleLink(activity, navAssistant, uri)
                } else {
                    println("fifi moengage CC gotoUri 11")
                    val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                    // FLAG_ACTIVITY_NEW_TASK is set by plain assignment, so it replaces any flags
                    // the launch intent already had.
                    launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val extras = Bundle().also {
                        // The link travels as its string form under the "url" key for the launched
                        // activity to read.
                        it.putString("url", uri.toString())
                    }
                    launchIntent?.putExtras(extras)
                    activity.startActivity(launchIntent)
                    return true
                }
            }
        }
        // Non-deeplink actions and rejected Uris end up here, reporting the click as unhandled.
        return false
    }
}
