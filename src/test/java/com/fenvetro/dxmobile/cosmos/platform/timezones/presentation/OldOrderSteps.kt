package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBaseSearchBinding
import com.ralmetro.android.databinding.FragmentInstrumentChartBinding
import com.ralmetro.android.databinding.FragmentMainSearchBinding
import com.ralmetro.android.databinding.FragmentOrderTabsBinding
import com.ralmetro.android.databinding.InstrumentItemBinding
import com.ralmetro.android.databinding.OrderQuantitySectionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.home.OldHomeFragment
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsFragment
import ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartFragment
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListFragment
import ua.gartevan.cosmos.ui.order.create.OrderFragment
import ua.gartevan.cosmos.ui.order.search.OrderSearchFragment
import ua.gartevan.cosmos.ui.search.SearchFragment
import ua.gartevan.cosmos.ui.search.SearchResultFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import java.util.Locale
import com.ralmetro.android.databinding.FragmentOrderRiskWarningBinding
import standin.Broker
import ua.gartevan.cosmos.ui.order.warning.OrderRiskWarningFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.gartevan.cosmos.ui.bet.orders.OrdersListFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.gartevan.cosmos.ui.bet.BetFragment
import ua.gartevan.cosmos.ui.menu.MenuFragment
import ua.gartevan.cosmos.ui.bet.tour.BetTourFragment
import com.ralmetro.android.databinding.FragmentBetBinding
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalChooseMethodFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalFragment

/** The first row of a list once it shows one, as a finger finds it. */
private fun RecyclerView.firstRow() = waitFor { takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0) }

/** The home list's EUR/USD row: its Buy opens the order form. */
private fun CosmosMainActivity.openOrderForm(): FragmentOrderTabsBinding {
    val buy = waitFor { shown<InstrumentListFragment>()?.view?.textView("EUR/USD")?.row() }!!
    DataBindingUtil.getBinding<InstrumentItemBinding>(buy)!!.badgeContainer.tap()
    return DataBindingUtil.getBinding<FragmentOrderTabsBinding>(waitFor { shown<OrderFragment>() }!!.requireView())!!
}

/** An amount below the minimum typed: the amount's error line gives the words of the minimum (as the toast does). */
private fun OrderQuantitySectionBinding.belowMinimum() {
    quantityInput.type("1")
    val words = menuLabel(R.string.validation_failed_min_order_size)
    assertNotNull("the amount's error line shows no words", waitFor { errorText.takeIf { it.isShown && it.height > 0 && it.text.contains(words) } })
}

/**
 * On the chart screen shown, the trading panel's Buy with the minimum amount typed once the panel names it (an amount
 * below it first shows the minimum's words on the amount's error line). The panel
 * starts on the last stored side (sell for the session's first order): the first tap turns it to buy, which the
 * stand-in checks anew before an order may go; once that check came back, the second tap issues the order.
 */
private fun CosmosMainActivity.chartBuyMinimum() {
    val chart = DataBindingUtil.getBinding<FragmentInstrumentChartBinding>(waitFor { shown<InstrumentChartFragment>() }!!.requireView())!!
    val min = AppHost.server.broker().instruments.getValue("EUR/USD").minQuantity.toLong().toString()
    waitFor { chart.tradingContent.quantitySection.minText.takeIf { it.isShown && it.text.contains(min) } }
    chart.tradingContent.quantitySection.belowMinimum()
    chart.tradingContent.quantitySection.quantityInput.type(min)
    repeat(2) {
        waitFor { get(OrderDataManager::class.java).getEditorModel()?.isOrderDataValid?.takeIf { it } }
        chart.tradingContent.buyButton.tap()
    }
}

/**
 * From the old home list: Buy opens the order form, whose button that sells shows the stand-in's bid and the one that
 * buys its ask, and whose amount section its minimum order size;
 * the toolbar's search item (b0) changes the order's instrument to GBP/USD and the up arrow leaves the form; the row's
 * chart screen takes another period from its period button and its Buy opens a position; the search tab finds "GBP"
 * and its row opens that instrument's chart screen.
 */
