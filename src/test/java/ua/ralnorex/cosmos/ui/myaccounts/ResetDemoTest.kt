package ua.ralnorex.cosmos.ui.myaccounts

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetInsufficientFundsBinding
import com.ralmetro.android.databinding.FragmentOrderBottomSheetBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.instrument.details.buttonPrice
import ua.ralnorex.cosmos.ui.instrument.details.openResult
import ua.ralnorex.cosmos.ui.instrument.trade.enterAmount
import ua.ralnorex.cosmos.ui.instrument.trade.tapTradeButton
import ua.ralnorex.cosmos.ui.loading.widget.CosmosLoadingButton
import ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.OrderBottomDialog
import ua.ralnorex.cosmos.ui.search.SearchInstrumentsFragment
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import kotlin.math.ceil
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/**
 * On demo, after losses, a buy whose margin is above the free margin opens the insufficient-funds sheet from the order
 * ticket; the sheet's reset puts the stand-in's demo balance back to its start.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ResetDemoTest {

    @Test
    fun demoBalanceIsResetFromTheInsufficientFundsSheet() {
        val broker = AppHost.server.broker()
        synchronized(broker) { broker.demo.cash = 1234.5 }
        val main = logIn() as FragmentActivity
        val app = main.application as CosmosApplication
        // The account menu's switch row, confirmed, takes the customer to demo.
        main.tapAccountMenuRow(AccountMenuItemsEnum.SWITCH_TO_DEMO)
        val confirm = waitFor { main.allFragments().filterIsInstance<ConfirmationBottomDialog>().firstOrNull { it.isResumed } }!!
        waitFor { confirm.requireView().textView(menuLabel(R.string.Tc)) }!!.clickRow()
        assertEquals(broker.demo.code, waitFor { app.account?.accountCode?.takeIf { it == broker.demo.code } })
        // The portfolio tab's toolbar search opens the instrument.
        main.findViewById<View>(R.id.o3).findViewById<View>(R.id.gm).performClick()
        waitFor { main.window.decorView.findViewWithTag<View>("keep_onclick_listeners")?.takeIf { it.isShown } }!!.performClick()
        val details = waitFor { main.shown<SearchInstrumentsFragment>() }!!.openResult("EUR/USD")
        waitFor { details.buttonPrice(R.id.primary_button) }
        // An amount whose margin is twice the free margin, typed into the trade tab; its buy button opens the ticket.
        val minimum = broker.instruments.getValue("EUR/USD").minQuantity
        val tooMuch = ceil(2 * broker.freeMargin(broker.demo) / broker.requiredMargin("EUR/USD", minimum)) * minimum
        details.enterAmount(tooMuch.toLong().toString())
        details.requireView().tapTradeButton()
        val ticket = waitFor { main.allFragments().firstOrNull { it is OrderBottomDialog && it.isResumed } }
        assertNotNull("the buy opened no order ticket", ticket)
        val buy = DataBindingUtil.findBinding<FragmentOrderBottomSheetBinding>(ticket!!.requireView())!!.buttonComponent.root
        var reset: CosmosLoadingButton? = null
        var closed: Any? = null
        // The sheet shows its reset's word each time it opens; the first time it is closed by its own button.
        for (time in 1..2) {
            buy.tap()
            val sheet = waitFor { main.allFragments().firstOrNull { it is InsufficientFundsBottomDialog && it.isResumed && it !== closed } }
            assertNotNull("the ticket opened no insufficient-funds sheet", sheet)
            val shown = DataBindingUtil.findBinding<BottomSheetInsufficientFundsBinding>(sheet!!.requireView())!!
            reset = shown.loadingButton
            assertNotNull("the sheet offers no demo reset (time $time)", waitFor { reset.takeIf { it.isShown && CosmosLoadingButton.getBinding(it).label.text.isNotBlank() } })
            if (time == 1) { shown.actionButton.tap(); closed = waitFor { sheet.takeIf { !it.isAdded } } }
        }
        // The reset button takes taps on its inner button.
        CosmosLoadingButton.getBinding(reset!!).button.tap()
        assertNotNull("the demo balance was not reset", waitFor { synchronized(broker) { broker.demo.cash.takeIf { it == 10000.0 } } })
        assertEquals("a position opened", 0, broker.positions.count { it.accountId == broker.demo.id })
    }
}
