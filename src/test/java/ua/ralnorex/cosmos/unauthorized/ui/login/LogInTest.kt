package ua.ralnorex.cosmos.unauthorized.ui.login

import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.LooperMode
import standin.TradingServer
import ua.ralnorex.cosmos.manager.ui.UIConfigManager

/** J03: the stand-in's customer logs in with email and password and the app opens its main screen. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LogInTest {

    @Test
    fun logInOpensMainScreen() {
        val main = logIn()
        assertEquals(get(UIConfigManager::class.java).getMainActivityClass(), main.javaClass)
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
