package ua.ralnorex.cosmos.ui.instrument.trade

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BuySellHeaderBinding
import com.ralmetro.android.databinding.FragmentOrderBottomSheetBinding
import com.ralmetro.android.databinding.FragmentOrderSpanishRegulationBinding
import com.fenvetro.mobtr.api.Decimal
import standin.Broker
import ua.ralnorex.cosmos.data.order.OrderEditorManager
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewViewState
import ua.ralnorex.cosmos.ui.order.regulation.spanish.OrderSpanishRegulationFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.ui.instrument.details.buttonPrice
import ua.ralnorex.cosmos.ui.instrument.details.openInstrumentDetails
import ua.ralnorex.cosmos.ui.order.advanced.AdvancedOrderFragment
import ua.ralnorex.cosmos.ui.order.advanced.items.SLTPItem
import ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.OrderBottomDialog
import ua.ralnorex.cosmos.ui.portfolio.levelRow
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/** A trade button (R.id.primary_button: buy, R.id.secondary_button: sell) takes taps on its inner layout. */
internal fun View.tapTradeButton(id: Int = R.id.primary_button) = (findViewById<View>(id) as ViewGroup).getChildAt(0).performClick()

/** Types the order amount into the trade tab's quantity field, as the user does, scrolling the trade list down to it where it lies below the fold (as under the Insights and News tabs). */
internal fun Fragment.enterAmount(amount: String) {
    val list = requireView().withDescendants().filterIsInstance<RecyclerView>().first { it.id == R.id.recycler_view && it.isShown && it.height > 0 }
    var next = 0
    val field = waitFor { list.withDescendants().filterIsInstance<EditText>().firstOrNull { it.isShown } ?: null.also { list.scrollToPosition(next++) } }!!
    field.requestFocus()
    field.setText(amount)
    field.clearFocus()
    waitFor(5) { null }
}

