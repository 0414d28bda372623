package com.fenvetro.dxmobile.cosmos.firebase

import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import com.google.firebase.messaging.RemoteMessage
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J52: a push message that the app's messaging service receives is shown, and its tap opens the screen its deep link names. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushNotificationTest {

    @Test
    fun pushTapOpensTheInstrumentItsDeepLinkNames() {
        val main = logIn()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(CosmosFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "EUR/USD moved")
                .addData("body", "EUR/USD is up 1%")
                .addData("url", app.getString(R.string.qr) + "://details?symbol=EUR%2FUSD")
                .build()
        )
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(CosmosSplashscreenActivity::class.java.name, tap.component!!.className)
        // The tap brings the splash screen to the front: the main screen under it stops.
        startedScreens.last { it.get() === main }.pause().stop()
        val splash = Robolectric.buildActivity(CosmosSplashscreenActivity::class.java, tap).setup().get()
        val opened = startedActivity(splash) as FragmentActivity
        val details = waitFor { opened.allFragments().firstOrNull { it is InstrumentDetailsFragment && it.isResumed } }
        assertNotNull("the push's deep link opened no instrument details", details)
        assertNotNull("the details show no EUR/USD", waitFor { details!!.requireView().texts().firstOrNull { it == "EUR/USD" } })
    }
}
