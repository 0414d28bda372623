// Stand-in for the MoEngage SDK's com.moengage.firebase.MoEFireBaseHelper: keeps the token
// listeners; a MoEngage push payload goes to the registered message listener and is shown as a
// plain notification whose tap opens PushTracker (no MoEngage servers, no templates).
package com.moengage.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.listener.TokenAvailableListener

class MoEFireBaseHelper private constructor() {

    private val tokenListeners = mutableSetOf<TokenAvailableListener>()

    /**
     * The listeners kept here are never called, unlike the MoEngage SDK, which hands them each new
     * push token.
     */
    fun addTokenListener(listener: TokenAvailableListener) {
        tokenListeners.add(listener)
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
        val pushHelper = MoEPushHelper.getInstance()
        if (!pushHelper.isFromMoEngagePlatform(payload)) return
        val extras = Bundle()
        payload.forEach { (key, value) -> extras.putString(key, value) }
        pushHelper.messageListener?.onNotificationReceived(context, extras)
        if (pushHelper.isSilentPush(payload)) return

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notificationId = System.currentTimeMillis().toInt()
        val clickIntent = Intent(context, PushTracker::class.java)
            .putExtras(extras)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val contentIntent = PendingIntent.getActivity(
            context, notificationId, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            android.app.Notification.Builder(context)
        }
        val notification = builder
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(payload[KEY_TITLE])
            .setContentText(payload[KEY_MESSAGE])
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(notificationId, notification)
    }

    companion object {
        private const val CHANNEL_ID = "moe_default_channel"
        private const val KEY_TITLE = "gcm_title"
        private const val KEY_MESSAGE = "gcm_alert"

        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
