package ua.ralnorex.cosmos.ui.account.statement

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.ralmetro.android.databinding.FragmentAccountBinding
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAccountStatementBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.shown

/** J42: from the account menu's reports, the account statement for the current month opens at the link the stand-in gives. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountStatementTest {

    private fun label(item: AccountMenuItemsEnum) = get<LocalizationManager>(LocalizationManager::class.java).getText(item.title).toString()

    @Test
    fun statementOpensAtStandInLink() {
        val main = logIn() as FragmentActivity
        main.findViewById<View>(R.id.Tl).performClick()
        val account = waitFor { main.shown<AccountFragment>() }!!
        // The menu is longer than the screen: the customer scrolls down to the reports row.
        val menu = DataBindingUtil.getBinding<FragmentAccountBinding>(account.requireView())!!.recyclerView
        waitFor { menu.textView(label(AccountMenuItemsEnum.REPORTS)) ?: null.also { menu.scrollBy(0, 200) } }!!.clickRow()
        val reports = waitFor { main.shown<SubItemsFragment>() }
        assertNotNull("the reports page did not open", reports)
        waitFor { reports!!.requireView().textView(label(AccountMenuItemsEnum.ACCOUNT_STATEMENT)) }!!.clickRow()
        val statement = waitFor { main.shown<AccountStatementFragment>() }
        assertNotNull("the statement page did not open", statement)
        val page = DataBindingUtil.getBinding<FragmentAccountStatementBinding>(statement!!.requireView())!!
        waitFor { page.button.takeIf { it.isEnabled && page.recyclerView.childCount > 0 } }!!.performClick()
        val opened: Intent? = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertNotNull("no statement link opened", opened)
        val link = opened!!.data!!
        assertEquals(AppHost.server.statementUrl("", 0, 0).substringBefore("?"), link.toString().substringBefore("?"))
        assertEquals(AppHost.server.broker().real.code, link.getQueryParameter("account"))
        assertTrue("the statement's range is reversed", link.getQueryParameter("from")!!.toLong() < link.getQueryParameter("to")!!.toLong())
    }
}
