package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.ui.fragment.LoginFinalConfirmationFragment
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import standin.Broker
import ua.gartevan.cosmos.ui.home.OldHomeFragment
import ua.ralnorex.cosmos.ui.menu.customer.CustomerInfoFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** The popup by which a log-in asks a customer whose signature is required to sign, once it shows. */
internal fun riskWarningPopup(): AlertDialog {
    val popup = waitFor(90) {
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == menuLabel(R.string.BF) }
    }
    assertNotNull("the log-in showed no risk-warning popup (dialogs: ${ShadowDialog.getShownDialogs().map { "${it.javaClass.simpleName} ${it.isShowing} ${it.findViewById<TextView>(android.R.id.message)?.text}" }})", popup)
    return popup!!
}

/**
 * In the old design: the full sign-up's risk-warning switch also asks a customer whose registration is complete and
 * whose signature is required to sign at log-in (a class of its own: the signature changes the stand-in's customer).
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldRiskWarningLogInTest {

    /** The stand-in's second customer logs in, is asked by a popup to sign, and signs on the final confirmation page. */
    @Test
    fun riskWarningIsSignedAtLogIn() {
        val main = oldDesignLogIn(Broker.SIGNER_EMAIL, Broker.SIGNER_PASSWORD)
        riskWarningPopup().getButton(AlertDialog.BUTTON_POSITIVE).tap()
        val screen = startedActivity(main) as FragmentActivity
        val page = waitFor { screen.shown<LoginFinalConfirmationFragment>() }
        assertNotNull("the popup opened no final confirmation page", page)
        // The customer ticks the policy's box and types the statement that the page shows into its field.
        val view = page!!.requireView()
        view.findViewById<TextView>(R.id.Ix).tap()
        val statement = view.findViewById<TextView>(R.id.oy).text.toString()
        view.findViewById<TextView>(R.id.ny).type(statement)
        view.findViewById<TextView>(R.id.sy).tap()
        val signer = AppHost.server.broker().customer(Broker.SIGNER_EMAIL)!!
        assertNotNull("the stand-in kept no signature", waitFor { synchronized(AppHost.server.broker()) { signer.signatures.takeIf { it.isNotEmpty() } } })
        assertEquals(listOf(statement), signer.signatures)
        assertEquals(false, signer.signatureRequired)
        assertTrue("the final confirmation page stayed open", screen.isFinishing)
        // The signed page ends; its result reaches the main screen, as Android does (Robolectric does not).
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertNotNull("the old home did not show", waitFor { main.shown<OldHomeFragment>() })
        // The menu's customer information (under the account settings) shows the second customer's own e-mail.
        main.findViewById<View>(R.id.menuFragment).tap()
        main.tapMenuRow(R.string.BH)
        main.tapMenuRow(R.string.LH)
        val info = waitFor { main.shown<CustomerInfoFragment>() }
        assertNotNull("customer information did not open", info)
        val email = waitFor { info!!.requireView().textView(Broker.SIGNER_EMAIL) }
        assertNotNull("customer information shows ${info!!.requireView().texts(shownOnly = true)}", email)
    }
}

/**
 * The stand-in's second customer closes the log-in's risk-warning popup by its negative button and stays unsigned; an
 * order then waits for the warning's signature (a class of its own: each signs the same customer).
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldRiskWarningOrderTest {

    @Test
    fun orderWaitsForRiskWarning() {
        val main = oldDesignLogIn(Broker.SIGNER_EMAIL, Broker.SIGNER_PASSWORD)
        riskWarningPopup().getButton(AlertDialog.BUTTON_NEGATIVE).tap()
        main.oldRiskWarningBeforeOrder()
    }
}