internal fun CosmosMainActivity.oldOrderChartSearch() {
    val broker = AppHost.server.broker()
    val eurUsd = broker.instruments.getValue("EUR/USD")
    val tabs = openOrderForm()
    val sides = tabs.orderBinding.sellBuySection
    val prices = waitFor { listOf(sides.sellButton, sides.buyButton).map { it.text.toString().toDoubleOrNull() }.takeIf { null !in it } }
    assertNotNull("the order form shows no prices", prices)
    // The first commit's form buys at a finger on sell_button and sells at one on buy_button: each shows its side's price.
    val (ask, bid) = prices!!.map { it!! }
    assertEquals("the button that sells does not show the bid", eurUsd.bid, bid, eurUsd.bid * 0.01)
    assertEquals("the button that buys does not show the ask", eurUsd.ask(), ask, eurUsd.ask() * 0.01)
    assertTrue("the buying button's $ask is not the ask above the selling button's $bid", ask > bid)
    // The amount section names the stand-in's minimum order size.
    val min = tabs.orderBinding.quantitySection.minText
    assertNotNull("the amount section shows no minimum", waitFor { min.takeIf { it.isShown && it.text.contains(eurUsd.minQuantity.toLong().toString()) } })
    // The toolbar's search item opens the instrument search; the found row becomes the order's instrument.
    window.decorView.withDescendants().first { it.id == R.id.b0 }.tap()
    val search = DataBindingUtil.getBinding<FragmentBaseSearchBinding>(waitFor { shown<OrderSearchFragment>() }!!.requireView())!!
    search.searchInput.type("GBP")
    search.resultsList.firstRow()!!.tap()
    val changed = waitFor { shown<OrderFragment>()?.view?.takeIf { it.textView("GBP/USD") != null } }
    assertNotNull("the order's instrument did not change", changed)
    DataBindingUtil.getBinding<FragmentOrderTabsBinding>(changed!!)!!.toolbarBinding.toolbar.tapUpArrow()
    assertNotNull("the order form's up arrow did not lead back", waitFor { shown<OldHomeFragment>() })
    // The row opens its chart screen; its period button offers the periods, another is taken.
    waitFor { shown<InstrumentListFragment>()?.view?.textView("EUR/USD") }!!.tap()
    val chart = DataBindingUtil.getBinding<FragmentInstrumentChartBinding>(waitFor { shown<InstrumentChartFragment>() }!!.requireView())!!
    val period = waitFor { chart.timeframeButton.text.toString().takeIf { it.isNotEmpty() } }
    chart.timeframeButton.tap()
    val periods = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView?.takeIf { it.childCount > 1 } }
    assertNotNull("the period button offered no periods", periods)
    (0 until periods!!.childCount).map(periods::getChildAt).first { it.textView(period!!) == null }.tap()
    assertNotNull("the chart kept its period", waitFor { chart.timeframeButton.text.toString().takeIf { it != period } })
    // With an amount typed, the chart's Buy issues the order at once: the stand-in opens a position.
    val opened = broker.positions.size
    chart.tradingContent.quantitySection.quantityInput.type(eurUsd.minQuantity.toLong().toString())
    waitFor { get(OrderDataManager::class.java).getEditorModel()?.isOrderDataValid?.takeIf { it } }
    chart.tradingContent.buyButton.tap()
    assertNotNull("the chart's Buy opened no position", waitFor { broker.positions.takeIf { it.size > opened } })
    // The chart screen's up arrow leaves it. The search tab finds GBP/USD; its row opens the instrument's chart screen,
    // whose up arrow leads back to the search tab, and the home item to the home tab again.
    shown<InstrumentDetailsFragment>()!!.requireView().findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
    assertNotNull("the chart screen's up arrow did not lead back", waitFor { shown<OldHomeFragment>() })
    window.decorView.withDescendants().first { it.id == R.id.Bt }.tap()
    val tab = DataBindingUtil.getBinding<FragmentMainSearchBinding>(waitFor { shown<SearchFragment>() }!!.requireView())!!
    tab.searchInput.type("GBP")
    val found = waitFor { shown<SearchResultFragment>()?.view?.textView("GBP/USD") }
    assertNotNull("the search tab lists no GBP/USD row", found)
    found!!.row().tap()
    val details = waitFor { shown<InstrumentDetailsFragment>()?.takeIf { it.view?.textView("GBP/USD", false) != null } }
    assertNotNull("the found row opened no chart screen", details)
    details!!.requireView().findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
    assertNotNull("the chart screen's up arrow did not lead back to the search tab", waitFor { shown<SearchFragment>() })
    window.decorView.withDescendants().first { it.id == R.id.fc }.tap()
    assertNotNull("the home tab did not come back", waitFor { shown<OldHomeFragment>() })
}

