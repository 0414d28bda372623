package ua.ralnorex.cosmos.ui.myaccounts

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccounts
import ua.ralnorex.cosmos.core.action.navigation.ResetDemo
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn

/** J44: after demo losses, the accounts screen's reset puts the stand-in's demo balance back to its start. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ResetDemoTest {

    @Test
    fun demoBalanceIsReset() {
        val broker = AppHost.server.broker()
        synchronized(broker) { broker.demo.cash = 1234.5 }
        val main = logIn() as FragmentActivity
        main.findViewById<View>(R.id.Tl).performClick()
        (waitFor { main.allFragments().firstOrNull { it is AccountFragment && it.isResumed } } as AccountFragment).handle(OpenMyAccounts())
        val accounts = waitFor { main.allFragments().firstOrNull { it is MyAccountsFragment && it.isResumed } } as MyAccountsFragment?
        assertNotNull("the accounts screen did not open", accounts)
        // The demo account's reset entry hands the accounts screen this action.
        accounts!!.handle(ResetDemo)
        assertNotNull("the demo balance was not reset", waitFor { synchronized(broker) { broker.demo.cash.takeIf { it == 10000.0 } } })
    }
}
