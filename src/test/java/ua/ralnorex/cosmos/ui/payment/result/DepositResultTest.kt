package ua.ralnorex.cosmos.ui.payment.result

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCommonPaymentBinding
import com.ralmetro.android.databinding.FragmentDepositFailedBinding
import com.ralmetro.android.databinding.FragmentRetentionDepositDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.payment.DepositRetentionDialogFragment
import ua.ralnorex.cosmos.ui.payment.credit.PaymentCreditFragment
import ua.ralnorex.cosmos.ui.payment.web.WebPaymentFragment
import ua.ralnorex.cosmos.ui.payment.web.browse
import ua.ralnorex.cosmos.ui.payment.web.depositThroughWebPage
import ua.ralnorex.cosmos.ui.payment.wiretransfer.tapWhenEnabled
import ua.ralnorex.cosmos.ui.payment.wiretransfer.typeAmount
import ua.ralnorex.cosmos.ui.web.safecharge.DepositSafechargeWebFragment
import ua.ralnorex.cosmos.ui.web.safecharge.SafechargeWebFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** Answers the payment [page] of the last deposit with [action], as the customer would; returns the deposit's status. */
internal fun answerPaymentPage(page: SafechargeWebFragment, action: String): String {
    val deposit = AppHost.server.broker().deposits.last()
    // The page sends the browser on to its result address, which the app's web client watches.
    val answer = browse(AppHost.server.depositPageUrl(deposit.id) + "?action=" + action)
    shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, answer.getHeaderField("Location"))
    return deposit.status
}

/** A deposit paid on the provider's page ends on the success result with the stand-in's amount; a cancelled one on the failed result. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DepositResultTest {

    /** Deposits [amount] through the web page and answers the page with [action], as the customer would; returns the stand-in's deposit. */
    private fun answerPage(amount: String, action: String): Pair<FragmentActivity, String> {
        val (main, page) = depositThroughWebPage(amount)
        return main to answerPaymentPage(page, action)
    }

    /** The failed result, once it lists the stand-in's methods other than the web payment's. */
    private fun FragmentActivity.failedResult(): DepositFailedFragment {
        val failed = waitFor { (shownScreen() as? DepositFailedFragment)?.takeIf { it.isResumed } }
        assertNotNull("the failed result did not show", failed)
        val list = DataBindingUtil.getBinding<FragmentDepositFailedBinding>(failed!!.requireView())!!.itemsList
        val others = AppHost.server.broker().paymentMethods.filter { it.id != "WEB_PAY" }.map { it.name }
        assertNotNull("the other methods are not listed: ${list.texts(shownOnly = true)}", waitFor { others.takeIf { list.texts(shownOnly = true) == it } })
        return failed
    }

    @Test
    fun paidDepositShowsSuccess() {
        val (main, status) = answerPage("150", "pay")
        assertEquals("SUCCESS", status)
        val success = waitFor { (main.shownScreen() as? DepositSuccessFragment)?.takeIf { it.isResumed } }
        assertNotNull("the success result did not show", success)
        val shown = waitFor { success!!.requireView().texts().takeIf { texts -> texts.any { "150" in it } } }
        assertNotNull("the result does not show the amount: ${success!!.requireView().texts()}", shown)
    }

    @Test
    fun cancelledDepositShowsFailure() {
        val (main, status) = answerPage("120", "cancel")
        assertEquals("CANCELLED", status)
        // The reason's line, no chat link and the other methods; the close mark, then leave, lands on the method's screen, whose
        // next deposit, cancelled too, offers the same methods: a tap on one opens its screen.
        val failed = main.failedResult()
        val result = DataBindingUtil.getBinding<FragmentDepositFailedBinding>(failed.requireView())!!
        val reason = KoinJavaComponent.getKoin().get<LocalizationManager>().getText(R.string.deposit_failed_bank_reject_risk_control)
        assertEquals("the reason's line", reason, result.hintTextView.text.toString())
        assertFalse("the chat link shows", result.statusTitleView.isShown)
        result.badgeIconView.tap()
        val sheet = waitFor { failed.childFragmentManager.fragments.firstOrNull { it is DepositRetentionDialogFragment && it.isResumed } }
        assertNotNull("the close mark did not ask before leaving", sheet)
        DataBindingUtil.getBinding<FragmentRetentionDepositDialogBinding>(sheet!!.requireView())!!.sixthText.tap()
        val web = waitFor { (main.shownScreen() as? WebPaymentFragment)?.takeIf { it.isResumed } }
        assertNotNull("leaving did not land on the method's screen: ${main.shownScreen()}", web)
        web!!.typeAmount("61")
        DataBindingUtil.getBinding<FragmentCommonPaymentBinding>(web.requireView())!!.loadingButtonLayout.button.tapWhenEnabled()
        answerPaymentPage(waitFor { (main.shownScreen() as? DepositSafechargeWebFragment)?.takeIf { it.isResumed } }!!, "cancel")
        main.failedResult().requireView().textView(AppHost.server.broker().paymentMethod("CREDIT_CARD").name)!!.row().tap()
        assertNotNull("the card method's screen did not open", waitFor { (main.shownScreen() as? PaymentCreditFragment)?.takeIf { it.isResumed } })
    }
}
