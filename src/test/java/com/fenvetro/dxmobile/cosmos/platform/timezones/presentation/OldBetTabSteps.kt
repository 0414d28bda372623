package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.ui.position.close.PositionCloseDialog
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BetListItemBinding
import com.ralmetro.android.databinding.FragmentAlertEditorBinding
import com.ralmetro.android.databinding.FragmentBaseSearchBinding
import com.ralmetro.android.databinding.FragmentBetBinding
import com.ralmetro.android.databinding.FragmentBetListBinding
import com.ralmetro.android.databinding.FragmentInstrumentChartBinding
import com.ralmetro.android.databinding.FragmentModifyPositionBinding
import com.ralmetro.android.databinding.PartialCloseConfirmationDialogBinding
import com.ralmetro.android.databinding.PositionsTourPopupBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.ui.bet.BetFragment
import ua.gartevan.cosmos.ui.bet.alerts.AlertsListFragment
import ua.gartevan.cosmos.ui.bet.alerts.AlertsSearchFragment
import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorFragment
import ua.gartevan.cosmos.ui.bet.orders.OrdersListFragment
import ua.gartevan.cosmos.ui.bet.positions.PositionsListFragment
import ua.gartevan.cosmos.ui.bet.tour.BetTourFragment
import ua.gartevan.cosmos.ui.bet.tour.PositionsTourFragment
import ua.gartevan.cosmos.ui.instrument.details.chart.InstrumentChartFragment
import ua.gartevan.cosmos.ui.menu.MenuFragment
import ua.gartevan.cosmos.ui.order.modify.ModifyPositionFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** The text view showing [text] in the resumed fragment of this type, once it does. */
private fun <T : Fragment> CosmosMainActivity.showing(type: Class<T>, text: String): View? =
    waitFor { allFragments().firstOrNull { type.isInstance(it) && it.isResumed }?.view?.textView(text, false) }

/** A finger's swipe across this view from one point to another (fractions of its size), the looper running between the moves. */
private fun View.swipe(fromX: Float, fromY: Float, toX: Float, toY: Float) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, step: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
        at[0] + (fromX + (toX - fromX) * step / 8) * width, at[1] + (fromY + (toY - fromY) * step / 8) * height, 0)
        .also { rootView.dispatchTouchEvent(it) }.recycle()
    send(MotionEvent.ACTION_DOWN, 0)
    for (step in 1..8) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        send(MotionEvent.ACTION_MOVE, step)
    }
    send(MotionEvent.ACTION_UP, 8)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The resumed bet list of this type, once it lists rows, shows no empty-state block above them. */
private fun CosmosMainActivity.rowsOnly(type: Class<out Fragment>) {
    val list = DataBindingUtil.getBinding<FragmentBetListBinding>(allFragments().first { type.isInstance(it) && it.isResumed }.requireView())!!
    assertNotNull("${type.simpleName} shows its empty-state block above its rows", waitFor { list.takeIf { !it.linearLayout.isShown } })
}

/**
 * The old chart screen's buttons: the line, candle and OHLC buttons each show a picture; the screen's sell and buy
 * buttons and its trading panel's show the sell and buy words, so a finger can tell which one buys.
 */
internal fun CosmosMainActivity.chartButtons() {
    val chart = DataBindingUtil.getBinding<FragmentInstrumentChartBinding>(waitFor { shown<InstrumentChartFragment>() }!!.requireView())!!
    for (type in listOf(chart.fullscreenButton, chart.zoomOutButton, chart.zoomInButton)) {
        assertTrue("a chart-type button shows no word or picture", type.isShown && (type.text.isNotBlank() || type.compoundDrawables.any { it != null && it.intrinsicWidth > 0 }))
    }
    assertEquals(getString(R.string.instrument_sell_label), chart.sellButton.text.toString())
    assertEquals(getString(R.string.instrument_buy_label), chart.buyButton.text.toString())
    assertEquals(getString(R.string.sell_label), chart.tradingContent.sellButton.text.toString())
    assertEquals(getString(R.string.buy_label), chart.tradingContent.buyButton.text.toString())
}

