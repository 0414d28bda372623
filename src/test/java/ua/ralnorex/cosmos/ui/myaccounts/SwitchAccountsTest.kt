package ua.ralnorex.cosmos.ui.myaccounts

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MyAccountsHeaderItemBinding
import com.ralmetro.android.databinding.MyAccountsListItemBinding
import com.ralmetro.android.databinding.MyAccountsListItemExpandBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.util.Locale
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.home.HomeTabFragment
import ua.ralnorex.cosmos.ui.myaccounts.adapter.TimeRange
import ua.ralnorex.cosmos.ui.trade.TradeFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.openMyAccounts
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/** The accounts overview lists the customer's real account, and switching to demo makes the demo account current; the account menu switches to demo and back. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SwitchAccountsTest {

    @Test
    fun overviewListsAccountsAndSwitchesToDemo() {
        // The customer has a further real account (opened earlier, as the create-account form does).
        val second = AppHost.server.broker().openAccount()
        // A buy on the real account and a sell on the demo one, then the market falls 200 pips: a loss and a profit.
        AppHost.server.broker().run { marketOrder(real, "EUR/USD", 10000.0, 0.0, 0.0); marketOrder(demo, "EUR/USD", -10000.0, 0.0, 0.0); instruments.getValue("EUR/USD").bid -= 0.02 }
        val main = logIn() as FragmentActivity
        val app = main.application as CosmosApplication
        val accounts = main.openMyAccounts()
        val broker = AppHost.server.broker()
        // The rows follow the balance chart, below the screen's first page: the user scrolls down to them.
        val list = accounts.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The balance card, closed, draws the stand-in's equity on its small chart; its arrow opens it on the main chart.
        fun card() = list.children.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? MyAccountsHeaderItemBinding }
        assertNotNull("the closed card shows no small chart", waitFor { card()?.secondaryChart?.takeIf { it.isShown && it.height > 0 && it.data != null } })
        card()!!.arrow.tap()
        val chart = waitFor { card()?.primaryChart?.takeIf { it.isShown && it.height > 0 && it.data != null } }
        assertNotNull("the opened card shows no main chart", chart)
        // Each range button shows its words; a tap on the week's picks it (its P/L label names the range).
        val week = menuLabel(TimeRange.ONE_WEEK.stringRes)
        assertEquals(week, card()!!.buttonTwo.text.toString())
        card()!!.buttonTwo.tap()
        assertNotNull("a tap on $week did not pick it", waitFor { card()?.takeIf { it.buttonTwo.isSelected && it.detailView.text.toString() == week } })
        // A finger held on the main chart shows the touched point's values, until it lifts.
        val at = IntArray(2).also { chart!!.getLocationInWindow(it) }
        fun finger(action: Int) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0] + chart!!.width / 2f, at[1] + chart.height / 2f, 0).let { chart.rootView.dispatchTouchEvent(it) }
        finger(MotionEvent.ACTION_DOWN)
        assertNotNull("the held finger shows no crosshair values", waitFor { card()?.detailView?.text?.toString()?.takeIf { it == menuLabel(R.string.gJ) } })
        finger(MotionEvent.ACTION_UP)
        // A tap on ALL picks it: its label shows a word or a mark, a finger wide and high, and a tap on it opens its note.
        card()!!.buttonFour.tap()
        val finger = 48 * main.resources.displayMetrics.density
        val label = waitFor { card()?.takeIf { it.buttonFour.isSelected }?.labelView?.takeIf { it.isShown && it.width >= finger && it.height >= finger && (it.text.isNotBlank() || it.compoundDrawablesRelative.any { d -> d != null }) } }
        assertNotNull("ALL's label shows no word or mark a finger can find: ${card()?.labelView?.run { "${width}x$height '$text'" }}", label)
        label!!.tap()
        assertNotNull("ALL's label opens no note", waitFor { shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.textView(menuLabel(R.string.k5)) })
        assertNotNull("the overview lists no real account", waitFor { list.scrollBy(0, 200); list.textView(broker.real.code, whole = false) })
        // The demo account's row offers the switch on its badge; the confirmation's switch button switches.
        val demo = waitFor { list.scrollBy(0, 200); list.textView(broker.demo.code, whole = false) }
        assertNotNull("the overview lists no demo account", demo)
        // Each row's P/L reads at 4.5:1 at least on its row's tint.
        list.children.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? MyAccountsListItemBinding }.forEach {
            assertTrue("${it.amountView.text} reads under 4.5:1", ColorUtils.calculateContrast(it.amountView.currentTextColor, it.rootLayout.backgroundTintList!!.defaultColor) >= 4.5)
        }
        // The trades close, so the rows stop changing for the steps that follow.
        broker.run { positions.toList().forEach { closePosition(account(it.accountId), it.code, 0.0) } }
        val badge = DataBindingUtil.findBinding<MyAccountsListItemBinding>(demo!!)!!.badgeView
        assertTrue("the demo account's row offers no switch", badge.isShown)
        badge.performClick()
        val dialog = waitFor { accounts.childFragmentManager.fragments.filterIsInstance<ConfirmationBottomDialog>().firstOrNull { it.isResumed } }
        assertNotNull("the switch asks for no confirmation", dialog)
        // Its switch button, the positive one, by its label.
        waitFor { dialog!!.requireView().textView(menuLabel(R.string.Tc)) }!!.clickRow()
        assertEquals(broker.demo.code, waitFor(120) { app.account?.accountCode?.takeIf { it == broker.demo.code } })
        // My Accounts stays shown: the further real account's badge switches to that account, not to the first real one.
        val row = waitFor { list.scrollBy(0, 200); list.textView(second.code, whole = false) }!!
        // A finger on its row opens it (its balance row follows), and its info mark shows its note.
        val other = row.row().also { list.scrollBy(0, it.top) }
        row.tap()
        assertNotNull("the further real account's row did not open", waitFor { list.getChildAt(list.indexOfChild(other) + 1)?.textView(menuLabel(AccountInfoType.BALANCE.labelStringRes)) })
        // R5001's row opens too. Down the list and back up to R6001's row, whichever row views the list reuses, no row
        // but the bonus row shows the pending bonus (the customer's available bonus).
        val first = waitFor { list.scrollBy(0, -200); list.textView(broker.real.code, whole = false) }!!.also { list.scrollBy(0, it.row().top) }
        first.tap()
        assertNotNull("${broker.real.code}'s row did not open", waitFor { list.getChildAt(list.indexOfChild(first.row()) + 1)?.textView(menuLabel(AccountInfoType.BALANCE.labelStringRes)) })
        val pending = "$%.2f".format(Locale.ENGLISH, broker.bonuses.sumOf { it.amount })
        val strays = (List(12) { 300 } + List(30) { -300 }).asSequence().flatMap { dy ->
            list.scrollBy(0, dy)
            list.children.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? MyAccountsListItemExpandBinding }
                .filter { it.subtitleView.text.toString() != menuLabel(AccountInfoType.BONUSES_CREDIT.labelStringRes) && it.container.texts(shownOnly = true).any { t -> pending in t } }
                .map { it.subtitleView.text.toString() }
        }.distinct().toList()
        assertEquals("rows other than the bonus row show the pending bonus $pending", emptyList<String>(), strays)
        // Back at the list's top, the further account's row is found again by its code (its old view may be reused).
        val again = waitFor { list.scrollBy(0, 200); list.textView(second.code, whole = false) }!!.row().also { list.scrollBy(0, it.top) }
        DataBindingUtil.findBinding<MyAccountsListItemBinding>(again)!!.iconSecondary.tap()
        assertNotNull("its info mark shows no note", waitFor { shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.textView(menuLabel(R.string.i5)) })
        DataBindingUtil.findBinding<MyAccountsListItemBinding>(again)!!.badgeView.tap()
        waitFor { main.allFragments().filterIsInstance<ConfirmationBottomDialog>().firstOrNull { it.isResumed }?.view?.textView(menuLabel(R.string.Tc)) }!!.tap()
        assertEquals(second.code, waitFor(120) { app.account?.accountCode?.takeIf { it.isNotEmpty() && it != broker.demo.code } })
    }

    /**
     * The account menu's switch row takes the customer to demo, then offers real and takes the customer back: the
     * account is current at the app and on the stand-in's newest logged-in session. The tabs go on after the switch.
     */
    @Test
    fun menuSwitchesToDemoAndBack() {
        val main = logIn() as FragmentActivity
        val app = main.application as CosmosApplication
        val broker = AppHost.server.broker()
        main.findViewById<View>(R.id.Tl).performClick()
        val menu = waitFor { (main.shownScreen() as? AccountFragment)?.takeIf { it.isResumed } }!!
        val list = menu.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun switchBy(row: AccountMenuItemsEnum) {
            waitFor { list.scrollBy(0, 200); list.textView(menuLabel(row)) }!!.clickRow()
            val dialog = waitFor { main.allFragments().filterIsInstance<ConfirmationBottomDialog>().firstOrNull { it.isResumed } }!!
            waitFor { dialog.requireView().textView(menuLabel(R.string.Tc)) }!!.clickRow()
        }
        // A switch reconnects to the stand-in: its waits are long enough for a loaded machine.
        switchBy(AccountMenuItemsEnum.SWITCH_TO_DEMO)
        assertEquals(broker.demo.code, waitFor(120) { app.account?.accountCode?.takeIf { it == broker.demo.code } })
        // The switch logs the app in at the stand-in on the demo account (its sessions are numbered from 1001).
        assertEquals(broker.demo, waitFor(120) { broker.demo.takeIf { demo -> (1001..1100).any { broker.sessionAccount(it) == demo } } })
        // The switch's loader (its word over the toolbar) hides once the demo account has landed.
        assertNotNull("the switch loader still shows on demo", waitFor { main.findViewById<View>(R.id.o1).takeIf { !it.isShown } })
        switchBy(AccountMenuItemsEnum.SWITCH_TO_REAL)
        assertEquals(broker.real.code, waitFor(120) { app.account?.accountCode?.takeIf { it == broker.real.code } })
        // The tabs go on after the switch: Home, then Trade.
        main.findViewById<View>(Tab.HOME.bottomViewItemId).performClick()
        waitFor { main.shown<HomeTabFragment>() }!!
        main.findViewById<View>(Tab.TRADE.bottomViewItemId).performClick()
        assertNotNull("the Trade tab did not open after the switch", waitFor { main.shown<TradeFragment>() })
    }
}
