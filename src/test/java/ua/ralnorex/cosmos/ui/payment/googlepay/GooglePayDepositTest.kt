/*
 * Opens the Google Pay method, finds the pay button inside the view with id l6, checks it shows
 * the word Pay, lets the availability check answer, then taps it and expects the failed deposit
 * result.
 */
package ua.ralnorex.cosmos.ui.payment.googlepay

import android.view.View
import android.view.ViewGroup
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.google.android.gms.wallet.button.PayButton
import com.ralmetro.android.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.payment.result.DepositFailedFragment
import ua.ralnorex.cosmos.ui.payment.wiretransfer.openCashierMethod
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/**
 * Depth-first search: the view itself if it is a PayButton, else the first one among its children
 * in order; null when none is there.
 */
private fun View.payButton(): PayButton? = this as? PayButton
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).payButton() } }

/** Google Pay is unavailable on the device (play-services stand-in), so its button refuses to pay and the cashier shows the failure. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GooglePayDepositTest {

    @Test
    fun unavailableGooglePayShowsFailure() {
        val (main, pay) = openCashierMethod<GooglePaymentFragment>("GOOGLE_PAY")
        val button = waitFor { pay.requireView().findViewById<View>(R.id.l6).payButton() }
        assertNotNull("the Google Pay button is not shown", button)
        assertNotNull("the Google Pay button shows no word", button!!.textView("Pay"))
        // The block never yields a value, so this only lets the paused looper run for the wait's
        // length.
        waitFor(2) { null } // the availability check answers
        button.tap()
        assertNotNull("the unavailable state is not shown",
            waitFor { (main.shownScreen() as? DepositFailedFragment)?.takeIf { it.isResumed } })
    }
}
