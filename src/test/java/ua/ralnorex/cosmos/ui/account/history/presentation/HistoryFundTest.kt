package ua.ralnorex.cosmos.ui.account.history.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.history.details.HistoryFundDetailsFragment
import ua.ralnorex.cosmos.ui.withdraw.fund.start.WithdrawStartFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** J41: the funds history, opened from the withdrawal manager's requests row, lists the stand-in's pending withdrawal, whose details open on a tap. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HistoryFundTest {

    private fun View.textWith(part: String): TextView? = when {
        this is TextView && text.contains(part) && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textWith(part) }
        else -> null
    }

    @Test
    fun listShowsPendingWithdrawal() {
        AppHost.server.broker().requestWithdrawal(AppHost.server.broker().real, 250.0, "CREDIT_CARD")
        val main = logIn() as FragmentActivity
        main.tapAccountMenuRow(AccountMenuItemsEnum.WITHDRAW_MANAGER)
        // The withdrawal manager's row for the requests.
        val start = waitFor { main.shown<WithdrawStartFragment>() }!!
        val requests = get<LocalizationManager>(LocalizationManager::class.java).getText(R.string.qI).toString()
        waitFor { start.requireView().textView(requests) }!!.clickRow()
        val history = waitFor { main.shown<HistoryFundFragment>() }
        assertNotNull("the funds history did not open", history)
        val row = waitFor { history!!.requireView().textWith("250") }
        assertNotNull("the list shows no withdrawal of 250", row)
        generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val details = waitFor { main.shown<HistoryFundDetailsFragment>() }
        assertNotNull("the withdrawal's details did not open", details)
        assertNotNull("the details show no pending status", waitFor { details!!.requireView().textWith("PENDING") })
    }
}
