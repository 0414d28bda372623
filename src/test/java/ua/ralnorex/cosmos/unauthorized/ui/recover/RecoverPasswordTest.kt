package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.view.inputmethod.EditorInfo
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.openLogInForm
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/**
 * The log-in form's forgot-password button opens the recovery screen; an empty email, then a malformed one, show their
 * errors, the stand-in customer's email is entered and sent with the keyboard's Done; the stand-in mails a code to it
 * and the confirmation screen names that email.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecoverPasswordTest {

    @Test
    fun recoveryEmailReachesConfirmation() {
        val auth = openLoggedOutScreen()
        val forgot = openLogInForm(auth).getBindingFrom()!!.forgotButton
        assertTrue("the forgot-password button is hidden", forgot.isShown)
        forgot.performClick()
        val recover = waitFor { auth.shownFragment() as? RecoverPasswordFragment }
        assertNotNull("the recover-password screen was not shown", recover)
        val field = recover!!.binding.emailInput.inputLayout.inputEditText
        // An empty email sent with Done, then a malformed one: each time the field loses focus, its error row shows the
        // validator's message (the second time in the row the first one added).
        field.requestFocus()
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        field.clearFocus()
        val empty = waitFor { recover.viewModel.emailError.value }
        assertEquals(listOf(empty), recover.binding.emailContainer.texts(shownOnly = true))
        field.requestFocus()
        field.setText("trader.standin.test")
        field.clearFocus()
        val error = waitFor { recover.viewModel.emailError.value?.takeIf { it != empty } }
        assertNotNull("a malformed email is not refused", error)
        assertEquals(listOf(error), recover.binding.emailContainer.texts(shownOnly = true))
        // The customer's email, sent with the keyboard's Done (the keyboard is no view of the app: its Done reaches the
        // field as an editor action).
        field.setText(EMAIL)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val confirmation = waitFor { auth.shownFragment() as? RecoverConfirmationFragment }
        assertNotNull("the confirmation screen was not shown", confirmation)
        assertTrue(confirmation!!.binding.subtitleText.text.toString().contains(EMAIL))
        assertTrue("the stand-in sent no reset mail", synchronized(AppHost.server.broker()) {
            AppHost.server.broker().verificationCodes.any { it.target == EMAIL }
        })
    }
}
