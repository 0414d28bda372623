// Stand-in for the MoEngage SDK's com.moengage.core.MoEngage (moe-android-sdk, not served): keeps
// the configuration and makes the default SDK instance; nothing is sent to MoEngage.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.core.internal.SdkInstanceManager

class MoEngage private constructor(internal val builder: Builder) {

    class Builder(
        internal val application: Application,
        internal val appId: String,
        internal val dataCenter: DataCenter
    ) {
        internal var notificationConfig: NotificationConfig? = null
        internal var fcmConfig: FcmConfig? = null
        internal var pushKitConfig: PushKitConfig? = null
        internal var logConfig: LogConfig? = null

        fun configureNotificationMetaData(config: NotificationConfig): Builder = apply { notificationConfig = config }

        fun configureFcm(config: FcmConfig): Builder = apply { fcmConfig = config }

        fun configurePushKit(config: PushKitConfig): Builder = apply { pushKitConfig = config }

        fun configureLogs(config: LogConfig): Builder = apply { logConfig = config }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            // Only the app id reaches the instance; the data center and every config set on the
            // builder are ignored, unlike the MoEngage SDK.
            SdkInstanceManager.initialiseDefaultInstance(moEngage.builder.appId)
        }
    }
}
