package ua.ralnorex.cosmos.ui.withdraw.fund.start

import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MyAccountsDepositItemBinding
import com.ralmetro.android.databinding.MyAccountsListItemBinding
import com.ralmetro.android.databinding.WithdrawInputFragmentBinding
import com.ralmetro.android.databinding.WithdrawPendingFragmentBinding
import com.ralmetro.android.databinding.WithdrawSelectMethodFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.myaccounts.MyAccountsFragment
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodItem
import ua.ralnorex.cosmos.ui.withdraw.fund.input.WithdrawInputFragment
import ua.ralnorex.cosmos.ui.withdraw.fund.input.WithdrawSelectAccountDialogFragment
import ua.ralnorex.cosmos.ui.withdraw.fund.methods.WithdrawSelectMethodFragment
import ua.ralnorex.cosmos.ui.withdraw.result.WithdrawPendingFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.openMyAccounts
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** The customer withdraws 100 from the real account; the stand-in records the pending request and holds the amount; the pending result's close goes back to My Accounts, where the real account (no trade) shows no margin level. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WithdrawTest {

    private lateinit var main: FragmentActivity

    /** Logs in and opens the withdrawal form through My Accounts' withdraw button, with the account loaded. */
    private fun openForm(): WithdrawInputFragmentBinding {
        main = logIn() as FragmentActivity
        // My Accounts offers its withdraw link with the customer's bonus offer (the money row's poiVerified is the
        // view model's isBonusAvailable), so the customer opens it once that has come.
        assertNotNull("no bonus offer came", waitFor { KoinJavaComponent.get<BonusV2Manager>(BonusV2Manager::class.java).takeIf { it.isBonusEnabled() } })
        val accounts = main.openMyAccounts()
        val list = accounts.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The money row's withdraw link, scrolled into the window (below the balance chart).
        val buttons = waitFor {
            (0 until list.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? MyAccountsDepositItemBinding }
                ?.takeIf { b -> IntArray(2).also(b.amountText::getLocationInWindow)[1] + b.amountText.height <= list.rootView.height }
                ?: null.also { list.scrollBy(0, 200) }
        }
        assertNotNull("My Accounts shows no withdraw button", buttons)
        buttons!!.amountText.tap()
        val input = waitFor { main.shown<WithdrawInputFragment>()?.takeIf { it.viewModel.selectedAccount.value != null } }
        assertNotNull("the withdrawal form did not open with the account", input)
        return DataBindingUtil.getBinding(input!!.requireView())!!
    }

    @Test
    fun withdrawalIsRecordedAndHeld() {
        val broker = AppHost.server.broker()
        val available = broker.availableForWithdrawal(broker.real)
        val form = openForm()
        // The currency reads on the amount field's background, as the form first shows and with a finger in the field: 4.5:1 at least.
        val contrast = { ColorUtils.calculateContrast(form.labelOne.currentTextColor, (form.inputContainer.background as GradientDrawable).color!!.defaultColor) }
        val first = contrast()
        form.amountInput.tap()
        assertTrue("the currency reads at $first:1, then at ${contrast()}:1 (focused ${form.amountInput.hasFocus()})", first >= 4.5 && form.amountInput.hasFocus() && contrast() >= 4.5)
        val pending = withdraw100(form)
        assertEquals(100.0, broker.withdrawals.single { it.status == "PENDING" }.amount, 0.0)
        assertEquals(available - 100, broker.availableForWithdrawal(broker.real), 0.001)
        // Its close (Qc) leaves the withdrawal for My Accounts.
        DataBindingUtil.getBinding<WithdrawPendingFragmentBinding>(pending!!.requireView())!!.statusView.tap()
        val accounts = waitFor { main.shown<MyAccountsFragment>() }
        assertNotNull("the close did not go back to My Accounts", accounts)
        // The real account's row, scrolled to: with no trade it has no margin level, before and after the account's live
        // data comes (a few seconds are left for it to change).
        val list = accounts!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val level = { list.textView(broker.real.code, whole = false)?.let { DataBindingUtil.findBinding<MyAccountsListItemBinding>(it)!!.statusView.text.toString() } }
        assertNotNull("My Accounts lists no real account", waitFor { list.scrollBy(0, 200); level() })
        waitFor(5) { level()?.takeIf { it != "--" } }
        assertEquals("--", level())
    }

    /** Types 100 into the form and goes on through the methods page ([check]ed first), whose button sends the request; the pending result. */
    private fun withdraw100(form: WithdrawInputFragmentBinding, check: (WithdrawSelectMethodFragment) -> Unit = {}): WithdrawPendingFragment? {
        form.amountInput.type("100")
        assertNotNull("continue is not offered for 100", waitFor { form.submitButton.continueButton.takeIf { it.isEnabled } })
        form.submitButton.continueButton.tap()
        val methods = waitFor { main.shown<WithdrawSelectMethodFragment>()?.takeIf { it.viewModel.getEnoughSelectedFlow().value } }
        assertNotNull("no payment method covers the amount", methods)
        val page = DataBindingUtil.getBinding<WithdrawSelectMethodFragmentBinding>(methods!!.requireView())!!
        // The customer's methods are listed.
        assertNotNull("no method row is shown", waitFor { (0 until page.methodsList.childCount).map(page.methodsList::getChildAt).firstOrNull { it.isShown && it.height > 0 } })
        check(methods)
        page.loadingButton.button.tap()
        return waitFor { main.shown<WithdrawPendingFragment>() }.also { assertNotNull("the pending result did not open", it) }
    }

    /** The form's account row opens the sheet of the customer's real accounts; the further one, picked there, is withdrawn from. */
    @Test
    fun furtherRealAccountIsPickedAndWithdrawnFrom() {
        val broker = AppHost.server.broker()
        // The customer has a further real account (opened earlier, as the create-account form does), with funds moved to it.
        val second = broker.openAccount()
        broker.transfer(broker.real, second, 300.0)
        val form = openForm()
        form.summaryContainer.tap()
        val list = waitFor { main.shown<WithdrawSelectAccountDialogFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.wr)
        assertNotNull("the account sheet shows no account row", waitFor { list.textView(broker.real.code, whole = false) })
        assertNotNull("the sheet offers no further real account", list.textView(second.code, whole = false)?.also { it.tap() })
        assertNotNull("the form did not take the further account", waitFor { form.summaryContainer.textView(second.code, whole = false) })
        withdraw100(form) { methods ->
            // The method rows show no raw log line, and each method's limit is the picked account's available funds.
            val texts = DataBindingUtil.getBinding<WithdrawSelectMethodFragmentBinding>(methods.requireView())!!.methodsList.texts(shownOnly = true)
            assertFalse("a method row shows a raw line: $texts", texts.any { it.contains("#") })
            val limits = methods.viewModel.getMethodItemsState().value.filterIsInstance<WithdrawMethodItem>().map { it.availableLimitAmountDecimal.toDouble() }
            assertEquals(listOf(broker.availableForWithdrawal(second)), limits.distinct())
        }
        assertEquals(100.0, broker.withdrawals.single { it.accountId == second.id }.amount, 0.0)
    }

    @Test
    fun amountAboveBalanceOrEmptyIsRefused() {
        val broker = AppHost.server.broker()
        val form = openForm()
        val requests = broker.withdrawals.size
        form.amountInput.type((broker.availableForWithdrawal(broker.real) + 1000).toInt().toString())
        assertNotNull("no over-balance error shown", waitFor(5) { form.labelTwo.takeIf { it.isShown && it.text.isNotBlank() } })
        assertFalse("continue allowed above the balance", form.submitButton.root.isEnabled)
        form.amountInput.type("")
        waitFor(2) { null }
        assertFalse("continue allowed with no amount", form.submitButton.root.isEnabled)
        assertNotNull("the form was left", main.shown<WithdrawInputFragment>())
        assertEquals("a withdrawal reached the stand-in", requests, broker.withdrawals.size)
    }
}