/**
 * From the home list, on the order form that Buy opens, a finger on the side button showing the bid turns the order to a
 * sell (the first commit's form sells at a tap on buy_button and buys at one on sell_button), which the stand-in opens
 * at the bid.
 */
internal fun CosmosMainActivity.oldOrderSellAtBid() {
    val broker = AppHost.server.broker()
    window.decorView.withDescendants().first { it.id == R.id.fc }.tap()
    val form = openOrderForm().orderBinding
    val sides = listOf(form.sellBuySection.sellButton, form.sellBuySection.buyButton)
    val bid = waitFor { sides.takeIf { it.all { b -> b.text.toString().toDoubleOrNull() != null } }?.minBy { it.text.toString().toDouble() } }!!
    val opened = broker.positions.size
    bid.tap()
    // The form shows its progress in place of its fields while the stand-in checks the new side; the customer types once
    // they show again.
    waitFor { form.quantitySection.quantityInput.takeIf { it.isShown } }!!.type(broker.instruments.getValue("EUR/USD").minQuantity.toLong().toString())
    waitFor { get(OrderDataManager::class.java).getEditorModel()?.isOrderDataValid?.takeIf { it } }
    form.submitButton.requestRectangleOnScreen(Rect(0, 0, form.submitButton.width, form.submitButton.height), true)
    form.submitButton.tap()
    val position = waitFor { broker.positions.takeIf { it.size > opened }?.last() }
    assertTrue("a finger on the bid ${bid.text} opened ${position?.quantity}, not a sell", position != null && position.quantity < 0)
    assertNotNull("the order form did not close", waitFor { shown<OldHomeFragment>() })
}

/**
 * On the chart screen that a home row has just opened (the first order of the session), the trading panel's Buy with
 * the minimum amount typed opens a position at the stand-in.
 */
internal fun CosmosMainActivity.oldFreshChartBuy() {
    val broker = AppHost.server.broker()
    val opened = broker.positions.size
    chartBuyMinimum()
    assertNotNull("the fresh chart screen's Buy opened no position", waitFor { broker.positions.takeIf { it.size > opened } })
}

/**
 * For the stand-in's second customer, who must sign: on the chart screen of a home row, Buy with the minimum amount
 * opens the risk-warning screen and no position; the phrase typed and signed, the stand-in keeps the signature and the
 * screen ends on the home list (the first commit's end of that screen), whose row's Buy opens the order form (an amount
 * below the minimum shows the minimum's words on its error line), whose order now goes on: the stand-in opens the
 * position.
 */
internal fun CosmosMainActivity.oldRiskWarningBeforeOrder() {
    val broker = AppHost.server.broker()
    val signer = broker.customer(Broker.SIGNER_EMAIL)!!
    val account = broker.signUps[signer]!!.id
    val min = broker.instruments.getValue("EUR/USD").minQuantity.toLong().toString()
    waitFor { shown<InstrumentListFragment>()?.view?.textView("EUR/USD") }!!.tap()
    chartBuyMinimum()
    val warning = waitFor { shown<OrderRiskWarningFragment>() }
    assertNotNull("the chart's Buy opened no risk warning", warning)
    assertTrue("the chart's Buy opened a position unsigned", broker.positions.none { it.accountId == account })
    val form = DataBindingUtil.getBinding<FragmentOrderRiskWarningBinding>(warning!!.requireView())!!
    // The page reads down from its title to its hinted phrase field, its error line and buttons; the field is drawn red
    // only while its phrase is wrong (the page shows the phrase only in that error line).
    val field = form.warningEditText
    val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
    assertTrue("the page does not read down from its title", listOf(form.titleText, form.subtitleText, field, form.confirmButton, form.dismissButton).map(top).zipWithNext().all { (a, b) -> a < b })
    assertTrue("the phrase field shows no hint", field.isShown && !field.hint.isNullOrBlank())
    val red = { (field.background as GradientDrawable).color!!.defaultColor.let { Color.red(it) > Color.green(it) } }
    assertTrue("the empty phrase field is drawn red", !red())
    field.type("x")
    assertNotNull("a wrong phrase is not drawn red above its error",
        waitFor { true.takeIf { red() && form.warningText.isShown && top(form.warningText) in top(field) + 1 until top(form.confirmButton) } })
    // The phrase of a customer not scored high; the screen's sign button is labelled Tc.
    field.type(menuLabel(R.string.risk_warning_phrase_medium))
    form.dismissButton.tap()
    assertNotNull("the stand-in kept no signature", waitFor { synchronized(broker) { signer.signatures.takeIf { it.isNotEmpty() } } })
    assertNotNull("the signed warning did not end on the home list", waitFor { shown<OldHomeFragment>() })
    val ticket = openOrderForm().orderBinding
    waitFor { ticket.quantitySection.quantityInput.takeIf { it.isShown } }
    ticket.quantitySection.belowMinimum()
    ticket.quantitySection.quantityInput.type(min)
    waitFor { get(OrderDataManager::class.java).getEditorModel()?.isOrderDataValid?.takeIf { it } }
    ticket.submitButton.requestRectangleOnScreen(Rect(0, 0, ticket.submitButton.width, ticket.submitButton.height), true)
    ticket.submitButton.tap()
    assertNotNull("the signed customer's order opened no position", waitFor { broker.positions.firstOrNull { it.accountId == account } })
}

