// Stand-in for the MoEngage SDK's com.moengage.pushbase.MoEPushHelper: tells MoEngage payloads
// apart by their "push_from" key and keeps the message listener (MoEFireBaseHelper and
// PushTracker hand it the payload).
package com.moengage.pushbase

import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {

    internal var messageListener: PushMessageListener? = null
        private set

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean =
        payload[KEY_PUSH_FROM] == VALUE_MOENGAGE

    fun isFromMoEngagePlatform(payload: Bundle): Boolean =
        payload.getString(KEY_PUSH_FROM) == VALUE_MOENGAGE

    fun isSilentPush(payload: Map<String, String>): Boolean =
        payload[KEY_NOTIFICATION_TYPE] == VALUE_SILENT_NOTIFICATION

    companion object {
        private const val KEY_PUSH_FROM = "push_from"
        private const val VALUE_MOENGAGE = "moengage"
        private const val KEY_NOTIFICATION_TYPE = "gcm_notificationType"
        private const val VALUE_SILENT_NOTIFICATION = "gcm_silentNotification"

        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
