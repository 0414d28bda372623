package ua.ralnorex.cosmos.ui.payment.result

import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.payment.web.browse
import ua.ralnorex.cosmos.ui.payment.web.depositThroughWebPage
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** J37: a deposit paid on the provider's page ends on the success result with the stand-in's amount; a cancelled one on the failed result. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DepositResultTest {

    /** Deposits [amount] through the web page and answers the page with [action], as the customer would; returns the stand-in's deposit. */
    private fun answerPage(amount: String, action: String): Pair<FragmentActivity, String> {
        val (main, page) = depositThroughWebPage(amount)
        val deposit = AppHost.server.broker().deposits.last()
        // The page sends the browser on to its result address, which the app's web client watches.
        val answer = browse(AppHost.server.depositPageUrl(deposit.id) + "?action=" + action)
        shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, answer.getHeaderField("Location"))
        return main to deposit.status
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
        assertNotNull("the failed result did not show", waitFor { (main.shownScreen() as? DepositFailedFragment)?.takeIf { it.isResumed } })
    }
}
