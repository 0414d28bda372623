/*
 * Opens the cashier's crypto method and checks its network row against the broker's
 * cryptoNetworks: the row first shows entry 0, the view model offers the whole list in order, and
 * picking entry 1 in the picker replaces it. It then checks the row's layout, types 100 and
 * continues; the transfer screen must show the broker's deposit address with entry 1. Every step
 * reads that one list, so it needs at least two entries.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import android.view.View
import androidx.databinding.DataBindingUtil
import com.ralmetro.android.databinding.FragmentCommonPaymentBinding
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.payment.wiretransfer.openCashierMethod
import ua.ralnorex.cosmos.ui.payment.wiretransfer.tapWhenEnabled
import ua.ralnorex.cosmos.ui.payment.wiretransfer.typeAmount
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** A crypto deposit offers the stand-in's networks and shows the wallet address the stand-in gives for it. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CryptoDepositTest {

    @Test
    fun cryptoDepositOffersNetworksAndShowsDepositAddress() {
        val (main, crypto) = openCashierMethod<CryptoPaymentFragment>("CRYPTO")
        val networks = AppHost.server.broker().cryptoNetworks
        val networkRow = DataBindingUtil.getBinding<FragmentCommonPaymentBinding>(crypto.requireView())!!.paymentNetworkLayout
        val network = networkRow.detailView
        // takeIf turns a mismatch into null, so the wait goes on until the row shows the first
        // network.
        assertNotNull("the first network is not offered", waitFor { network.takeIf { it.text.toString() == networks[0] } })
        // List equality: same networks in the same order, not just the same set.
        assertEquals("the networks offered", networks, crypto.createViewModel().cryptoNetworks.value?.map { it.network })
        // The customer picks the second network in the network picker.
        network.tap()
        val picker = waitFor { crypto.childFragmentManager.fragments.firstOrNull { it is PaymentSelectNetworkDialogFragment && it.isResumed } }
        assertNotNull("the network picker did not open", picker)
        // The picker's view may not exist yet, and a null view keeps the wait going; the row is
        // found by its text.
        val row = waitFor { picker!!.view?.textView(networks[1]) }
        assertNotNull("the picker does not offer ${networks[1]}", row)
        row!!.tap()
        assertNotNull("the picked network is not shown", waitFor { network.takeIf { it.text.toString() == networks[1] } })
        // The row shows its title and, beside it, the picked network: both shown, neither over the other.
        val title = networkRow.nameView
        assertEquals("the network row's title", "payment_network_title", title.text.toString())
        val (t, n) = listOf(title, network).map { v -> IntArray(2).also { v.getLocationOnScreen(it) } }
        // The title's right edge must not pass the network's left edge, and their vertical spans
        // must overlap: a title at y 100, 40 high, and a network at y 110, 30 high give 100 < 140
        // and 110 < 140, one line.
        assertTrue("the title (${title.width}x${title.height} at ${t.toList()}) and the network (${network.width}x${network.height} at ${n.toList()}) are not both shown side by side",
            title.isShown && network.isShown && title.width > 0 && network.width > 0 && title.height > 0 && network.height > 0 &&
                t[0] + title.width <= n[0] && t[1] < n[1] + network.height && n[1] < t[1] + title.height)
        crypto.typeAmount("100")
        crypto.requireView().findViewById<View>(R.id.continue_button).tapWhenEnabled()
        val transfer = waitFor { (main.shownScreen() as? CryptoTransferFragment)?.takeIf { it.isResumed } }
        assertNotNull("no transfer screen followed the deposit", transfer)
        val address = AppHost.server.broker().cryptoDepositAddress
        // The texts must contain the network picked, not the first one.
        assertNotNull("the deposit address and picked network are not shown", waitFor { transfer!!.requireView().texts().takeIf { address in it && networks[1] in it } })
    }
}
