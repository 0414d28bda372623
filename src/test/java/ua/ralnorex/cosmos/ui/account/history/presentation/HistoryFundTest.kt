package ua.ralnorex.cosmos.ui.account.history.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.colourBehind
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.history.details.HistoryFundDetailsFragment
import ua.ralnorex.cosmos.ui.bonuses.container.toolbarBack
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountSubMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** The funds history, opened from the reports' funds row, lists the stand-in's pending withdrawal with its type and status; its details show their labels and cancel it, after which the history says that the withdrawal was cancelled and, also opened again, lists it as cancelled. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HistoryFundTest {

    private fun View.textWith(part: String): TextView? = when {
        this is TextView && text.contains(part) && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textWith(part) }
        else -> null
    }

    @Test
    fun pendingWithdrawalIsListedAndCancelled() {
        val broker = AppHost.server.broker()
        broker.requestWithdrawal(broker.real, 250.0, "CREDIT_CARD")
        val main = logIn() as FragmentActivity
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.REPORTS, AccountMenuItemsEnum.FUND_STATEMENT)
        val history = waitFor { main.shown<HistoryFundFragment>() }
        assertNotNull("the funds history did not open", history)
        val row = waitFor { history!!.requireView().textWith("250")?.row() }
        assertNotNull("the list shows no withdrawal of 250", row)
        // The row names its type and status in the words of the stand-in's dictionary.
        assertTrue(row!!.texts(true).toString(), row.texts(true).containsAll(listOf("Withdrawal", "Pending")))
        // A pending and a processed row (the stand-in's deposit) read in their statuses' colours; a cancelled one below.
        row.assertStatusColour("Pending", R.color.j)
        history!!.requireView().textView("Success")!!.row().assertStatusColour("Success", R.color.J0)
        row.tap()
        val details = waitFor { main.shown<HistoryFundDetailsFragment>() }
        assertNotNull("the withdrawal's details did not open", details)
        val page = details!!.requireView()
        assertNotNull("the details show no pending status", waitFor { page.textWith("PENDING") })
        assertTrue("the details show no labels", listOf("Type", "Amount", "Status").all { page.textView(it) != null })
        // The details' cancel asks first; its confirmation cancels the withdrawal and goes back to the history.
        page.findViewById<View>(R.id.title_text).tap()
        waitFor { details.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.textView(menuLabel(R.string.e9)) } }!!.tap()
        assertNotNull("the history is not shown again", waitFor { main.shown<HistoryFundFragment>() })
        assertEquals("CANCELLED", broker.withdrawals.single().status)
        assertNotNull("the history does not say that the withdrawal was cancelled",
            waitFor { shadowOf(main.application).latestPopupWindow?.contentView?.textWith(menuLabel(R.string.withdrawal_cancelled_message)) })
        // The history lists the withdrawal as cancelled, and so does the history opened again from the reports' row.
        assertCancelled(main.shown<HistoryFundFragment>()!!)
        main.toolbarBack().tap()
        val reports = waitFor { main.shown<SubItemsFragment>() }
        assertNotNull("the reports menu is not shown again", reports)
        reports!!.requireView().textView(menuLabel(AccountMenuItemsEnum.FUND_STATEMENT))!!.tap()
        assertCancelled(waitFor { main.shown<HistoryFundFragment>()?.takeIf { it !== history } }!!)
    }

    private fun assertCancelled(history: HistoryFundFragment) {
        val row = waitFor { history.view?.textWith("250")?.row()?.takeIf { "Pending" !in it.texts(true) } }
        assertNotNull("the history still lists the withdrawal as pending", row)
        assertTrue(row!!.texts(true).toString(), row.texts(true).contains("Cancelled"))
        row.assertStatusColour("Cancelled", R.color.M1)
    }

    /** This row's status reads in the colour given, at 4.5:1 at least on the colour behind it. */
    private fun View.assertStatusColour(status: String, colour: Int) {
        val text = textView(status)!!
        val behind = text.colourBehind()
        assertTrue("the $status status reads in #%06X".format(text.currentTextColor and 0xFFFFFF),
            text.currentTextColor == ContextCompat.getColor(context, colour) && ColorUtils.calculateContrast(text.currentTextColor, behind) >= 4.5)
    }
}
