package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.TradingServer
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity

/** J02: after the launcher, the logged-out screen shows the welcome carousel with its log-in and create-account entries. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WelcomeCarouselTest {

    @Test
    fun welcomeScreenShowsCarouselAndEntries() {
        val splash = Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get()
        val intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash opened no screen", intent)
        val activity = Robolectric.buildActivity(UnauthorizedUserActivity::class.java, intent).setup().get()
        val startup = waitFor {
            (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.fragments?.filterIsInstance<StartupFragment>()?.firstOrNull()
                ?.takeIf { it.isResumed && (it.binding.pager.adapter?.itemCount ?: 0) > 0 }
        }
        assertNotNull("the welcome screen (StartupFragment) with its banners was not shown", startup)
        val binding = startup!!.binding
        assertEquals(View.VISIBLE, binding.pager.visibility)
        assertTrue(binding.pager.adapter!!.itemCount >= 3)
        assertTrue(binding.actionButton.isShown && binding.actionButton.hasOnClickListeners())
        assertTrue(binding.messageText.isShown && binding.messageText.hasOnClickListeners())
        assertTrue("no hint under the carousel", binding.subtitleText.text.isNotEmpty())
    }

    companion object {
        private lateinit var server: TradingServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
