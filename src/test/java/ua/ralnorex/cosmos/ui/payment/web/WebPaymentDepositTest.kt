package ua.ralnorex.cosmos.ui.payment.web

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentCommonPaymentBinding
import com.ralmetro.android.databinding.FragmentPaymentProviderListBinding
import com.ralmetro.android.databinding.FragmentRetentionDepositDialogBinding
import com.ralmetro.android.databinding.FragmentSafechargeWebviewBinding
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.payment.DepositRetentionDialogFragment
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.payment.method.PaymentProviderDialogFragment
import ua.ralnorex.cosmos.ui.payment.wiretransfer.PaymentWireTransferFragment
import ua.ralnorex.cosmos.ui.payment.wiretransfer.openCashierMethod
import ua.ralnorex.cosmos.ui.payment.wiretransfer.tapWhenEnabled
import ua.ralnorex.cosmos.ui.payment.wiretransfer.typeAmount
import ua.ralnorex.cosmos.ui.web.safecharge.DepositSafechargeWebFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** Asks for [page] as a browser does, which takes a name under localhost as this machine; redirects are not followed. */
fun browse(page: String): HttpURLConnection {
    val url = URL(page)
    val at = if (url.host.endsWith(".localhost")) URL(url.protocol, "localhost", url.port, url.file) else url
    return (at.openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
}

/** Switches the cashier's method [screen] to the stand-in's web payment method in the method picker and sends [amount] from it. */
fun FragmentActivity.sendThroughWebPayment(screen: BasePaymentFragment<*, *>, amount: String) {
    screen.providerBinding.root.tap()
    val picker = waitFor { screen.childFragmentManager.fragments.firstOrNull { it is PaymentProviderDialogFragment && it.isResumed } as PaymentProviderDialogFragment? }
    assertNotNull("the method picker did not open", picker)
    val name = AppHost.server.broker().paymentMethod("WEB_PAY").name
    val list = DataBindingUtil.getBinding<FragmentPaymentProviderListBinding>(picker!!.requireView())!!.providersList
    val row = waitFor { list.textView(name) ?: null.also { list.scrollBy(0, 200) } }
    assertNotNull("the picker does not list $name", row)
    row!!.row().tap()
    val web = waitFor { shown<WebPaymentFragment>() }
    assertNotNull("the web payment screen did not follow the choice", web)
    val form = DataBindingUtil.getBinding<FragmentCommonPaymentBinding>(web!!.requireView())!!
    web.typeAmount(amount)
    form.loadingButtonLayout.button.tapWhenEnabled()
}

/** Opens the cashier, switches to the stand-in's web payment method in the method picker and deposits [amount]; returns the payment page screen. */
fun depositThroughWebPage(amount: String): Pair<FragmentActivity, DepositSafechargeWebFragment> {
    val (main, wire) = openCashierMethod<PaymentWireTransferFragment>("WIRE_TRANSFER")
    main.sendThroughWebPayment(wire, amount)
    val page = waitFor { (main.shownScreen() as? DepositSafechargeWebFragment)?.takeIf { it.isResumed } }
    assertNotNull("the payment page did not open", page)
    return main to page!!
}

/** A deposit through a web payment provider opens the provider's page at the address the stand-in gives, with its chat and close buttons told apart; close leaves it. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WebPaymentDepositTest {

    @Test
    fun webDepositOpensProviderPage() {
        val (main, page) = depositThroughWebPage("100")
        val deposit = AppHost.server.broker().deposits.last()
        assertEquals(100.0, deposit.amount, 0.0)
        assertEquals(AppHost.server.depositPageUrl(deposit.id) + "#scanQR_scanCard", shadowOf(page.webView).lastLoadedUrl)
        // The page's chat and close buttons sit side by side in its header, each a finger's size, told apart by its word
        // and colour; a finger on close asks before leaving (the retention sheet), and its leave word closes the page.
        val buttons = DataBindingUtil.getBinding<FragmentSafechargeWebviewBinding>(page.requireView())!!.run { listOf(backButton, closeButton) }
        val size = 48 * page.resources.displayMetrics.density
        val spots = buttons.map { b -> IntArray(2).also { b.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + b.width, it[1] + b.height) } }
        assertTrue("the buttons are not two finger-sized controls side by side: $spots", buttons.all { it.isShown && it.drawable != null &&
            it.width in size.toInt()..(2 * size).toInt() && it.height in size.toInt()..(2 * size).toInt() } &&
            spots[0].top == spots[1].top && !Rect.intersects(spots[0], spots[1]))
        val colours = buttons.map { b -> Bitmap.createBitmap(b.width, b.height, Bitmap.Config.ARGB_8888).also { b.draw(Canvas(it)) }.getPixel(b.width / 2, b.height / 2) }
        assertTrue("the buttons are not told apart: ${buttons.map { it.contentDescription }}, ${colours.map(Integer::toHexString)}",
            buttons.all { !it.contentDescription.isNullOrBlank() } && buttons[0].contentDescription != buttons[1].contentDescription &&
            listOf(16, 8, 0).sumOf { abs((colours[0] shr it and 255) - (colours[1] shr it and 255)) } > 150)
        buttons[1].tap()
        val sheet = waitFor { page.childFragmentManager.fragments.firstOrNull { it is DepositRetentionDialogFragment && it.isResumed } }
        assertNotNull("close did not ask before leaving", sheet)
        DataBindingUtil.getBinding<FragmentRetentionDepositDialogBinding>(sheet!!.requireView())!!.sixthText.tap()
        assertNotNull("the page did not close", waitFor { main.shownScreen().takeIf { it !is DepositSafechargeWebFragment && it?.isResumed == true } })
    }
}
