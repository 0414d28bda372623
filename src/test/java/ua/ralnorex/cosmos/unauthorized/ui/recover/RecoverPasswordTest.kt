package ua.ralnorex.cosmos.unauthorized.ui.recover

import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.openLogInForm
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment

/**
 * J06: the log-in form's forgot-password button opens the recovery screen, the stand-in customer's email entered and sent;
 * the stand-in mails a code to it and the confirmation screen names that email.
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
        recover!!.binding.emailInput.inputLayout.inputEditText.setText(EMAIL)
        val submit = MaskLoadingButton.getBinding(recover.binding.submitButton).container
        waitFor(5) { submit.isEnabled.takeIf { it } }
        submit.performClick()
        val confirmation = waitFor { auth.shownFragment() as? RecoverConfirmationFragment }
        assertNotNull("the confirmation screen was not shown", confirmation)
        assertTrue(confirmation!!.binding.subtitleText.text.toString().contains(EMAIL))
        assertTrue("the stand-in sent no reset mail", synchronized(AppHost.server.broker()) {
            AppHost.server.broker().verificationCodes.any { it.target == EMAIL }
        })
    }
}
