package co.evvalio.android_sdk.ui.three_ds

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.button.PayButton
import com.ralmetro.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ua.ralnorex.cosmos.ui.payment.googlepay.GooglePaymentFragment
import ua.ralnorex.cosmos.ui.payment.result.DepositFailedFragment
import ua.ralnorex.cosmos.ui.payment.wiretransfer.openCashierMethod
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen

private fun View.payButton(): PayButton? = this as? PayButton
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).payButton() } }

/**
 * Card authentication (3-D Secure). The app's card form hands a card to the provider's web page, so the app reaches the
 * 3-D Secure SDK from the cashier's Google Pay method: a card that the payment SDK (co.evvalio) must authenticate goes
 * through ThreeDSLauncher/TransactionManager to the 3-D Secure engine, whose challenge meets the stand-in issuer's ACS.
 * The issuer refuses the challenge; a malformed challenge response ends in a protocol error.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ThreeDSChallengeTest {

    @After
    fun emptyWallet() {
        Wallet.setTestPaymentData(null)
        AppHost.server.paymentProvider().setMalformedChallengeResponse(false)
    }

    /** The device's network has its loopback address (Robolectric's network has no link properties). */
    private fun deviceNetworkWithAddress() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val link = ReflectionHelpers.callConstructor(LinkProperties::class.java)
        val address = ReflectionHelpers.callConstructor(LinkAddress::class.java, ClassParameter.from(String::class.java, "127.0.0.1/8"))
        ReflectionHelpers.callInstanceMethod<Any>(link, "addLinkAddress", ClassParameter.from(LinkAddress::class.java, address))
        shadowOf(cm).setLinkProperties(cm.activeNetwork, link)
    }

    /** Pays with the wallet's card from the cashier; returns the deposit once the failure screen is shown. */
    private fun payWithCardNeedingAuthentication(): String {
        deviceNetworkWithAddress()
        Wallet.setTestPaymentData("""{"paymentMethodData":{"tokenizationData":{"token":"tok-4111"}}}""")
        System.setProperty("co.evvalio.android_sdk.url.production", AppHost.server.paymentProvider().baseUrl())
        val (main, pay) = openCashierMethod<GooglePaymentFragment>("GOOGLE_PAY")
        pay.requireView().findViewById<EditText>(R.id.amount_input).setText("100")
        val button = waitFor { pay.requireView().findViewById<View>(R.id.l6).payButton() }
        assertNotNull("the Google Pay button is not shown", button)
        waitFor(2) { null } // the availability check answers
        button!!.performClick()
        assertNotNull("the refused payment's failure is not shown",
            waitFor(60) { (main.shownScreen() as? DepositFailedFragment)?.takeIf { it.isResumed } })
        return AppHost.server.broker().deposits.single().id
    }

    @Test
    fun issuerRefusesTheChallenge() {
        val deposit = payWithCardNeedingAuthentication()
        // The challenge reached the issuer's ACS, whose refusal came back through the 3-D Secure callback: the deposit is cancelled.
        assertTrue("the ACS was not asked", AppHost.server.paymentProvider().challenged(deposit))
        assertEquals("CANCELLED", AppHost.server.broker().deposits.single { it.id == deposit }.status)
    }

    @Test
    fun malformedChallengeResponseFails() {
        AppHost.server.paymentProvider().setMalformedChallengeResponse(true)
        val deposit = payWithCardNeedingAuthentication()
        // The ACS answered the challenge, but the SDK refused its message: the provider never heard a result, the deposit stays open.
        assertTrue("the ACS was not asked", AppHost.server.paymentProvider().challenged(deposit))
        assertEquals("PENDING", AppHost.server.broker().deposits.single { it.id == deposit }.status)
    }
}
