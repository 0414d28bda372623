package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ralmetro.android.databinding.BottomSheetUploadSelectorBinding
import com.ralmetro.android.databinding.FragmentUploadTransferReceiptBinding
import com.ralmetro.android.databinding.FragmentWireTransferIdentityBinding
import java.io.File
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.view.WindowManagerGlobal
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.UploadBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import org.robolectric.util.ReflectionHelpers
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** Opens the cashier from the account menu for a customer who never deposited and whose broker recommends [methodId] (listed first). */
inline fun <reified T : Fragment> openCashierMethod(methodId: String): Pair<FragmentActivity, T> {
    with(AppHost.server.broker().paymentMethods) { add(0, removeAt(indexOfFirst { it.id == methodId })) }
    AppHost.server.broker().deposits.clear()
    val main = logIn() as FragmentActivity
    main.tapAccountMenuRow(R.string.es) // the account menu's deposit row
    val screen = waitFor { (main.shownScreen() as? T)?.takeIf { it.isResumed } }
    assertNotNull("the cashier did not open the ${T::class.simpleName}", screen)
    return main to screen!!
}

/** Types [amount] into the method screen's amount field once its limits have loaded (the amount is checked against them as it is typed). */
fun BasePaymentFragment<*, *>.typeAmount(amount: String) {
    val model = createViewModel()
    assertNotNull("the method's limits did not load", waitFor { model.methodDetail.value?.takeIf { model.selectedCurrencyItem.value != null } })
    amountBinding.amountInput.type(amount)
}

/** A finger's tap on a button once the screen offers it (enabled); the screen binds its button's state on the next frame. */
fun View.tapWhenEnabled() {
    assertNotNull("$this is not offered", waitFor { takeIf { it.isEnabled } })
    tap()
}

/** A wire-transfer deposit shows the stand-in's bank details and uploads a transfer receipt to it; amounts out of the method's limits are refused. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WireTransferDepositTest {

    @Test
    fun wireDepositShowsBankDetailsAndUploadsReceipt() {
        val (main, wire) = openCashierMethod<PaymentWireTransferFragment>("WIRE_TRANSFER")
        wire.typeAmount("500")
        wire.requireView().findViewById<View>(R.id.continue_button).tapWhenEnabled()
        val info = waitFor { (main.shownScreen() as? WireTransferInformationFragment)?.takeIf { it.isResumed } }
        assertNotNull("no wire details followed the deposit", info)
        val bank = AppHost.server.broker().bankAccount
        assertNotNull("bank details not shown", waitFor { info!!.requireView().texts().takeIf { bank.values.all(it::contains) } })
        // "I have transferred": a first wire transfer goes on to the proof-of-transfer step.
        info!!.requireView().findViewById<View>(R.id.button).tapWhenEnabled()
        val identity = waitFor { (main.shownScreen() as? WireTransferIdentityFragment)?.takeIf { it.isResumed } }!!
        val receipt = File(main.cacheDir, "receipt.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The upload link's sheet offers its rows (camera, gallery, file) each a finger's 48 dp high at least.
        DataBindingUtil.getBinding<FragmentWireTransferIdentityBinding>(identity.requireView())!!.textViewFifth.tap()
        val sheet = DataBindingUtil.getBinding<BottomSheetUploadSelectorBinding>(waitFor { main.allFragments().firstOrNull { it is UploadBottomDialog }?.view }!!)!!
        val rows = listOf(sheet.submitButton, sheet.subtitleView, sheet.titleView).filter { it.isShown }
        assertTrue("the upload sheet's rows are ${rows.map { it.height }} px high", rows.size >= 2 && rows.all { it.height >= 48 * main.resources.displayMetrics.density })
        sheet.subtitleView.tap()
        identity.handleSelectedUri(Uri.fromFile(receipt)) // the gallery's answer
        val upload = waitFor { (main.shownScreen() as? UploadTransferReceiptFragment)?.takeIf { it.isResumed } }!!
        val documents = AppHost.server.broker().documents.size
        DataBindingUtil.getBinding<FragmentUploadTransferReceiptBinding>(upload.requireView())!!.tvBaseAmount.performClick()
        assertNotNull("the receipt did not reach the stand-in", waitFor { AppHost.server.broker().documents.takeIf { it.size > documents } })
    }

    @Test
    fun amountsOutOfLimitsAreRefused() {
        val (main, wire) = openCashierMethod<PaymentWireTransferFragment>("WIRE_TRANSFER")
        val broker = AppHost.server.broker()
        val method = broker.paymentMethod("WIRE_TRANSFER")
        assertNotNull("the method's limits did not load", waitFor { wire.createViewModel().getMinDepositAmount().takeIf { it > 0 } })
        // Under the minimum: the amount's hint tells the minimum, and continue is not offered.
        wire.amountBinding.amountInput.type("10")
        val error = waitFor { wire.amountBinding.hintText.text.toString().takeIf { it.isNotBlank() } }
        assertNotNull("the minimum's error is not shown", error)
        assertTrue("the error does not name the minimum: $error", error!!.contains(method.min.toInt().toString()))
        val continueButton = wire.requireView().findViewById<View>(R.id.continue_button)
        assertNotNull("continue is offered under the minimum", waitFor { continueButton.takeIf { !it.isEnabled } })
        // Over the maximum: continue is not offered either; within the limits it is.
        wire.amountBinding.amountInput.type((method.max * 2).toInt().toString())
        waitFor(2) { null }
        assertFalse("continue is offered over the maximum", continueButton.isEnabled)
        wire.amountBinding.amountInput.type(method.min.toInt().toString())
        assertNotNull("continue is not offered within the limits", waitFor { continueButton.takeIf { it.isEnabled } })
        assertEquals("a refused deposit was made", 0, broker.deposits.size)
    }
}