/**
 * In the old design, after take tour opened the bet tab: the customer taps through the tour's popup, whose words read
 * across its width, which ends the tour and leaves the window touchable; the bet tab then lists the stand-in's
 * positions, orders and alerts, each under its own tab (no empty-state block above the rows), and the alerts tab's
 * button opens the instrument search, where the customer finds an instrument, opens the alert editor on it and saves a
 * price alert, which the stand-in holds and the alerts tab lists.
 */
internal fun CosmosMainActivity.oldBetTab() {
    val broker = AppHost.server.broker()
    broker.pendingOrder(broker.real, "XAU/USD", 1.0, "LIMIT", 1500.0)
    broker.createAlert("EUR/USD")!!.apply { type = AlertTypeEnum.PRICE_REACH.ordinal(); value = LongDecimal.compose(1.3) }
    // The popup anchors on the tour list's third row; its message shows a swipe, then its second tap ends the tour.
    val popup = waitFor { shadowOf(application).latestPopupWindow?.takeIf { it.isShowing } }
    assertNotNull("the tour's popup did not show", popup)
    val tour = DataBindingUtil.getBinding<PositionsTourPopupBinding>(popup!!.contentView)!!
    // The tour's sample rows show through its overlay, each word at 4.5:1 on what is drawn behind it.
    val sample = allFragments().first { it is PositionsTourFragment }.requireView().withDescendants().filterIsInstance<RecyclerView>().first()
    val overlay = (DataBindingUtil.getBinding<BetListItemBinding>(sample.withDescendants().first { DataBindingUtil.getBinding<ViewDataBinding>(it) is BetListItemBinding })!!.cardView.foreground as ColorDrawable).color
    val drawn = Bitmap.createBitmap(sample.width, sample.height, Bitmap.Config.ARGB_8888).also { it.eraseColor(Color.WHITE); sample.draw(Canvas(it)) }
    val samples = sample.withDescendants().filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.toList()
    val ratios = samples.map { word ->
        val y = IntArray(2).also(word::getLocationInWindow)[1] - IntArray(2).also(sample::getLocationInWindow)[1] + word.height / 2
        ColorUtils.calculateContrast(ColorUtils.compositeColors(overlay, ColorUtils.compositeColors(word.currentTextColor, Color.WHITE)), drawn.getPixel(sample.width - 2, y))
    }
    assertTrue("the tour's sample rows under #${Integer.toHexString(overlay)} show ${samples.map { it.text }} at $ratios:1", samples.isNotEmpty() && Color.alpha(overlay) < 255 && ratios.all { it >= 4.5 })
    // The popup is wide enough for its words: each text's first line holds the text's first word whole.
    for (text in listOf(tour.titleView, tour.messageView, tour.buttonView)) {
        val word = text.text.split(' ').first()
        assertTrue("the tour popup breaks '$word' across its lines", waitFor { text.layout }!!.getLineEnd(0) >= word.length)
    }
    tour.messageView.tap()
    tour.messageView.tap()
    val bet = waitFor { allFragments().firstOrNull { it is BetFragment && it !is BetTourFragment && it.isResumed } }
    assertNotNull("the tour did not end", bet)
    assertEquals("the window stayed untouchable", 0, window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    val heading = showing(PositionsListFragment::class.java, "EUR/USD")
    assertNotNull("the positions tab shows no EUR/USD", heading)
    val positions = heading!!.row().parent as RecyclerView
    // Its position rows follow each other a divider apart (a few dp at most), not a screen apart.
    val rows = waitFor { positions.children.filter { DataBindingUtil.getBinding<ViewDataBinding>(it) is BetListItemBinding }.sortedBy { it.top }.toList().takeIf { it.size >= 2 } }
    val gaps = rows.orEmpty().zipWithNext { above, below -> below.top - above.bottom }
    assertTrue("the positions list's rows lie $gaps px apart", rows != null && gaps.all { it <= 4 * resources.displayMetrics.density })
    // The position row's icon takes a finger's tap as its swipe towards the row's start does: the close dialog opens,
    // whose cancel leaves the position open.
    val first = positions.children.first { DataBindingUtil.getBinding<ViewDataBinding>(it) is BetListItemBinding }
    DataBindingUtil.getBinding<BetListItemBinding>(first)!!.icon.tap()
    val list = allFragments().first { it is PositionsListFragment && it.isResumed }
    val close = waitFor { (list.childFragmentManager.findFragmentByTag("POSITION_CLOSE_DIALOG_TAG") as? PositionCloseDialog)?.view?.takeIf { it.isShown } }
    assertNotNull("the row's icon opened no close dialog", close)
    // Its words and field lie on its box, clear of the box's edge, not flush with the list's words beside it.
    val edge = Rect().also { (list.childFragmentManager.findFragmentByTag("POSITION_CLOSE_DIALOG_TAG") as PositionCloseDialog).dialog!!.window!!.decorView.background.getPadding(it) }.left
    val words = close!!.withDescendants().filter { it is TextView && it.isShown && it.text.isNotBlank() }
    assertTrue("the close dialog's words lie on its box's edge", words.all { IntArray(2).also(it::getLocationInWindow)[0] - edge >= 8 * it.resources.displayMetrics.density })
    DataBindingUtil.getBinding<PartialCloseConfirmationDialogBinding>(close)!!.titleView.tap()
    // A swipe of a EUR/USD position (its rows lie under the EUR/USD heading) towards the row's end opens the position's
    // modify screen; its save returns to the bet tab.
    positions.children.first { DataBindingUtil.getBinding<ViewDataBinding>(it) is BetListItemBinding }.swipe(0.1f, 0.5f, 0.9f, 0.5f)
    val modify = waitFor { allFragments().firstOrNull { it is ModifyPositionFragment && it.isResumed } }
    assertNotNull("the swipe opened no modify position screen", modify)
    // The customer turns the stop loss on, types a level below the long position's price and saves it.
    val screen = DataBindingUtil.getBinding<FragmentModifyPositionBinding>(modify!!.requireView())!!
    assertNotNull("the stop-loss switch stayed disabled", waitFor { screen.stopLossSection.protectionSwitch.takeIf { it.isEnabled && it.isShown } })
    screen.stopLossSection.protectionSwitch.tap()
    screen.stopLossSection.amountInput.type("1.07")
    // Save acts only once the stand-in has validated the typed level; the screen shows no sign of it, so the test waits
    // for the order editor's answer.
    waitFor { OrderEditorLO.getInstance((application as CosmosApplication).registry).takeIf { it.isUpToDate } }
    // Once the answer names the position, its sides show as the order form's do: the ask on buy, above the bid on sell.
    val (sell, buy) = listOf(screen.sellBuySection.sellButton, screen.sellBuySection.buyButton).map { it.text.toString().toDouble() }
    assertTrue("the modify screen's buy $buy is not above its sell $sell", buy > sell)
    // Its profit, once not zero, reads in a red for a loss, a green for a profit, at 4.5:1 at least on the colour behind it.
    val profit = waitFor { screen.profitText.takeIf { it.isShown && it.text.any { c -> c in '1'..'9' } } }!!.apply { assertProfitColour() }
    // While the screen stays open its profit moves with the stand-in's prices, as the bet tab's row does.
    val opened = profit.text.toString()
    assertNotNull("the modify screen's profit stayed at $opened while the prices moved", waitFor { profit.text.takeIf { it.toString() != opened } })
    // The submit button lies below the window: the customer's finger scrolls the screen up until it shows whole.
    val seen = Rect()
    repeat(4) {
        if (!screen.submitButton.getGlobalVisibleRect(seen) || seen.height() < screen.submitButton.height) screen.scrollView.swipe(0.5f, 0.8f, 0.5f, 0.2f)
    }
    screen.submitButton.tap()
    val position = waitFor { broker.positions.firstOrNull { it.symbol == "EUR/USD" && it.stopLoss == 1.07 } }
    assertNotNull("the stand-in holds no stop loss of 1.07 on EUR/USD", position)
    val back = waitFor { allFragments().firstOrNull { it is BetFragment && it.isResumed } }
    assertNotNull("the save did not return to the bet tab", back)
    val tabs = DataBindingUtil.getBinding<FragmentBetBinding>(back!!.requireView())!!.tabLayout
    tabs.getTabAt(1)!!.view.tap()
    assertNotNull("the orders tab shows no XAU/USD", showing(OrdersListFragment::class.java, "XAU/USD"))
    rowsOnly(OrdersListFragment::class.java)
    tabs.getTabAt(2)!!.view.tap()
    assertNotNull("the alerts tab shows no EUR/USD", showing(AlertsListFragment::class.java, "EUR/USD"))
    rowsOnly(AlertsListFragment::class.java)
    val alerts = allFragments().first { it is AlertsListFragment && it.isResumed }
    DataBindingUtil.getBinding<FragmentBetListBinding>(alerts.requireView())!!.button.tap()
    val search = waitFor { allFragments().firstOrNull { it is AlertsSearchFragment && it.isResumed } }
    assertNotNull("the alerts tab's button opened no instrument search", search)
    // "GBP" finds GBP/USD, whose row opens the alert editor.
    val query = DataBindingUtil.getBinding<FragmentBaseSearchBinding>(search!!.requireView())!!
    query.searchInput.type("GBP")
    val result = waitFor { query.resultsList.textView("GBP/USD", false)?.takeIf { it.isShown } }
    assertNotNull("the alert search shows no GBP/USD row", result)
    result!!.tap()
    val editor = waitFor { allFragments().firstOrNull { it is AlertEditorFragment && it.isResumed } }
    assertNotNull("the GBP/USD row opened no alert editor", editor)
    val form = DataBindingUtil.getBinding<FragmentAlertEditorBinding>(editor!!.requireView())!!
    // The editor shows GBP/USD's price; the customer types the price to be told of and saves.
    assertNotNull("the alert editor shows no GBP/USD price", waitFor { form.nameView.text.takeIf { it.isNotEmpty() } })
    form.valueReachesFields.enabledCheckBox.type("1.3")
    waitFor { form.saveButton.takeIf { it.isEnabled } }!!.tap()
    val done = getString(R.string.create_alert_successfully)
    val saved = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.textView(done) != null } }
    assertNotNull("saving showed no success message", saved)
    assertNotNull("the stand-in holds no GBP/USD alert at 1.3", broker.alerts.firstOrNull { it.symbol == "GBP/USD" && it.value == LongDecimal.compose(1.3) })
    // Closing the message leaves the editor for the bet tab, whose alerts tab lists the new alert.
    saved!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
    assertNotNull("the alerts tab shows no GBP/USD", showing(AlertsListFragment::class.java, "GBP/USD"))
    // The bottom bar's menu item returns to the menu that take tour came from.
    findViewById<View>(R.id.menuFragment).tap()
    assertNotNull("the bottom bar's menu item did not open the menu", waitFor { allFragments().firstOrNull { it is MenuFragment && it.isResumed } })
}

/** The colour drawn behind this view: its own background or its nearest parent's. */
internal fun View.colourBehind(): Int = generateSequence(this) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color }

/** This profit text reads in a red for a loss (a minus), a green for a profit, at 4.5:1 at least on the colour behind it. */
internal fun TextView.assertProfitColour() {
    val behind = colourBehind()
    val hue = FloatArray(3).also { Color.colorToHSV(currentTextColor, it) }[0]
    val ratio = ColorUtils.calculateContrast(currentTextColor, behind)
    assertTrue("the profit $text reads in #%06X (hue $hue) at $ratio:1".format(currentTextColor and 0xFFFFFF),
        (if (text.startsWith("-")) hue < 20 || hue > 340 else hue in 90f..150f) && ratio >= 4.5)
}
