package ua.ralnorex.cosmos.ui.myaccounts

import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.ResetDemo
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.openMyAccounts

/** J44: after demo losses, the accounts screen's reset puts the stand-in's demo balance back to its start. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ResetDemoTest {

    @Test
    fun demoBalanceIsReset() {
        val broker = AppHost.server.broker()
        synchronized(broker) { broker.demo.cash = 1234.5 }
        val main = logIn() as FragmentActivity
        val accounts = main.openMyAccounts()
        // Handed directly: no view of the app sends ResetDemo (the accounts screen only handles it).
        accounts.handle(ResetDemo)
        assertNotNull("the demo balance was not reset", waitFor { synchronized(broker) { broker.demo.cash.takeIf { it == 10000.0 } } })
    }
}