/**
 * A market buy of the minimum amount, from the instrument's trade tab and its order ticket (whose summary shows the
 * market price) by its place_order button, opens a position at the stand-in; the advanced order places a limit order,
 * tells a limit price of 0 on its row and turns to a sell at a finger on its sell side; an amount under the instrument's
 * minimum or off its step shows the server's validation error and opens neither ticket nor position (one whose margin is above the free
 * margin opens the insufficient-funds sheet from the ticket: ResetDemoTest).
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as on a device: the advanced order's rows take their height, clear of its button
class OpenTradeTest {

    @Test
    fun buyOpensPosition() {
        val details = openInstrumentDetails("EUR/USD")
        val main = details.requireActivity() as FragmentActivity
        val minimum = AppHost.server.broker().instruments.getValue("EUR/USD").minQuantity
        waitFor { details.buttonPrice(R.id.primary_button) }
        details.enterAmount(minimum.toLong().toString())
        details.requireView().tapTradeButton()
        val ticket = waitFor { main.allFragments().firstOrNull { it is OrderBottomDialog && it.isResumed } }
        assertNotNull("buy opened ${main.allFragments().map { it.javaClass.simpleName }.last()}, not the order ticket", ticket)
        val sheet = DataBindingUtil.findBinding<FragmentOrderBottomSheetBinding>(ticket!!.requireView())!!
        // The ticket's summary ends with the market price that the server's validation gives.
        assertNotNull("the ticket's summary reads ${sheet.titleText.text}",
            waitFor { sheet.titleText.text.toString().substringAfterLast(' ').toDoubleOrNull()?.takeIf { it > 0 } })
        sheet.actionButton.tap() // the ticket's place_order button
        val position = waitFor { AppHost.server.broker().positions.firstOrNull() }
        assertNotNull("the stand-in opened no position", position)
        assertEquals("EUR/USD", position!!.symbol)
        assertEquals(minimum, position.quantity, 0.0)
    }

    @Test
    fun sellTicketShowsTheBid() {
        // The sell button's ticket sums its order up at the bid of the quote the ticket holds (prices move: the test
        // reads that quote from the ticket's editor, as the screen shows it in no other words) from its showing, and its
        // place_order button tapped at once places the sell: the stand-in is held meanwhile, so that its check of the
        // sell side comes after the tap, as on a slow line.
        val details = openInstrumentDetails("AAPL")
        waitFor { details.buttonPrice(R.id.secondary_button) }
        details.enterAmount("1")
        val broker = AppHost.server.broker()
        synchronized(broker) {
            details.requireView().tapTradeButton(R.id.secondary_button)
            val ticket = waitFor { details.requireActivity().allFragments().firstOrNull { it is OrderBottomDialog && it.isResumed } }!!
            val sheet = DataBindingUtil.findBinding<FragmentOrderBottomSheetBinding>(ticket.requireView())!!
            val editor = ((ticket.parentFragment as DialogControllerProvider).getDialogController("ORDER_BOTTOM_DIALOG_TAG")!!.viewState as OrderCreationPreviewViewState).getOrderEditorStateEditor() as OrderEditorManager
            val bidAsk = editor.quoteLive.value?.let { Decimal.toDouble(it.bid) to Decimal.toDouble(it.ask) }
            assertEquals("the sell ticket's summary reads ${sheet.titleText.text} with bid/ask $bidAsk",
                bidAsk?.first, sheet.titleText.text.toString().substringAfterLast(' ').toDoubleOrNull())
            sheet.actionButton.tap()
        }
        assertNotNull("the ticket placed no sell", waitFor { broker.positions.firstOrNull { it.symbol == "AAPL" && it.quantity < 0 } })
    }

    @Test
    fun guaranteedStopIsHeld() {
        // On an instrument with guaranteed stops the ticket shows the guaranteed stop's loss, and the order's position holds it.
        val index = openInstrumentDetails("US500")
        waitFor { index.buttonPrice(R.id.primary_button) }
        index.enterAmount("1")
        index.requireView().tapTradeButton()
        val gsl = DataBindingUtil.findBinding<FragmentOrderBottomSheetBinding>(waitFor { index.requireActivity().allFragments().firstOrNull { it is OrderBottomDialog && it.isResumed } }!!.requireView())!!
        assertNotNull("no guaranteed stop shown", waitFor { gsl.marginInfo.root.texts(shownOnly = true).firstOrNull { "50" in it } })
        gsl.buttonComponent.root.tap()
        val held = waitFor { AppHost.server.broker().positions.firstOrNull { it.symbol == "US500" } }!!
        assertTrue(held.guaranteed && held.stopLoss > 0)
    }

    /** Opens the advanced order from the GBP/USD ticket of 10000. */
    private fun openAdvancedOrder(): AdvancedOrderFragment {
        val details = openInstrumentDetails("GBP/USD")
        waitFor { details.buttonPrice(R.id.primary_button) }
        details.enterAmount("10000")
        details.requireView().tapTradeButton()
        val ticket = waitFor { details.requireActivity().allFragments().firstOrNull { it is OrderBottomDialog && it.isResumed } }!!
        val sheet = DataBindingUtil.findBinding<FragmentOrderBottomSheetBinding>(ticket.requireView())!!
        waitFor { sheet.titleText.text.toString().substringAfterLast(' ').toDoubleOrNull() }
        sheet.icon.tap()
        return waitFor { details.requireActivity().shown<AdvancedOrderFragment>() }!!
    }

    /** Opens the advanced order, ticks its limit row and types the price over the market price. */
    private fun typeLimitPrice(price: String): AdvancedOrderFragment {
        val editor = openAdvancedOrder()
        val limit = { levelRow(editor, SLTPItem.SLTPType.LIMIT).binding }
        limit().enabledCheckBox.tap()
        // The ticked row shows the market price once the server has checked the limit order; the customer types over it.
        waitFor { limit().editTextPlusMinusV2Binding.valueInput.takeIf { it.isShown && (it.text.toString().toDoubleOrNull() ?: 0.0) > 0 } }!!.type(price)
        return editor
    }

    @Test
    fun limitOrderFromAdvancedOrder() {
        // The ticket's icon opens the advanced order; with its limit row ticked and a price typed, its button places a
        // pending order at that price for the amount typed on the trade tab (the Portfolio tab's orders page cancels such
        // an order, the order history lists it).
        val editor = typeLimitPrice("1.25000")
        waitFor(3) { null }
        editor.binding.buttonComponent.root.tap()
        val order = waitFor { AppHost.server.broker().orders.firstOrNull { it.symbol == "GBP/USD" } }
        assertNotNull("the stand-in holds no pending order", order)
        assertEquals("LIMIT 1.25 10000.0", "${order!!.type} ${order.price} ${order.quantity}")
    }

    @Test
    fun sellSideSwitchesAdvancedOrder() {
        // A finger on the advanced order's sell price switches its order to a sell, which its button opens.
        val editor = openAdvancedOrder()
        val header = waitFor { editor.binding.list.withDescendants().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? BuySellHeaderBinding } }!!
        waitFor { header.footerText.takeIf { it.text.isNotEmpty() } }!!.tap()
        assertNotNull("the sell side was not chosen", waitFor { header.footerLayout.takeIf { it.isSelected } })
        // The button acts once the stand-in has checked the sell, of which the screen shows no sign: the test waits for it.
        waitFor { OrderEditorLO.getInstance((editor.requireActivity().application as CosmosApplication).registry).takeIf { it.isUpToDate } }
        editor.binding.buttonComponent.root.tap()
        val position = waitFor { AppHost.server.broker().positions.firstOrNull { it.symbol == "GBP/USD" } }
        assertTrue("the advanced order opened no sell but $position", position != null && position.quantity < 0)
    }

    @Test
    fun limitPriceOfZeroIsTold() {
        // A limit price that cannot be had is told on the limit row (the server's price error), as a wrong-side
        // take-profit is on its own; the button places nothing.
        val editor = typeLimitPrice("0")
        assertNotNull("no error on the limit row",
            waitFor { levelRow(editor, SLTPItem.SLTPType.LIMIT).binding.unitText.takeIf { it.isShown && it.text.isNotEmpty() } })
        editor.binding.buttonComponent.root.tap()
        waitFor(5) { null }
        assertTrue("the stand-in holds a pending order", AppHost.server.broker().orders.none { it.symbol == "GBP/USD" })
    }

    @Test
    fun buyBelowMinimumIsRefused() {
        val details = openInstrumentDetails("EUR/USD")
        val main = details.requireActivity() as FragmentActivity
        val broker = AppHost.server.broker()
        val minimum = broker.instruments.getValue("EUR/USD").minQuantity
        val opened = broker.positions.size
        waitFor { details.buttonPrice(R.id.primary_button) }
        details.enterAmount((minimum * 0.4).toLong().toString())
        assertNotNull("no minimum-size error shown: ${details.requireView().texts()}",
            waitFor { details.requireView().texts().firstOrNull { it.endsWith("min_order_size") } })
        details.requireView().tapTradeButton()
        waitFor(5) { null }
        assertTrue("the order ticket opened", main.allFragments().none { it is OrderBottomDialog })
        assertEquals("a position opened", opened, broker.positions.size)
        // 1700 is no whole number of the minimum's steps, by which a position's close dialog closes it: refused too.
        details.enterAmount((minimum * 1.7).toLong().toString())
        assertNotNull("no step error shown: ${details.requireView().texts()}",
            waitFor { details.requireView().texts().firstOrNull { it.endsWith("min_order_size_increment") } })
        details.requireView().tapTradeButton()
        waitFor(5) { null }
        assertEquals("a position opened", opened, broker.positions.size)
    }

    @Test
    fun riskWarningIsSignedBeforeTheOrder() {
        // For the stand-in's second customer, who must sign the risk warning: the buy opens it; signed, the order goes on.
        val details = openInstrumentDetails("EUR/USD", Broker.SIGNER_EMAIL, Broker.SIGNER_PASSWORD)
        val main = details.requireActivity() as FragmentActivity
        waitFor { details.buttonPrice(R.id.primary_button) }
        details.enterAmount("1000")
        details.requireView().tapTradeButton()
        val warning = waitFor { main.shown<OrderSpanishRegulationFragment>() }
        assertNotNull("the buy opened ${main.allFragments().map { it.javaClass.simpleName }.last()}, not the risk warning", warning)
        val form = DataBindingUtil.findBinding<FragmentOrderSpanishRegulationBinding>(warning!!.requireView())!!
        assertTrue("the logo shows nothing", form.logoImage.isShown && form.logoImage.width > 0 && form.logoImage.height > 0)
        form.commentEditText.type(menuLabel(R.string.order_spanish_regulation_confirmation_phrase))
        form.cancelButton.tap() // the screen's confirm button (its label is order_spanish_regulation_confirm)
        val signer = AppHost.server.broker().customer(Broker.SIGNER_EMAIL)!!
        val ticket = waitFor { main.allFragments().firstOrNull { it is OrderBottomDialog && it.isResumed } }
        assertEquals(false, signer.signatureRequired)
        val sheet = DataBindingUtil.findBinding<FragmentOrderBottomSheetBinding>(ticket!!.requireView())!!
        waitFor { sheet.titleText.text.toString().substringAfterLast(' ').toDoubleOrNull()?.takeIf { it > 0 } }
        // The ticket sends its order only once the server has checked it (the editor is up to date), which after the
        // warning's signature follows the ticket's showing by a moment (on a loaded machine, by more): a user's tap comes later.
        val editor = ((ticket.parentFragment as DialogControllerProvider).getDialogController("ORDER_BOTTOM_DIALOG_TAG")!!.viewState as OrderCreationPreviewViewState).getOrderEditorStateEditor()
        assertNotNull("the ticket's order was not checked", waitFor(60) { editor.takeIf { it.isValid() } })
        sheet.buttonComponent.root.tap()
        assertNotNull("the stand-in opened no position", waitFor { AppHost.server.broker().positions.firstOrNull { it.accountId == AppHost.server.broker().signUps[signer]!!.id } })
    }
}