/**
 * After the bet tab's tour has ended, from the menu: the home item leads to the home list, whose Buy opens the order
 * form; its limit tab takes an amount and a price below the market, the stand-in holds the limit order, and the bet
 * tab's orders tab lists it; the menu item returns to the menu.
 */
internal fun CosmosMainActivity.oldLimitOrder() {
    val broker = AppHost.server.broker()
    val eurUsd = broker.instruments.getValue("EUR/USD")
    window.decorView.withDescendants().first { it.id == R.id.fc }.tap()
    val tabs = openOrderForm()
    waitFor { tabs.tabLayout.getTabAt(1)!!.view.takeIf { it.isShown && it.width > 0 } }!!.tap()
    val form = tabs.orderBinding
    val held = broker.orders.size
    // The customer types once the limit form shows its price field filled with a price.
    val field = waitFor { form.priceSection.priceInput.takeIf { it.isShown && (it.text.toString().toDoubleOrNull() ?: 0.0) > 0 } }
    assertNotNull("the limit tab shows no price", field)
    form.quantitySection.quantityInput.type(eurUsd.minQuantity.toLong().toString())
    val price = String.format(Locale.US, "%.${eurUsd.digits}f", eurUsd.bid * 0.98)
    field!!.type(price)
    waitFor { get(OrderDataManager::class.java).getEditorModel()?.isOrderDataValid?.takeIf { it } }
    form.submitButton.requestRectangleOnScreen(Rect(0, 0, form.submitButton.width, form.submitButton.height), true)
    form.submitButton.tap()
    val order = waitFor { broker.orders.takeIf { it.size > held }?.last() }
    assertNotNull("the stand-in holds no limit order", order)
    assertEquals("EUR/USD LIMIT", "${order!!.symbol} ${order.type}")
    // The price crosses the app's decimal arithmetic: held as typed, to far below one point.
    assertEquals("the stand-in holds another price", price.toDouble(), order.price, 1e-9)
    assertNotNull("the order form did not close", waitFor { shown<OldHomeFragment>() })
    window.decorView.withDescendants().first { it.id == R.id.Tp }.tap()
    val bet = waitFor { allFragments().firstOrNull { it is BetFragment && it !is BetTourFragment && it.isResumed } }
    assertNotNull("the bet tab did not open", bet)
    DataBindingUtil.getBinding<FragmentBetBinding>(bet!!.requireView())!!.tabLayout.getTabAt(1)!!.view.tap()
    assertNotNull("the orders tab lists no EUR/USD order",
        waitFor { allFragments().firstOrNull { it is OrdersListFragment && it.isResumed }?.view?.textView("EUR/USD", false) })
    window.decorView.withDescendants().first { it.id == R.id.menuFragment }.tap()
    assertNotNull("the menu did not come back", waitFor { allFragments().firstOrNull { it is MenuFragment && it.isResumed } })
}

/**
 * The withdrawal screen (opened from the menu's row) of a customer whose first deposit is done: neither the screen nor
 * its continue button shows the first-deposit message (du).
 */
