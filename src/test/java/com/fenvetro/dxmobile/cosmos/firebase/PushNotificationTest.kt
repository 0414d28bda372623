package com.fenvetro.dxmobile.cosmos.firebase

import android.app.NotificationManager
import android.content.Context
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** J52: a push message that the app's messaging service receives is shown, and its tap opens the app with the message's data. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushNotificationTest {

    @Test
    fun pushIsShownAndItsTapOpensTheApp() {
        val service = Robolectric.buildService(CosmosFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Gold moved")
                .addData("body", "Gold is up 2%")
                .addData("url", "markets://instrument/XAUUSD")
                .build()
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(CosmosSplashscreenActivity::class.java.name, tap.component!!.className)
        val data = tap.getParcelableExtra<NotificationData>(CosmosFirebaseMessagingService.NOTIFICATION_DATA)!!
        assertEquals("Gold is up 2%", data.body)
        assertEquals("markets://instrument/XAUUSD", data.url)
    }
}
