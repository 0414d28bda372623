package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInstrumentChartBinding
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.ralmetro.android.databinding.BetListItemAggregationBinding
import com.ralmetro.android.databinding.FragmentBetBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.ui.bet.BetFragment
import ua.gartevan.cosmos.ui.bet.positions.PositionsListFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/**
 * The chart.price_type_switch.enabled switch: the chart screen's price-type button offers the candle prices; the ask is
 * taken and the chart draws the stand-in's ask candles (its first candle opens at the first tick's bid plus the spread),
 * then the bid is taken again.
 */
internal fun CosmosMainActivity.oldChartPriceType() {
    val chart = DataBindingUtil.getBinding<FragmentInstrumentChartBinding>(waitFor { shown<InstrumentChartFragment>() }!!.requireView())!!
    val eurUsd = AppHost.server.broker().instruments.getValue("EUR/USD")
    for ((price, shift) in listOf(R.string.Na to eurUsd.spread, R.string.Sa to 0.0)) {
        waitFor { chart.indicatorsButton.takeIf { it.isShown } }!!.tap()
        val prices = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView?.takeIf { it.childCount > 1 } }
        assertNotNull("the price-type button offered no prices", prices)
        // Each price's row is a finger high (48 dp) and its words read at 4.5:1 on the dialog drawn behind them.
        val shot = prices!!.rootView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply { it.draw(Canvas(this)) } }
        (0 until prices.childCount).map { prices.getChildAt(it) as TextView }.forEach { row ->
            val at = IntArray(2).also(row::getLocationInWindow)
            val ratio = ColorUtils.calculateContrast(row.currentTextColor, shot.getPixel(at[0] + 1, at[1] + 1))
            assertTrue("the price ${row.text} is ${row.height} px high, reads at $ratio:1", row.height >= 48 * row.resources.displayMetrics.density && ratio >= 4.5)
        }
        (0 until prices!!.childCount).map(prices::getChildAt).first { it.textView(menuLabel(price)) != null }.tap()
        val first = eurUsd.candles(60)[0][1] + shift
        assertNotNull("the chart does not draw the candles of the price taken", waitFor {
            chart.viewModel!!.chartSource.takeIf { it.size() > 0 && Math.abs(it.getOpen(0) - first) < 1e-9 }
        })
    }
}

/**
 * The portfolio.current_price.enabled switch: the bet tab's EUR/USD position group names the current price and shows the
 * stand-in's bid; the bottom bar's menu item then returns to the menu.
 */
internal fun CosmosMainActivity.oldBetCurrentPrice() {
    findViewById<View>(R.id.Tp).tap()
    val bet = waitFor { allFragments().firstOrNull { it is BetFragment && it.isResumed } }
    // The bet tab comes back on the tab left last (the alerts); the customer takes the positions tab.
    waitFor { DataBindingUtil.getBinding<FragmentBetBinding>(bet!!.requireView())!!.tabLayout.getTabAt(0)!!.view.takeIf { it.isShown } }!!.tap()
    val bid = AppHost.server.broker().instruments.getValue("EUR/USD").bid
    val groups = { allFragments().firstOrNull { it is PositionsListFragment && it.isResumed }?.view?.withDescendants()
        ?.mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? BetListItemAggregationBinding }?.toList().orEmpty() }
    val group = waitFor { groups().firstOrNull { it.titleText.text.toString() == "EUR/USD" && it.countBadge.isShown } }
    assertNotNull("the EUR/USD position group names no current price: " + groups().map { "${it.titleText.text}|${it.countBadge.text}|${it.subtitle.text}" }, group)
    assertEquals(menuLabel(R.string.LU), group!!.countBadge.text.toString())
    assertEquals("the group's current price is not the stand-in's bid", bid, waitFor { group.subtitle.text.toString().toDoubleOrNull() } ?: 0.0, bid * 0.01)
    findViewById<View>(R.id.menuFragment).tap()
}
