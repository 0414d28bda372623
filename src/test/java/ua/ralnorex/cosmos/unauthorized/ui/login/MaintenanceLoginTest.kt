package ua.ralnorex.cosmos.unauthorized.ui.login

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.TradingServer
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment

/** J01: with the platform under maintenance, logging in opens the maintenance page instead of going on. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MaintenanceLoginTest {

    @Test
    fun logInUnderMaintenanceOpensMaintenancePage() {
        server.setMaintenance(true)
        val splash = Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get()
        val intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash opened no screen", intent)
        val activity = Robolectric.buildActivity(UnauthorizedUserActivity::class.java, intent).setup().get()
        // the logged-out screen opens its first page once its loading ends
        assertNotNull(waitFor(60) { activity.unauthorizedUserViewModel.loginEventsLiveData.value })
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        val startup = waitFor { host.childFragmentManager.fragments.filterIsInstance<StartupFragment>().firstOrNull { it.isResumed } }
        assertNotNull("the welcome screen was not shown", startup)
        startup!!.binding.messageText.performClick()
        val login = waitFor { host.childFragmentManager.fragments.filterIsInstance<LogInFragment>().firstOrNull { it.isResumed } }
        assertNotNull("the log-in screen was not shown", login)
        login!!.emailLayout!!.editText!!.setText(TradingServer.EMAIL)
        login.passwordLayout!!.editText!!.setText(TradingServer.PASSWORD)
        login.loginButton!!.performClick()
        // the screen's notification-permission request comes first
        val opened = waitFor { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertNotNull("logging in under maintenance opened no page", opened)
        assertEquals(server.maintenancePageUrl(), opened!!.dataString)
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
