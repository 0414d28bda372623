package ua.ralnorex.cosmos.ui.payment.crypto

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.ralmetro.android.databinding.FragmentCommonPaymentBinding
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.payment.wiretransfer.openCashierMethod
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J34: a crypto deposit offers the stand-in's networks and shows the wallet address the stand-in gives for it. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CryptoDepositTest {

    @Test
    fun cryptoDepositOffersNetworksAndShowsDepositAddress() {
        val (main, crypto) = openCashierMethod<CryptoPaymentFragment>("CRYPTO")
        val networks = AppHost.server.broker().cryptoNetworks
        val network = DataBindingUtil.getBinding<FragmentCommonPaymentBinding>(crypto.requireView())!!.paymentNetworkLayout.nameView
        assertNotNull("the first network is not offered", waitFor { network.takeIf { it.text.toString() == networks[0] } })
        assertEquals("the networks offered", networks, crypto.createViewModel().cryptoNetworks.value?.map { it.network })
        crypto.requireView().findViewById<EditText>(R.id.amount_input).setText("100")
        crypto.requireView().findViewById<View>(R.id.continue_button).performClick()
        val transfer = waitFor { (main.shownScreen() as? CryptoTransferFragment)?.takeIf { it.isResumed } }
        assertNotNull("no transfer screen followed the deposit", transfer)
        val address = AppHost.server.broker().cryptoDepositAddress
        assertNotNull("the deposit address and network are not shown", waitFor { transfer!!.requireView().texts().takeIf { address in it && networks[0] in it } })
    }
}
