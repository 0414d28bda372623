package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ralmetro.android.databinding.FragmentUploadTransferReceiptBinding
import java.io.File
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** Opens the cashier from the account menu for a customer who never deposited and whose broker recommends [methodId] (listed first). */
inline fun <reified T : Fragment> openCashierMethod(methodId: String): Pair<FragmentActivity, T> {
    with(AppHost.server.broker().paymentMethods) { add(0, removeAt(indexOfFirst { it.id == methodId })) }
    AppHost.server.broker().deposits.clear()
    val main = logIn() as FragmentActivity
    main.findViewById<View>(R.id.Tl).performClick()
    val menu = waitFor { (main.shownScreen() as? AccountFragment)?.takeIf { it.isResumed } }!!
    menu.handle(OpenDeposit())
    val screen = waitFor { (main.shownScreen() as? T)?.takeIf { it.isResumed } }
    assertNotNull("the cashier did not open the ${T::class.simpleName}", screen)
    return main to screen!!
}

/** J35: a wire-transfer deposit shows the stand-in's bank details and uploads a transfer receipt to it. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WireTransferDepositTest {

    @Test
    fun wireDepositShowsBankDetailsAndUploadsReceipt() {
        val (main, wire) = openCashierMethod<PaymentWireTransferFragment>("WIRE_TRANSFER")
        wire.requireView().findViewById<EditText>(R.id.amount_input).setText("500")
        wire.requireView().findViewById<View>(R.id.continue_button).performClick()
        val info = waitFor { (main.shownScreen() as? WireTransferInformationFragment)?.takeIf { it.isResumed } }
        assertNotNull("no wire details followed the deposit", info)
        val bank = AppHost.server.broker().bankAccount
        assertNotNull("bank details not shown", waitFor { info!!.requireView().texts().takeIf { bank.values.all(it::contains) } })
        // "I have transferred": a first wire transfer goes on to the proof-of-transfer step.
        info!!.requireView().findViewById<View>(R.id.button).performClick()
        val identity = waitFor { (main.shownScreen() as? WireTransferIdentityFragment)?.takeIf { it.isResumed } }!!
        val receipt = File(main.cacheDir, "receipt.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        identity.handleSelectedUri(Uri.fromFile(receipt)) // the gallery's answer
        val upload = waitFor { (main.shownScreen() as? UploadTransferReceiptFragment)?.takeIf { it.isResumed } }!!
        val documents = AppHost.server.broker().documents.size
        DataBindingUtil.getBinding<FragmentUploadTransferReceiptBinding>(upload.requireView())!!.tvBaseAmount.performClick()
        assertNotNull("the receipt did not reach the stand-in", waitFor { AppHost.server.broker().documents.takeIf { it.size > documents } })
    }
}
