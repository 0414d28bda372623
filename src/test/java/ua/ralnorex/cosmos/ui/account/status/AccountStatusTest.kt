package ua.ralnorex.cosmos.ui.account.status

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAccountStatusBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatus
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown

/** J13: the account menu's status entry opens the account status screen with the steps that the server configures. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountStatusTest {

    @Test
    fun accountStatusShowsTheSteps() {
        val broker = AppHost.server.broker()
        // The server's account-status steps, in order.
        broker.properties["account_status.trade_actions_v2"] = "registration;documents"
        val main = logIn() as FragmentActivity
        main.findViewById<View>(R.id.Tl).performClick()
        waitFor { main.shown<AccountFragment>() }!!.handle(OpenAccountStatus())
        val status = waitFor { main.shown<AccountStatusFragment>() }
        assertNotNull("the account status screen did not open", status)
        val list = DataBindingUtil.getBinding<FragmentAccountStatusBinding>(status!!.requireView())!!.recyclerView
        // The two configured steps and the unlimited-trading step that always ends the list.
        assertNotNull("the account status screen does not show its three steps", waitFor { list.takeIf { it.childCount == 3 } })
    }
}
