package ua.ralnorex.cosmos.ui.account.statement

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentAccountStatementBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountSubMenuRow

/** J42: from the account menu's reports, the account statement for the current month opens at the link the stand-in gives. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountStatementTest {

    @Test
    fun statementOpensAtStandInLink() {
        val main = logIn() as FragmentActivity
        // The menu is longer than the screen: the customer scrolls down to the reports row, then its statement row.
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.REPORTS, AccountMenuItemsEnum.ACCOUNT_STATEMENT)
        val statement = waitFor { main.shown<AccountStatementFragment>() }
        assertNotNull("the statement page did not open", statement)
        val page = DataBindingUtil.getBinding<FragmentAccountStatementBinding>(statement!!.requireView())!!
        waitFor { page.button.takeIf { it.isEnabled && page.recyclerView.childCount > 0 } }!!
        page.button.tap()
        val opened: Intent? = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertNotNull("no statement link opened", opened)
        val link = opened!!.data!!
        assertEquals(AppHost.server.statementUrl("", 0, 0).substringBefore("?"), link.toString().substringBefore("?"))
        assertEquals(AppHost.server.broker().real.code, link.getQueryParameter("account"))
        assertTrue("the statement's range is reversed", link.getQueryParameter("from")!!.toLong() < link.getQueryParameter("to")!!.toLong())
    }
}
