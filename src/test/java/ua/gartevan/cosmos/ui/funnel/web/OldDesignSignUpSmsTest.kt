package ua.gartevan.cosmos.ui.funnel.web

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.shownTitle
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.tapUpArrow
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.verifyPhoneBySms
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosSpecialOffersFragment
import com.fenvetro.dxmobile.cosmos.ui.fragment.DepositWebFragment
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpSMSVerificationFragment
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.ralnorex.cosmos.ui.payment.web.browse
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/**
 * Funnel sign-up in the old design up to its SMS step, a class of its own: within one class the stand-in keeps the
 * customer's state (the phone this sign-up verifies).
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class OldDesignSignUpSmsTest {

    /**
     * The old design's full sign-up, its leverage step off, leads to the SMS step (sms.verification.enabled), whose
     * button opens the SMS verification; the code the stand-in sent to the phone (read as the phone's SMS) verifies it,
     * and the deposit bonus offers open.
     */
    @Test
    fun oldDesignFullSignUpVerifiesThePhone() {
        // Start settings: the server sends no leverage step (it comes first and leads to the deposit), and the
        // customer's phone is not verified yet.
        AppHost.server.broker().properties.remove("full_registration.leverage.enabled")
        val customer = AppHost.server.broker().customer.also { it.registrationCompleted = false; it.phoneVerified = false }
        val step = oldDesignFullSignUp(customer)
        assertNotNull("the SMS step did not open", waitFor { step.shown<SignUpSMSVerificationFragment>() })
        val smsScreen = step.verifyPhoneBySms()
        assertNotNull("the verified phone led to no deposit bonus offers", waitFor { smsScreen.shown<CosmosSpecialOffersFragment>() })
        // The offers page shows its words, the terms above the own-amount and no-bonus buttons, each in its own place
        // below the one before.
        val offers = listOf(R.id.cA, R.id.aA, R.id.bA).map { smsScreen.findViewById<TextView>(it) }
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("the offers page shows no words", offers.all { it.isShown && it.text.isNotBlank() })
        assertTrue("the offers page's words are not each in their own place", offers.zipWithNext().all { (a, b) -> top(a) + a.height <= top(b) })
        // The no-bonus button, whose request names no amount, opens the deposit page.
        offers[2].tap()
        val page = waitFor { smsScreen.shown<DepositWebFragment>() }
        assertNotNull("the no-bonus button opened no deposit page", page)
        // Its toolbar names the deposit page.
        assertEquals("the deposit page's toolbar does not name it", page!!.title, smsScreen.findViewById<Toolbar>(R.id.toolbar).shownTitle())
        // Back on the offers page, the own-amount button's ask (its dialog approves the bonus) opens the deposit page,
        // where the amount is chosen and Pay pays it into the account.
        smsScreen.findViewById<Toolbar>(R.id.toolbar).tapUpArrow()
        assertNotNull("the offers page did not come back", waitFor { smsScreen.shown<CosmosSpecialOffersFragment>() })
        smsScreen.findViewById<TextView>(R.id.aA).tap()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        val bonusPage = waitFor { smsScreen.shown<DepositWebFragment>()?.takeIf { it != page } }
        assertNotNull("the own-amount button opened no deposit page", bonusPage)
        val real = AppHost.server.broker().real
        val balance = real.cash
        payOnPage(bonusPage!!, "250")
        assertEquals("Pay did not pay the chosen amount", balance + 250, real.cash, 0.001)
        // After Pay the app shows its result.
        val result = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.textView(menuLabel(R.string.sW)) != null } }
        assertNotNull("Pay showed no result", result)
        // The deposit took the bonus its ask approved, which is no longer offered.
        assertTrue("the paid deposit did not take the bonus", AppHost.server.broker().bonuses.none { it.name == "Welcome bonus" && it.status == "AVAILABLE" })
    }

    /**
     * Pays [amount] on the deposit page that [page] opened. The test plays the page's browser (the web view here loads
     * nothing): the page starts, its form is read, and Pay's answer sends the browser on to its result address, which
     * the app's web client watches.
     */
    private fun payOnPage(page: DepositWebFragment, amount: String) {
        val view = page.requireView().findViewById<WebView>(R.id.gN)
        val url = shadowOf(view).lastLoadedUrl
        shadowOf(view).webViewClient.onPageStarted(view, url, null)
        val form = browse(url).inputStream.reader().readText()
        assertTrue("the deposit page has no amount field: $form", "name='amount'" in form)
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, browse("$url?action=pay&amount=$amount").getHeaderField("Location"))
    }
}
