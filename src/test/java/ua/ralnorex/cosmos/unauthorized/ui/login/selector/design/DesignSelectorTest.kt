package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design

import android.widget.CheckedTextView
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.TradingServer
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.LogInFragment
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment

/** J60: the log-in screen's design selector lists the designs, and choosing the new one switches the app to it. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DesignSelectorTest {

    @Test
    fun designSelectorSwitchesToNewDesign() {
        val splash = Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get()
        val intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash opened no screen", intent)
        val activity = Robolectric.buildActivity(UnauthorizedUserActivity::class.java, intent).setup().get()
        // the logged-out screen opens its first page once its loading ends
        assertNotNull(waitFor(60) { activity.unauthorizedUserViewModel.loginEventsLiveData.value })
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        val startup = waitFor { host.childFragmentManager.fragments.filterIsInstance<StartupFragment>().firstOrNull { it.isResumed } }
        startup!!.binding.messageText.performClick()
        val login = waitFor { host.childFragmentManager.fragments.filterIsInstance<LogInFragment>().firstOrNull { it.isResumed } }
        assertNotNull("the log-in screen was not shown", login)
        val uiConfig = KoinJavaComponent.get(UIConfigManager::class.java)
        assertFalse(uiConfig.isNewDesign())
        login!!.designSelectorView!!.performClick()
        val list = waitFor {
            (login.childFragmentManager.findFragmentByTag("DESIGN_SELECTOR_DIALOG") as? DesignSelectorDialog)
                ?.binding?.recyclerView?.takeIf { it.childCount == 3 }
        }
        assertNotNull("the design selector with its three options was not shown", list)
        val texts = (0 until list!!.childCount).map { list.getChildAt(it) as CheckedTextView }
        assertEquals(listOf("Remote Config Design", "Old Design", "New Design"), texts.map { it.text.toString() })
        texts[2].performClick()
        waitFor(5) { null }
        assertTrue("choosing the new design did not switch to it", uiConfig.isNewDesign())
        assertTrue(login.childFragmentManager.findFragmentByTag("DESIGN_SELECTOR_DIALOG") == null)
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
