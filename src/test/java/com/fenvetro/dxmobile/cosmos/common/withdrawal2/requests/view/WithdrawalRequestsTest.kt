package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.WithdrawalContainerFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ConfirmationBottomDialogContentBinding
import com.ralmetro.android.databinding.WithdrawalRequestItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountSubMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J39: a pending withdrawal request held by the stand-in is listed on the requests tab, and its cancel cancels it there and says so. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WithdrawalRequestsTest {

    @Test
    fun pendingRequestIsListedAndCancelled() {
        val broker = AppHost.server.broker()
        val id = broker.requestWithdrawal(broker.real, 100.0, "CREDIT_CARD").id
        val main = logIn() as FragmentActivity
        // The account menu's withdrawal row, its sub-menu's requests status row: the withdrawal screen.
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.WITHDRAWAL_INPUT, AccountMenuItemsEnum.MENU_ITEM_WITHDRAWAL_REQUESTS_STATUS)
        val container = waitFor { main.allFragments().firstOrNull { it is WithdrawalContainerFragment && it.isResumed } }
        assertNotNull("the withdrawal screen did not open", container)
        (container as WithdrawalContainerFragment).binding!!.tabLayout.getTabAt(1)!!.select()
        val row = waitFor {
            main.allFragments().filterIsInstance<WithdrawalRequestsFragment>().firstOrNull { it.isResumed }?.requireView()
                ?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
                    (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? WithdrawalRequestItemBinding }
                        .firstOrNull { it.item?.id == id.filter(Char::isDigit).toLong() }
                }
        }
        assertNotNull("the pending request is not listed", row)
        // The row's cancel button.
        (row!!.root as ViewGroup).let { r -> (0 until r.childCount).map(r::getChildAt).first { it is Button } }.performClick()
        val confirm = waitFor { main.allFragments().filterIsInstance<CancelWithdrawalConfirmationBottomDialog>().firstOrNull { it.isResumed } }
        assertNotNull("no cancel confirmation", confirm)
        DataBindingUtil.getBinding<ConfirmationBottomDialogContentBinding>(confirm!!.requireView())!!.buttonsSection.buttonComponent!!.root.performClick()
        val success = waitFor { main.allFragments().firstOrNull { it is WithdrawalCancelSuccessFragment } }
        assertNotNull("no cancel success", success)
        // The success screen says the withdrawal is cancelled, over its button.
        assertEquals(listOf(R.string.withdrawal_cancelled_message, R.string.ok).map { main.getString(it) }, success!!.requireView().texts(shownOnly = true))
        assertEquals("CANCELLED", broker.withdrawals.single { it.id == id }.status)
    }
}