internal fun FragmentActivity.oldWithdrawalWithDeposit() {
    val du = getString(R.string.du)
    val message = { shadowOf(Looper.getMainLooper()).idle(); ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.textView(du) }
    assertNull("the withdrawal screen asks a customer with a deposit for a first deposit", message())
    waitFor { findViewById<View>(R.id.VN)?.takeIf { it.isShown } }!!.tap()
    assertNull("the withdrawal screen's continue button asks for a first deposit", message())
}

/**
 * The withdrawal screen lists each method the stand-in turns on, and continue opens the picked method's form (the wire
 * form, the first method, is open from the step before). The wire form and the card form (with the stand-in's card on
 * file) send a withdrawal above the method's least amount, which the stand-in holds and the app confirms; the other
 * forms are left by the up arrow.
 */
internal fun FragmentActivity.oldWithdrawalMethods() {
    val broker = AppHost.server.broker()
    var k = 0
    while (true) {
        val form = waitFor { (allFragments().firstOrNull { it is WithdrawalFragment && it.isResumed })?.view }
        assertNotNull("method ${k + 1} opened no form", form)
        val method = (application as DXMarketApplication).getSharedDataHolder(WithdrawalDataHolder::class.java).method
        val fields = when (method) {
            WithdrawalMethodEnum.WIRE_TRANSFER -> listOf(R.id.GN to "250", R.id.NN to "Standin Bank", R.id.JN to "1 Bank Street", R.id.CN to "12345678",
                R.id.nO to "GB29NWBK60161331926819", R.id.AN to "NWBKGB2L", R.id.xO to "Test Customer")
            WithdrawalMethodEnum.CREDIT_CARD -> listOf(R.id.GN to "60", R.id.xO to "Test Customer")
            else -> null.also { window.decorView.withDescendants().filterIsInstance<Toolbar>().first { it.isShown && it.navigationIcon != null }.tapUpArrow() }
        }
        if (fields != null) {
            val held = broker.withdrawals.size
            // With only the amount typed, send shows the error of each empty bank field and sends nothing.
            if (method == WithdrawalMethodEnum.WIRE_TRANSFER) {
                form!!.findViewById<TextView>(R.id.GN).type(fields[0].second)
                form.findViewById<View>(R.id.EO).tap()
                val errors = listOf(R.id.ON, R.id.KN, R.id.DN, R.id.oO, R.id.zN, R.id.yO).map { form.findViewById<TextView>(it) }
                assertTrue("send does not show each empty bank field's error", errors.all { it.isShown && it.height > 0 && it.text.isNotBlank() })
                assertNull("send sent a withdrawal with empty bank fields", waitFor(3) { broker.withdrawals.takeIf { it.size > held } })
            }
            fields.forEach { (id, text) -> waitFor { form!!.findViewById<TextView>(id).takeIf { it.isShown } }!!.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }.type(text) }
            form!!.findViewById<View>(R.id.EO).tap()
            val withdrawal = waitFor { broker.withdrawals.takeIf { it.size > held }?.last() }
            assertEquals("$method: the stand-in holds no withdrawal", method.name to fields[0].second.toDouble(), withdrawal?.method to withdrawal?.amount)
            val done = waitFor { shadowOf(Looper.getMainLooper()).idle(); (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.textView(getString(R.string.uo0)) != null } }
            assertNotNull("$method: the app does not confirm the withdrawal", done)
            done!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        }
        val spinner = waitFor { shown<WithdrawalChooseMethodFragment>() }?.requireView()?.findViewById<Spinner>(R.id.wO)
        assertNotNull("$method: the form did not return to the withdrawal screen", spinner)
        assertEquals("the form opened is not the method picked", spinner!!.getItemAtPosition(k), method)
        if (++k == spinner.count) break
        spinner.tap()
        val windows = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) } as List<*>
        val list = (windows.last() as View).withDescendants().filterIsInstance<ListView>().first()
        waitFor { list.getChildAt(k - list.firstVisiblePosition)?.takeIf { it.top >= 0 && it.bottom <= list.height } ?: null.also { list.scrollListBy(list.height / 2) } }!!.tap()
        assertNotNull("method ${k + 1} was not picked", waitFor { spinner.takeIf { it.selectedItemPosition == k } })
        findViewById<View>(R.id.VN).tap()
    }
    assertEquals("the withdrawal screen does not list each method", 10, k)
}
