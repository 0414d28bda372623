package com.fenvetro.dxmobile.cosmos

import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.galravan.androidmobile.MarketsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity

/**
 * The launcher under Robolectric, with the trading-server stand-in running, gets through its loading (AppsFlyer's wait
 * ends by its timeout) and opens the logged-out screen.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {

    @Test
    fun launcherOpensLoggedOutScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is MarketsApplication)
        val splash = Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash opened no screen", next)
        assertEquals(UnauthorizedUserActivity::class.java.name, next!!.component!!.className)
    }
}
