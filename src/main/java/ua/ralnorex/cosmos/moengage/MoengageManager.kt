/*
 * Sets up the MoEngage SDK for the app and ties it to user identity and logout. initialize builds
 * the SDK instance from the workspace id in string resources, the chosen data center, notification
 * icons and color, FCM and Push Kit enabled, and log settings, then registers it as the default
 * instance. After that it adds the app background and logout-complete listeners and the push
 * listeners. Push messages go through a deeplink handler built with the nav assistant, and FCM
 * tokens are printed. identifyUser sets the SDK's unique id, and onLogout, arriving through
 * LogoutAware, logs the user out of the SDK.
 */
package ua.ralnorex.cosmos.moengage

import androidx.lifecycle.DefaultLifecycleObserver
import com.fenvetro.dxmarket.client.localization.LogoutAware
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.moengage.core.DataCenter
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoEngage
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.example.callbacks.ApplicationBackgroundListener
import com.moengage.example.callbacks.LogoutCompleteListener
import com.moengage.example.push.CustomPushMessageListener
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.model.Token
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.moengage.push.MoengagePushDeeplinkHandler

@Suppress("unused", "UNUSED_PARAMETER")
class MoengageManager(
    private val app: CosmosApplication,
    private val navAssistant: NavAssistant,
) : DefaultLifecycleObserver, LogoutAware {

    private fun getWorkspaceId(): String {
        val workspaceId = app.getString(R.string.jJ)
        println("fifi moengage workspaceId=$workspaceId")
        return workspaceId
    }

    private fun registerPushListeners() {
        // The click handler receives the nav assistant so that push taps can route to in-app
        // destinations.
        val pushClickListener = MoengagePushDeeplinkHandler(app, navAssistant)
        MoEPushHelper.getInstance().registerMessageListener(CustomPushMessageListener(pushClickListener))
        // Each token the Firebase helper reports is passed to logFcmToken, which only prints it.
        MoEFireBaseHelper.getInstance().addTokenListener {
            logFcmToken(it)
        }
    }

    fun initialize() {
        val moEngage = MoEngage.Builder(
            app,
            getWorkspaceId(),
            DataCenter.DATA_CENTER_2
        ).configureNotificationMetaData(
            NotificationConfig(
                R.drawable.Ie,
                R.drawable.Je,
                R.color.t,
                true,
                true,
                true,
            )
        ).configureFcm(FcmConfig(true))
            .configurePushKit(PushKitConfig(true))
            .configureLogs(LogConfig(5, true))
            .build()

        // Registers the built instance as the default one before the helpers and listeners below
        // are attached.
        MoEngage.initialiseDefaultInstance(moEngage)

        val helper = MoECoreHelper
        // MoECoreHelper is used as a singleton object, so these listeners are app-wide rather than
        // tied to this manager.
        helper.addAppBackgroundListener(ApplicationBackgroundListener())
        helper.addLogoutCompleteListener(LogoutCompleteListener())

        registerPushListeners()
    }

    fun identifyUser(customerId: String) {
        println("fifi moengage identifyUser=$customerId")
        // The customer id becomes the SDK's unique user id for this application context.
        MoEAnalyticsHelper.setUniqueId(app, customerId)
    }

    override fun onLogout() {
        println("fifi moengage onLogout")
        MoECoreHelper.logoutUser(app)
    }

    companion object {
        /**
         * Kept in the companion so that the token-listener lambda can call it without any instance
         * state.
         */
        private fun logFcmToken(token: Token) {
            println("fifi moengage fcm token: ${token.token}")
        }
    }
}
