package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogCommonBottomBinding
import com.ralmetro.android.databinding.ToolbarTextButtonComponentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountSubMenuRow

/** J40: the payment-methods manager lists the methods the stand-in holds for the customer; revoking the crypto wallet removes it there. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ManagePaymentMethodsTest {

    @Test
    fun listsMethodsAndRevokesWallet() {
        val broker = AppHost.server.broker()
        val wallet = synchronized(broker) { broker.savedMethods.single { it.type == 2 } }.details["walletAddress"]!!
        val main = logIn() as FragmentActivity
        // The account menu's withdrawal row, then its sub-menu's payment-methods row.
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.WITHDRAWAL_INPUT, AccountMenuItemsEnum.MENU_ITEM_MANAGE_PAYMENT_METHODS)
        val list = waitFor { main.shown<ManagePaymentMethodsListFragment>() }
        assertNotNull("the payment methods list did not open", list)
        assertNotNull("the list shows no card", waitFor { list!!.requireView().textView("1111", whole = false) })
        waitFor { list!!.requireView().textView(wallet, whole = false) }!!.clickRow()
        val detail = waitFor { main.shown<ManagePaymentMethodDetailFragment>() }
        assertNotNull("the wallet's details did not open", detail)
        val revoke = get<LocalizationManager>(LocalizationManager::class.java).getText(R.string.Tn0).toString()
        // The toolbar's text button: its label takes the tap.
        val button = waitFor { detail!!.requireView().textView(revoke) }!!.parent as View
        DataBindingUtil.getBinding<ToolbarTextButtonComponentBinding>(button)!!.label.performClick()
        val sheet = waitFor { detail!!.childFragmentManager.findFragmentByTag(ManagePaymentMethodDetailFragment::class.java.simpleName)?.view }
        assertNotNull("no revoke confirmation", sheet)
        DataBindingUtil.getBinding<DialogCommonBottomBinding>(sheet!!)!!.thirdButton.performClick()
        assertNotNull("the list did not come back", waitFor { main.shown<ManagePaymentMethodsListFragment>() })
        assertEquals(listOf(1), waitFor { synchronized(broker) { broker.savedMethods.map { it.id }.takeIf { it.size == 1 } } })
    }
}
