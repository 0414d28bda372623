/*
 * Two push messages, each carrying a deep link to one instrument's details, are handed straight to
 * a freshly built messaging service after logging in. The test then checks that two notifications
 * are posted and that each tap intent carries its own link. Finally it replays the second tap
 * through the splash screen and checks that this opens the details of that push's instrument.
 */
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
import org.robolectric.shadows.ShadowSystemClock
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import java.time.Duration

/**
 * Push messages that the app's messaging service receives are shown, and each one's tap opens the screen its own deep link
 * names.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushNotificationTest {

    @Test
    fun pushTapOpensTheInstrumentItsDeepLinkNames() {
        val main = logIn()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(CosmosFirebaseMessagingService::class.java).create().get()
        // Each symbol's slash is percent-encoded so it stays inside one query value, e.g. GBP/USD
        // becomes symbol=GBP%2FUSD.
        val links = listOf("EUR/USD", "GBP/USD").map { symbol ->
            val link = app.getString(R.string.qr) + "://details?symbol=" + symbol.replace("/", "%2F")
            service.onMessageReceived(
                RemoteMessage.Builder("sender@fcm.googleapis.com")
                    .addData("title", "$symbol moved")
                    .addData("body", "$symbol is up 1%")
                    .addData("url", link)
                    .build()
            )
            // The second push arrives a second later.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            // The map yields each link, so links keeps the order the pushes were sent in.
            link
        }
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Each push must post its own notification for both links to be found below.
        assertEquals(2, posted.size)
        // Each push's tap carries its own link.
        val taps = links.map { link -> posted.map { shadowOf(it.contentIntent).savedIntent }.single { it.getStringExtra("url") == link } }
        // The later push, for GBP/USD.
        val tap = taps[1]
        assertEquals(CosmosSplashscreenActivity::class.java.name, tap.component!!.className)
        // The tap brings the splash screen to the front: the main screen under it stops.
        startedScreens.last { it.get() === main }.pause().stop()
        // The splash screen is built by hand from the tap's saved intent, the intent the
        // notification's tap would launch.
        val splash = Robolectric.buildActivity(CosmosSplashscreenActivity::class.java, tap).setup().get()
        val opened = startedActivity(splash) as FragmentActivity
        val details = waitFor { opened.allFragments().firstOrNull { it is InstrumentDetailsFragment && it.isResumed } }
        assertNotNull("the push's deep link opened no instrument details", details)
        // GBP/USD rather than EUR/USD shows the tap followed its own link, not the first push's.
        assertNotNull("the details show no GBP/USD", waitFor { details!!.requireView().texts().firstOrNull { it == "GBP/USD" } })
    }
}
