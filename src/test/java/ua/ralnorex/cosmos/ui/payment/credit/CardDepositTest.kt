package ua.ralnorex.cosmos.ui.payment.credit

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import androidx.core.view.children
import com.ralmetro.android.databinding.FragmentCreditCardDialogBinding
import com.ralmetro.android.databinding.FragmentDepositFailedBinding
import com.ralmetro.android.databinding.FragmentRetentionDepositDialogBinding
import com.ralmetro.android.databinding.FragmentDepositSuccessBinding
import com.ralmetro.android.databinding.FragmentPaymentCreditPaymentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import ua.ralnorex.cosmos.ui.payment.DepositRetentionDialogFragment
import ua.ralnorex.cosmos.ui.payment.result.DepositFailedFragment
import ua.ralnorex.cosmos.ui.payment.result.DepositSuccessFragment
import ua.ralnorex.cosmos.ui.web.safecharge.SafechargeWebFragment
import ua.ralnorex.cosmos.ui.payment.wiretransfer.openCashierMethod
import ua.ralnorex.cosmos.ui.payment.wiretransfer.tapWhenEnabled
import ua.ralnorex.cosmos.ui.trade.TradeFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** The card screen's amount, typed once the method's limits (which load after the screen opens) are there (null: the field's as it is), and its continue: the card form. */
internal fun PaymentCreditFragment.openCardForm(amount: String?): FragmentCreditCardDialogBinding {
    val methods = DataBindingUtil.getBinding<FragmentPaymentCreditPaymentBinding>(requireView())!!.viewModel!!
    assertNotNull("the card method's limits did not load", waitFor { methods.methodDetail.value?.takeIf { methods.selectedCurrencyItem.value != null } })
    amount?.let { requireView().findViewById<EditText>(R.id.amount_input).type(it) }
    requireView().findViewById<View>(R.id.continue_button).tapWhenEnabled()
    val form = waitFor { childFragmentManager.fragments.filterIsInstance<CreditCardDialogFragment>().firstOrNull()?.takeIf { it.isResumed } }
    assertNotNull("the card form did not open", form)
    return DataBindingUtil.getBinding<FragmentCreditCardDialogBinding>(form!!.requireView())!!
}

/** A card deposit through the cashier's card form; the card provider stand-in declines the card (unpaid) unless a test has its issuer pay. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class CardDepositTest {

    /** Cashier → card method → amount (null: the amount tier's, tapped over a typed one) → continue: the card form opens over the card screen. */
    private fun openCardForm(amount: String? = "100"): Pair<FragmentActivity, FragmentCreditCardDialogBinding> {
        val (main, credit) = openCashierMethod<PaymentCreditFragment>("CREDIT_CARD")
        if (amount == null) credit.tapTierOverTypedAmount()
        val card = credit.openCardForm(amount)
        card.cardNumberInput.setText("12/30") // the expiry field
        card.expiryInput.setText("123") // the CVV field
        return main to card
    }

    /** The stand-in serves the whole class: a card that a test had paid goes unpaid again for the next test. */
    @After
    fun cardUnpaidAgain() {
        val broker = AppHost.server.broker()
        synchronized(broker) { broker.cardPaid = false }
    }

    /** The amount field starts with the amount of the tier drawn as chosen; over a typed 73 the tier is no longer chosen, and its tap puts its amount back. */
    private fun PaymentCreditFragment.tapTierOverTypedAmount() {
        fun tier() = amountBinding.methodsList.getChildAt(0)?.findViewById<TextView>(R.id.iG)?.takeIf { it.isShown && it.text.isNotEmpty() }
        val chosen = requireContext().getColor(R.color.deposit_amount_selected_text)
        val amount = waitFor { tier()?.takeIf { it.currentTextColor == chosen }?.text?.toString() }
        assertNotNull("no amount tier is drawn as chosen", amount)
        assertEquals("the amount field's start", amount, waitFor { amountBinding.amountInput.text?.toString()?.takeIf { it.isNotEmpty() } })
        amountBinding.amountInput.type("73")
        assertNotNull("the tier stays chosen over 73", waitFor { tier()?.takeIf { it.currentTextColor != chosen } })
        tier()!!.tap()
        assertEquals("the amount field after the tier's tap", amount, amountBinding.amountInput.text.toString())
        assertNotNull("the tapped tier is not drawn as chosen", waitFor { tier()?.takeIf { it.currentTextColor == chosen } })
    }

    @Test
    fun unpaidCardShowsFailedResult() {
        val (main, card) = openCardForm(null) // the amount tier's
        card.bankNumberInput.setText("4111 1111 1111 1111")
        assertNotNull("a valid card is not accepted", waitFor { card.loadingButton.root.takeIf { it.isEnabled } })
        val broker = AppHost.server.broker()
        card.loadingButton.button.tapWhenEnabled()
        val deposit = waitFor { broker.deposits.firstOrNull { it.method == "CREDIT_CARD" } }
        assertNotNull("the card deposit did not reach the provider stand-in", deposit)
        assertEquals("the card the deposit was charged to", "4111111111111111", broker.cardTokens[broker.cardCharged[deposit!!.id]])
        assertEquals("CANCELLED", deposit.status)
        assertEquals("the amount sent is the tier's", broker.paymentMethod("CREDIT_CARD").min, deposit.amount, 0.0)
        assertNotNull("the failed result is not shown", waitFor { (main.shownScreen() as? DepositFailedFragment)?.takeIf { it.isResumed } })
        // Left (close mark, then leave) after a declined 142, the card screen keeps 142 and, as when it is typed, draws no tier as chosen.
        fun leave(): PaymentCreditFragment {
            val failed = waitFor { (main.shownScreen() as? DepositFailedFragment)?.takeIf { it.isResumed } }!!
            DataBindingUtil.getBinding<FragmentDepositFailedBinding>(failed.requireView())!!.badgeIconView.tap()
            DataBindingUtil.getBinding<FragmentRetentionDepositDialogBinding>(waitFor { failed.childFragmentManager.fragments.firstOrNull { it is DepositRetentionDialogFragment && it.isResumed } }!!.requireView())!!.sixthText.tap()
            return waitFor { (main.shownScreen() as? PaymentCreditFragment)?.takeIf { it.isResumed } }!!
        }
        leave().openCardForm("142").apply { cardNumberInput.setText("12/30"); expiryInput.setText("123"); bankNumberInput.setText("4111 1111 1111 1111") }.loadingButton.button.tapWhenEnabled()
        val back = leave()
        waitFor(3) { null }
        val chosen = back.amountBinding.methodsList.children.mapNotNull { it.findViewById<TextView>(R.id.iG) }.filter { it.currentTextColor == main.getColor(R.color.deposit_amount_selected_text) }.map { it.text }.toList()
        assertEquals("the field and the tiers drawn as chosen ($chosen)", "142" to emptyList<CharSequence>(), back.amountBinding.amountInput.text.toString() to chosen)
    }

    @Test
    fun paidCardShowsSuccessWithAmount() {
        val broker = AppHost.server.broker()
        synchronized(broker) { broker.cardPaid = true }
        val (main, card) = openCardForm("320")
        card.bankNumberInput.setText("4111 1111 1111 1111")
        assertNotNull("a valid card is not accepted", waitFor { card.loadingButton.root.takeIf { it.isEnabled } })
        card.loadingButton.button.tapWhenEnabled()
        val page = waitFor { (main.shownScreen() as? SafechargeWebFragment)?.takeIf { it.isResumed } }
        assertNotNull("the provider's result address did not open", page)
        assertEquals("SUCCESS", broker.deposits.last { it.method == "CREDIT_CARD" }.status)
        // The web view starts loading the provider's result address; Robolectric's web view tells its client nothing, so the test does.
        shadowOf(page!!.webView).webViewClient.onPageStarted(page.webView, shadowOf(page.webView).lastLoadedUrl, null)
        val success = waitFor { (main.shownScreen() as? DepositSuccessFragment)?.takeIf { it.isResumed } }
        assertNotNull("the success result did not show", success)
        assertNotNull("the result does not show the amount", waitFor { success!!.requireView().texts().takeIf { texts -> texts.any { "320" in it } } })
        // Each value is read right under its label; the trades button, by its word (the Trade tab's), opens the Trade tab.
        val kyc = DataBindingUtil.getBinding<FragmentDepositSuccessBinding>(success!!.requireView())!!.kycSuccessBinding
        val words = kyc.root.texts(shownOnly = true)
        val labels = KoinJavaComponent.getKoin().get<LocalizationManager>()
        fun under(label: Int) = words.getOrNull(words.indexOf(labels.getText(label).toString()) + 1)
        assertTrue("the amount is not under its label: $words", under(R.string.deposit_payment_amount)?.contains("320") == true)
        assertEquals("the rate under its label", kyc.exchangeRateValue.text.toString(), under(R.string.deposit_exchange_rate))
        assertEquals("the expected amount under its label", kyc.expectedAmountValue.text.toString(), under(R.string.deposit_expected_amount))
        assertEquals(main.getString(R.string.v8), kyc.tradesButton.text.toString())
        kyc.tradesButton.tap()
        assertNotNull("the trades button did not open the Trade tab", waitFor { (main.shownScreen() as? TradeFragment)?.takeIf { it.isResumed } })
    }

    @Test
    fun emptyOrInvalidCardNumberIsRefused() {
        val (_, card) = openCardForm()
        val broker = AppHost.server.broker()
        val tokens = broker.cardTokens.size
        for (number in listOf("", "4111 1111")) {
            card.bankNumberInput.requestFocus()
            card.bankNumberInput.setText(number)
            card.cardNumberInput.requestFocus() // on to the expiry field
            waitFor(1) { null }
            assertFalse("continue is offered for the card number '$number'", card.loadingButton.root.isEnabled)
            card.cardNumberInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
            waitFor(2) { null }
        }
        val text = KoinJavaComponent.getKoin().get<LocalizationManager>().getText(R.string.credit_card_number_invalid)
        assertEquals("the invalid number's error", text, waitFor { card.cvvLayout.error?.toString()?.takeIf { it == text } } ?: card.cvvLayout.error)
        // The error stands under the typed digits. (The field reports its whole text-input layout, error line included, as
        // its visible rect, Material's focused-rect rule, which a check by visible rects reads as the error over the digits.)
        val digits = IntArray(2).also { card.bankNumberInput.getLocationInWindow(it) }[1] + card.bankNumberInput.height
        val error = IntArray(2).also { card.cvvLayout.findViewById<View>(com.google.android.material.R.id.textinput_error).getLocationInWindow(it) }[1]
        assertTrue("the error (at $error) lies over the digits (down to $digits)", error >= digits)
        assertEquals("a refused card was sent", 0, broker.cardTokens.size - tokens + broker.deposits.count { it.method == "CREDIT_CARD" })
    }
}
