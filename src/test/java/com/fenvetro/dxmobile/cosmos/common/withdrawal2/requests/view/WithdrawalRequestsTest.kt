package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.WithdrawalContainerFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalMainFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.methods.MethodsBottomsheetFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ConfirmationBottomDialogContentBinding
import com.ralmetro.android.databinding.Withdrawal2FailureBinding
import com.ralmetro.android.databinding.Withdrawal2MainBinding
import com.ralmetro.android.databinding.Withdrawal2SuccessBinding
import com.ralmetro.android.databinding.WithdrawalRequestItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.ui.bet.utils.formatDouble
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountSubMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/**
 * A pending withdrawal request held by the stand-in is listed on the requests tab, and its cancel cancels it there and says so;
 * the screen's up arrow then goes back to the sub-menu, no further.
 * The main tab's form withdraws from the stand-in's account by a method picked in its sheet and says the request was made; an amount above the funds available is refused; the up arrow leaves the screen; with a deposit pending, the tab holds its amount and says why.
 * The main tab's note links its privacy policy words to the privacy policy.
 */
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
        (container as WithdrawalContainerFragment).binding!!.tabLayout.getTabAt(1)!!.view.tap()
        val row = waitFor {
            main.allFragments().filterIsInstance<WithdrawalRequestsFragment>().firstOrNull { it.isResumed }?.requireView()
                ?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
                    (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? WithdrawalRequestItemBinding }
                        .firstOrNull { it.item?.id == id.filter(Char::isDigit).toLong() }
                }
        }
        assertNotNull("the pending request is not listed", row)
        // The row's cancel button.
        (row!!.root as ViewGroup).let { r -> (0 until r.childCount).map(r::getChildAt).first { it is Button } }.tap()
        val confirm = waitFor { main.allFragments().filterIsInstance<CancelWithdrawalConfirmationBottomDialog>().firstOrNull { it.isResumed } }
        assertNotNull("no cancel confirmation", confirm)
        DataBindingUtil.getBinding<ConfirmationBottomDialogContentBinding>(confirm!!.requireView())!!.buttonsSection.buttonComponent!!.root.tap()
        val success = waitFor { main.allFragments().firstOrNull { it is WithdrawalCancelSuccessFragment } }
        assertNotNull("no cancel success", success)
        // The success screen says the withdrawal is cancelled, over its button.
        assertEquals(listOf(R.string.withdrawal_cancelled_message, R.string.ok).map { main.getString(it) }, success!!.requireView().texts(shownOnly = true))
        assertEquals("CANCELLED", broker.withdrawals.single { it.id == id }.status)
        // Its OK, then the screen's up arrow: back on the sub-menu, and no further.
        (success as WithdrawalCancelSuccessFragment).binding!!.button!!.tap()
        container.binding!!.toolbar.withDescendants().first { it is ImageButton }.tap()
        assertNotNull("the up arrow did not leave the withdrawal screen for the sub-menu", waitFor { main.shown<SubItemsFragment>() })
    }

    @Test
    fun mainTabWithdrawsAndRefusesAboveTheFunds() {
        val broker = AppHost.server.broker()
        // The customer has also deposited by wire, so money can go back that way too.
        broker.settleDeposit(broker.requestDeposit(broker.real, 1000.0, "WIRE_TRANSFER").id, true)
        val main = logIn() as FragmentActivity
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.WITHDRAWAL_INPUT, AccountMenuItemsEnum.MENU_ITEM_WITHDRAWAL_REQUESTS_STATUS)
        val container = waitFor { main.allFragments().firstOrNull { it is WithdrawalContainerFragment && it.isResumed } }
        assertNotNull("the withdrawal screen did not open", container)
        (container as WithdrawalContainerFragment).binding!!.tabLayout.getTabAt(0)!!.view.tap()
        // The form: the account with its funds available for withdrawal, the method the customer deposited with, the amount.
        fun form() = waitFor {
            main.allFragments().filterIsInstance<WithdrawalMainFragment>().firstOrNull { it.isResumed }
                ?.let { DataBindingUtil.getBinding<Withdrawal2MainBinding>(it.requireView()) }?.takeIf { it.contentScroll.isShown && it.amountInput.isEnabled }
        }
        val form = form()
        assertNotNull("the main tab shows no withdrawal form", form)
        val available = broker.availableForWithdrawal(broker.real)
        val before = broker.withdrawals.size
        assertEquals("$" + formatDouble(available, 2), form!!.accountAmountText.text.toString())
        assertEquals("Credit card", form.methodNameText.text.toString())
        // The method's arrow opens the methods sheet, where the customer picks the wire transfer.
        form.methodSelector.tap()
        val sheet = waitFor { main.allFragments().firstOrNull { it is MethodsBottomsheetFragment && it.isResumed } }
        assertNotNull("the methods sheet did not open", sheet)
        val wire = waitFor { sheet!!.requireView().textView("Wire transfer") }
        assertNotNull("the sheet does not list the wire transfer", wire)
        wire!!.tap()
        assertNotNull("the wire transfer was not chosen", waitFor { form.methodNameText.takeIf { it.text.toString() == "Wire transfer" } })
        form.amountInput.type("300")
        form.withdrawButton.tap()
        val request = waitFor { broker.withdrawals.getOrNull(before) }
        assertNotNull("the stand-in holds no withdrawal", request)
        assertEquals(300.0, request!!.amount, 0.0)
        assertEquals("WIRE_TRANSFER", request.method)
        val success = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull("no withdrawal success shown", success)
        val done = DataBindingUtil.getBinding<Withdrawal2SuccessBinding>(success!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The success screen says the request was made, over its button.
        assertEquals(listOf(R.string.jo0, R.string.Mn0, R.string.ok).map { main.getString(it) }, done.root.texts(shownOnly = true))
        done.actionButton.tap()
        // Above what is left for withdrawal (within the method's limit): the stand-in refuses it and the app says why.
        val again = form()
        assertNotNull("the form did not come back", again)
        again!!.amountInput.type((broker.availableForWithdrawal(broker.real) + 100).toInt().toString())
        again.withdrawButton.tap()
        val failure = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it != success } }
        assertNotNull("the refusal is not shown", failure)
        val refusal = DataBindingUtil.getBinding<Withdrawal2FailureBinding>(failure!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(main.getString(R.string.withdrawal_error_available_amount), refusal.titleText.text.toString())
        assertEquals(before + 1, broker.withdrawals.size)
        // The refusal's button, then the screen's up arrow: back on the sub-menu.
        refusal.button.tap()
        container.binding!!.toolbar.withDescendants().first { it is ImageButton }.tap()
        assertNotNull("the up arrow did not leave the withdrawal screen", waitFor { main.shown<SubItemsFragment>() })
        // With a wire of 268.40 pending, the tab holds that amount and its pending deposit line, shown with words, says why.
        broker.requestDeposit(broker.real, 268.40, "WIRE_TRANSFER")
        main.shown<SubItemsFragment>()!!.requireView().textView(menuLabel(AccountMenuItemsEnum.MENU_ITEM_WITHDRAWAL_REQUESTS_STATUS))!!.row().tap()
        waitFor { main.shown<WithdrawalContainerFragment>() }!!.binding!!.tabLayout.getTabAt(0)!!.view.tap()
        val pending = waitFor { main.shown<WithdrawalMainFragment>()?.let { DataBindingUtil.getBinding<Withdrawal2MainBinding>(it.requireView()) }?.takeIf { it.pendingDepositLabel.isShown && it.amountInput.text.isNotEmpty() } }
        assertNotNull("the withdrawal tab shows no pending deposit line", pending)
        for (line in listOf(pending!!.pendingDepositLabel, pending.pendingDepositText))
            assertTrue("a pending deposit line reads '${line.text}' (on screen: ${line.getGlobalVisibleRect(Rect())})", line.text.isNotBlank() && line.getGlobalVisibleRect(Rect()))
        assertEquals("the amount field does not hold the pending wire's amount", 268.40, pending.amountInput.text.toString().toDouble(), 0.0)
    }

    @Test
    fun notePrivacyLinkOpensThePrivacyPolicy() {
        val main = logIn() as FragmentActivity
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.WITHDRAWAL_INPUT, AccountMenuItemsEnum.MENU_ITEM_WITHDRAWAL_REQUESTS_STATUS)
        waitFor { main.shown<WithdrawalContainerFragment>() }!!.binding!!.tabLayout.getTabAt(0)!!.view.tap()
        val note = waitFor { main.shown<WithdrawalMainFragment>()?.let { DataBindingUtil.getBinding<Withdrawal2MainBinding>(it.requireView()) }?.subtitleText?.takeIf { it.isShown } }
        assertNotNull("the withdrawal tab shows no note", note)
        val links = (main.application as CosmosApplication).linksProvider
        // The link on the note's privacy policy words, clicked as LinkMovementMethod does on a tap there, opens the privacy policy.
        val s = note!!.text as Spanned
        s.getSpans(0, s.length, ClickableSpan::class.java).single { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() == main.getString(R.string.privacy_policy) }.onClick(note)
        shadowOf(Looper.getMainLooper()).idle()
        val opened = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("the privacy policy link opened another page", Uri.parse(links.privacyPolicyStatement), opened?.data)
    }
}
