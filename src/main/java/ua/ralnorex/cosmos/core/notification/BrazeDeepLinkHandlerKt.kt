/*
 * Reports whether the app is in the foreground by reading CosmosApplication's flag and logging it;
 * the context argument is not read.
 */
package ua.ralnorex.cosmos.core.notification

import android.content.Context
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.utils.logDebug

fun isAppInForeground(context: Context): Boolean {

    var isActivityRunning = CosmosApplication.getInForeground()
    logDebug("fifi BrazeDeepLinkHandler isAppRunning =" + isActivityRunning)
    return isActivityRunning
}
