package ua.ralnorex.cosmos.ui.myaccounts.fundtransfer

import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentResultBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.myaccounts.common.bottomsheet.AccountsBottomDialog
import ua.ralnorex.cosmos.ui.result.accounts.AccountsResultFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** The account menu's transfer, whose account fields open sheets listing the accounts to pick by a finger's tap, its submit off for an empty amount or one above the balance, moves funds from the real account to the customer's second real account and shows its result, whose one button goes back. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FundTransferTest {

    @Test
    fun transferMovesFundsBetweenRealAccounts() {
        val broker = AppHost.server.broker()
        val second = broker.openAccount()
        val before = broker.real.cash
        val main = logIn() as FragmentActivity
        main.tapAccountMenuRow(AccountMenuItemsEnum.TRANSFER)
        val transfer = waitFor { (main.shownScreen() as? FundTransferFragment)?.takeIf { it.isResumed } }
        assertNotNull("the transfer screen did not open", transfer)
        val view = transfer!!.requireView()
        // The origin is the real account; with two real accounts the other one becomes the target.
        val origin = view.findViewById<EditText>(R.id.fee_input)
        val target = view.findViewById<EditText>(R.id.account_input)
        val secondName = waitFor { target.text.toString().takeIf { it.isNotEmpty() } }!!
        val realName = origin.text.toString()
        // A tap on the origin opens its sheet, which lists both accounts; the second one picked as origin makes the real one the target.
        pickAccount(main, origin, secondName, 2)
        assertEquals(listOf(secondName, realName), listOf(origin.text.toString(), target.text.toString()))
        pickAccount(main, origin, realName, 2)
        // The target's sheet lists the accounts other than the origin.
        pickAccount(main, target, secondName, 1)
        assertEquals(listOf(realName, secondName), listOf(origin.text.toString(), target.text.toString()))
        val amount = view.findViewById<EditText>(R.id.amount_input)
        // The amount's hint is its layout's, which holds the field.
        assertSame(amount, view.findViewById<TextInputLayout>(R.id.amountLayout).editText)
        val submit = view.findViewById<Button>(R.id.submit_button)
        assertEquals(main.getString(R.string.submit_button_text), submit.text.toString())
        // Submit is off for an empty amount and for one above the balance, on for one within it.
        assertFalse("submit is on for an empty amount", submit.isEnabled)
        amount.setText("250")
        assertNotNull("submit stays off for 250", waitFor { submit.takeIf { it.isEnabled } })
        amount.setText("${before.toLong() + 1}")
        assertNotNull("submit is on above the balance", waitFor { submit.takeIf { !it.isEnabled } })
        amount.type("250")
        waitFor { submit.takeIf { it.isEnabled } }!!.tap()
        assertEquals(250.0, waitFor { synchronized(broker) { second.cash.takeIf { it > 0 } } }!!, 0.001)
        assertEquals(before - 250.0, broker.real.cash, 0.001)
        val result = waitFor { main.shown<AccountsResultFragment>() }
        assertNotNull("the transfer's result screen did not open", result)
        // The result offers one button, with its word; it goes back to the transfer.
        val page = DataBindingUtil.getBinding<FragmentResultBinding>(result!!.requireView())!!
        assertFalse("a second button is shown", page.button.isShown)
        assertEquals(menuLabel(R.string.HN), page.secondaryButton.text.toString())
        page.secondaryButton.tap()
        assertNotNull("the result's button did not go back", waitFor { main.shown<FundTransferFragment>() })
    }

    /** Taps an account field with a finger and, on the sheet it opens (its list showing [rows] rows), the row of [name]. */
    private fun pickAccount(main: FragmentActivity, field: EditText, name: String, rows: Int) {
        field.tap()
        val list = waitFor { main.shown<AccountsBottomDialog>()?.view?.findViewById<RecyclerView>(R.id.Cd)?.takeIf { it.childCount == rows } }
        assertNotNull("the account sheet shows no $rows rows", list)
        list!!.textView(name)!!.row().tap()
        assertNotNull("the account sheet stays open", waitFor { (main.shown<AccountsBottomDialog>() == null).takeIf { it } })
    }
}
