package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralmetro.android.R
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.databinding.AccountInfoItemBinding
import com.ralmetro.android.databinding.ExpandableToolbarBinding
import com.ralmetro.android.databinding.FragmentHomeOldBinding
import com.ralmetro.android.databinding.FragmentOrderTabsBinding
import com.ralmetro.android.databinding.FragmentTimezoneSettingsBinding
import com.ralmetro.android.databinding.InstrumentItemBinding
import com.ralmetro.android.databinding.ItemListSelectionOptionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.util.Locale
import kotlin.math.abs
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalChooseMethodFragment
import com.fenvetro.dxmobile.cosmos.position.history.PositionHistoryFragment
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.ralnorex.cosmos.ui.favourites.oldwatchlist.OldWatchlistFragment
import ua.ralnorex.cosmos.ui.menu.customer.CustomerInfoFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyFragment
import ua.gartevan.cosmos.ui.home.OldHomeFragment
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar
import ua.gartevan.cosmos.ui.menu.ChartSettingsFragment
import ua.gartevan.cosmos.ui.menu.MenuFragment
import ua.gartevan.cosmos.ui.search.SearchFragment
import ua.gartevan.cosmos.ui.order.create.OrderFragment
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsFragment
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListFragment
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.ralnorex.cosmos.ui.listselection.ListSelectionDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** The option rows of the shown list-selection dialog. */
internal fun FragmentActivity.options(): List<ItemListSelectionOptionBinding>? =
    allFragments().filterIsInstance<ListSelectionDialogFragment>().firstOrNull { it.isResumed }?.requireView()
        ?.let { generateSequence(listOf(it)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
        ?.filterIsInstance<RecyclerView>()?.firstOrNull()
        ?.let { list -> (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ItemListSelectionOptionBinding } }
        ?.takeIf { it.isNotEmpty() }

/** Taps the old menu's row titled by this string resource (a parent row, or a child of an opened one), scrolled to from the top. */
internal fun CosmosMainActivity.tapMenuRow(title: Int) {
    val list = waitFor { shown<MenuFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.jl)
    val whole = { v: View -> Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height } }
    list.scrollToPosition(0)
    waitFor { list.textView(menuLabel(title))?.takeIf(whole) ?: null.also { list.scrollBy(0, 200) } }!!.tap()
}

/**
 * In the old design: the customer picks Old Design on the log-in form and logs in; the old main screen lists the
 * instruments with the stand-in's prices, a row opens its chart screen, Buy opens the order screen whose order the
 * stand-in opens, the bottom items open their screens, and the menu opens the time-zone settings (a zone is picked and
 * saved, the row's info mark opening its tip) and its other rows.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimeZoneSettingsTest {

    @Test
    fun oldDesignMainScreenAndTimeZone() {
        val main = oldDesignLogIn()
        main.campaignPopup()
        // The home list shows the stand-in's instruments and prices.
        val bid = AppHost.server.broker().instruments.getValue("EUR/USD").bid
        val name = waitFor { main.shown<InstrumentListFragment>()?.view?.textView("EUR/USD") }
        assertNotNull("the home list shows no EUR/USD row", name)
        val row = DataBindingUtil.getBinding<InstrumentItemBinding>(name!!.row())!!
        assertEquals("the row's sell price is not the stand-in's", bid, row.secondLabelView.text.toString().toDouble(), bid * 0.01)
        // The tab after the first one is the watchlist; the first tab then shows its list again.
        val tabs = DataBindingUtil.getBinding<FragmentHomeOldBinding>(main.shown<OldHomeFragment>()!!.requireView())!!.tabLayout
        tabs.getTabAt(1)!!.view.tap()
        assertNotNull("the Favorites tab opened no watchlist", waitFor { main.shown<OldWatchlistFragment>() })
        tabs.getTabAt(0)!!.view.tap()
        waitFor { main.shown<InstrumentListFragment>()?.view?.textView("EUR/USD")?.takeIf { it.isShown } }!!.tap()
        val chart = waitFor { main.shown<InstrumentDetailsFragment>() }
        assertNotNull("the row opened no chart screen", chart)
        main.chartButtons()
        main.oldChartPriceType()
        // The chart screen names the account's type: the stand-in's accounts trade CFDs.
        assertNotNull("the chart screen names no account type", waitFor { chart!!.requireView().textView(menuLabel(R.string.PF))?.takeIf { it.isShown } })
        main.oldFreshChartBuy()
        // The chart screen's up arrow leads back to the list, whose Buy opens the order screen.
        chart!!.requireView().findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
        val buy = waitFor { main.shown<InstrumentListFragment>()?.view?.textView("EUR/USD")?.row() }!!
        DataBindingUtil.getBinding<InstrumentItemBinding>(buy)!!.badgeContainer.tap()
        val order = waitFor { main.shown<OrderFragment>() }
        assertNotNull("Buy opened no order screen", order)
        val ticket = DataBindingUtil.getBinding<FragmentOrderTabsBinding>(order!!.requireView())!!.orderBinding
        val broker = AppHost.server.broker()
        val opened = broker.positions.size
        waitFor { ticket.quantitySection.quantityInput.takeIf { it.isShown } }!!.type(broker.instruments.getValue("EUR/USD").minQuantity.toLong().toString())
        // The place-order button lies below the form: scrolled to, it is tapped once the server has checked the amount.
        waitFor { get(OrderDataManager::class.java).getEditorModel()?.isOrderDataValid?.takeIf { it } }
        ticket.submitButton.requestRectangleOnScreen(Rect(0, 0, ticket.submitButton.width, ticket.submitButton.height), true)
        ticket.submitButton.tap()
        val position = waitFor { broker.positions.takeIf { it.size > opened }?.last() }
        assertNotNull("the stand-in opened no position", position)
        assertEquals("EUR/USD", position!!.symbol)
        // The order screen closes; each bottom item opens its screen, the last one the menu.
        assertNotNull("the order screen did not close", waitFor { main.shown<OldHomeFragment>() })
        main.oldOrderChartSearch()
        val bar = main.window.decorView.withDescendants().filterIsInstance<BottomNavigationView>().single()
        for ((item, screen) in listOf(R.id.Tp to BetProxyFragment::class.java, R.id.Bt to SearchFragment::class.java, R.id.fc to OldHomeFragment::class.java, R.id.menuFragment to MenuFragment::class.java)) {
            bar.findViewById<View>(item).tap()
            assertNotNull("the bottom item did not open ${screen.simpleName}", waitFor { main.allFragments().firstOrNull { screen.isInstance(it) && it.isResumed } })
        }
        // The account settings open the time-zone settings, where another zone is picked and saved.
        main.tapMenuRow(R.string.BH)
        main.tapMenuRow(R.string.iI)
        val settings = startedActivity(main) as FragmentActivity
        val screen = waitFor { settings.shown<TimeZoneSettingsFragment>() }
        assertNotNull("the time-zone settings did not open", screen)
        val binding = DataBindingUtil.getBinding<FragmentTimezoneSettingsBinding>(screen!!.requireView())!!
        waitFor { binding.model }
        assertEquals("the Save button shows no word", settings.getString(R.string.timezone_settings_button), binding.loadingButton.subtitle.takeIf { it.isShown }?.text?.toString())
        // The row's info mark shows, and a finger on it opens the row's tip, whose arrow points at the mark.
        val mark = binding.iconEnd
        assertTrue("the row's info mark shows no picture (${mark.width}x${mark.height} px)", mark.isShown && mark.drawable != null && mark.width > 0 && mark.height > 0)
        mark.tap()
        val tip = waitFor { shadowOf(settings.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.takeIf { it.textView(menuLabel(R.string.yT)) != null } }
        assertNotNull("the info mark opened no tip", tip)
        val arrow = tip!!.withDescendants().filterIsInstance<ImageView>().single { it.isShown }
        val at = IntArray(2).also(arrow::getLocationInWindow)[0] + (tip.rootView.layoutParams as WindowManager.LayoutParams).x + arrow.width / 2
        val markAt = IntArray(2).also(mark::getLocationInWindow)[0] + mark.width / 2
        assertTrue("the tip's arrow at x $at points away from the info mark at x $markAt", abs(at - markAt) < mark.drawable.intrinsicWidth / 4)
        // The Save button's word reads at 4.5:1 on the fill drawn behind it, disabled and enabled, and the two fills
        // differ.
        val save = binding.loadingButton.button
        val drawn = { Bitmap.createBitmap(save.width, save.height, Bitmap.Config.ARGB_8888).also { save.draw(Canvas(it)) }.getPixel(save.width / 8, save.height / 2) }
        val disabled = drawn()
        assertTrue("the disabled Save word reads at ${ColorUtils.calculateContrast(binding.loadingButton.subtitle.currentTextColor, disabled)}:1 on #${Integer.toHexString(disabled)}",
            !save.isEnabled && ColorUtils.calculateContrast(binding.loadingButton.subtitle.currentTextColor, disabled) >= 4.5)
        binding.rootLayout.tap()
        // The first option is the device's own zone; take the last one that is not chosen yet.
        val option = waitFor { settings.options()?.lastOrNull { it.option?.isSelected == false } }
        assertNotNull("no other time zone is offered", option)
        val zone = option!!.option!!
        option.root.tap()
        waitFor { binding.model?.takeIf { it.buttonEnabled } }
        val enabled = waitFor { drawn().takeIf { save.isEnabled } }!!
        assertTrue("the enabled Save word reads at ${ColorUtils.calculateContrast(binding.loadingButton.subtitle.currentTextColor, enabled)}:1 on #${Integer.toHexString(enabled)} (disabled #${Integer.toHexString(disabled)})",
            enabled != disabled && ColorUtils.calculateContrast(binding.loadingButton.subtitle.currentTextColor, enabled) >= 4.5)
        binding.loadingButton.button.tap()
        val app = main.application as CosmosApplication
        assertNotNull("the time zone was not stored", waitFor {
            DataHolderHelper.getOrCreateTimeZonesDataHolder(app).currentTimeZone.zoneId?.takeIf { it.equals(zone.id, true) }
        })
        assertEquals(zone.title, waitFor { binding.titleText.text?.toString()?.takeIf { it == zone.title && binding.model?.buttonEnabled == false } })
        // Customer information and chart settings open in the main screen; their up arrows return to the menu.
        main.tapMenuRow(R.string.LH)
        val customer = waitFor { main.shown<CustomerInfoFragment>() }
        assertNotNull("customer information did not open", customer)
        customer!!.requireView().findViewById<Toolbar>(R.id.jE).tapUpArrow()
        assertNotNull("customer information's up arrow did not return to the menu", waitFor { main.shown<MenuFragment>() })
        main.tapMenuRow(R.string.GH)
        val chartSettings = waitFor { main.shown<ChartSettingsFragment>() }
        assertNotNull("chart settings did not open", chartSettings)
        chartSettings!!.requireView().findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
        assertNotNull("chart settings' up arrow did not return to the menu", waitFor { main.shown<MenuFragment>() })
        main.oldFeeds()
        main.oldCommentary()
        // Support's legal documents open their links.
        main.legalDocuments()
        // Position history and withdrawal open their screens.
        main.tapMenuRow(R.string.IH)
        val history = startedActivity(main) as FragmentActivity
        assertNotNull("position history did not open", waitFor { history.shown<PositionHistoryFragment>() })
        main.tapMenuRow(R.string.pI)
        val withdrawal = startedActivity(main) as FragmentActivity
        assertNotNull("withdrawal did not open", waitFor { withdrawal.shown<WithdrawalChooseMethodFragment>() })
        withdrawal.oldWithdrawalWithDeposit()
        withdrawal.oldWithdrawalMethods()
        // Support's take tour leads to the bet tab.
        main.tapMenuRow(R.string.UV)
        assertNotNull("take tour did not open the bet tab", waitFor { main.shown<BetProxyFragment>() })
        main.oldBetTab()
        main.oldBetCurrentPrice()
        main.oldOrderSellAtBid()
        main.oldLimitOrder()
        main.oldMenuAndLogOut()
    }
}
