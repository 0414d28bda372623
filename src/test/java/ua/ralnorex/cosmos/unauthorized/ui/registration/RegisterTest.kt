package ua.ralnorex.cosmos.unauthorized.ui.registration

import android.text.method.PasswordTransformationMethod
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.google.android.gms.auth.api.identity.Identity
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSignUpBinding
import com.ralmetro.android.databinding.FragmentStartupBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.ui.unauthorized.signup.SignUpFragment
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.answerIntentSender
import ua.ralnorex.cosmos.unauthorized.ui.login.openLogInForm
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment

/** The welcome screen's sign-up form registers a new customer on the stand-in (by e-mail and password, or by a new Google account), and the app logs the customer in; an empty password, an empty e-mail and a malformed e-mail are each marked under their own field and not sent; an e-mail in use is told in a dialog whose button leads on to the registration via e-mail. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterTest {

    @Test
    fun signUpRegistersAndLogsIn() {
        val auth = openLoggedOutScreen()
        val form = openSignUpForm(auth)
        // The e-mail goes into the field under which the binding writes the e-mail error, the password into the one with
        // the password error.
        form.phoneLayout.editText!!.type(PASSWORD)
        // An empty e-mail is marked under its field and not sent.
        form.signUpButton.tap()
        val emptyMessage = waitFor { form.viewModel!!.emailError.get()?.takeIf { it.isNotBlank() } }
        assertNotNull("the empty e-mail is not marked", waitFor { form.emailLayout.takeIf { emptyMessage != null && it.isShown && it.error?.toString() == emptyMessage } })
        assertNull("the stand-in got the sign-up", synchronized(AppHost.server.broker()) { AppHost.server.broker().customer(EMAIL) })
        form.emailLayout.editText!!.type(EMAIL)
        assertTrue("the password field shows what is typed", form.phoneLayout.editText!!.transformationMethod is PasswordTransformationMethod)
        // Nothing gives the form terms text (termsHtml), so it shows no terms box and the sign-up asks for no tick.
        assertFalse("the form shows a terms box", form.termsCheckBox.isShown)
        form.signUpButton.tap()
        assertNotNull("the e-mail error stays with a valid e-mail", waitFor { form.emailLayout.takeIf { it.error.isNullOrEmpty() } })
        val main = startedActivity(auth, 60)
        assertEquals(get(UIConfigManager::class.java).getMainActivityClass(), main.javaClass)
        assertNotNull("the stand-in holds no new customer", synchronized(AppHost.server.broker()) { AppHost.server.broker().customer(EMAIL) })
    }

    @Test
    fun signUpWithPhoneKeepsThePhone() {
        // A start setting of the stand-in (for this test only): the brand asks for a phone in the sign-up form.
        val properties = AppHost.server.broker().properties
        properties["short_registration.phone.enabled"] = "true"
        try {
            val auth = openLoggedOutScreen()
            val form = openSignUpForm(auth)
            // The binding shows the number's field (promoLayout) after the calling code's (passwordLayout): the code of the
            // country the stand-in names (44).
            val phone = waitFor { form.promoLayout.takeIf { it.isShown } }
            assertNotNull("the form shows no phone field", phone)
            assertNull("the untouched phone field is marked wrong", phone!!.error)
            assertNotNull(waitFor { form.passwordLayout.editText!!.takeIf { it.isShown && it.text.toString() == "44" } })
            form.emailLayout.editText!!.type(PHONE_EMAIL)
            form.phoneLayout.editText!!.type(PASSWORD)
            // An empty number and one that is no valid number after the calling code are each refused in words (the binding
            // writes the phone's error under the field, promoLabel), each its own, and not sent.
            val told = mutableListOf<String>()
            for (number in listOf("", "791")) {
                phone.editText!!.type(number)
                form.signUpButton.tap()
                val message = waitFor { form.promoLabel.takeIf { it.isShown }?.text?.toString()?.takeIf { it.isNotBlank() && it !in told } }
                assertNotNull("no error shows for \"$number\"", message)
                told += message!!
                assertNull("the stand-in got the sign-up", synchronized(AppHost.server.broker()) { AppHost.server.broker().customer(PHONE_EMAIL) })
            }
            phone.editText!!.type("7400123457")
            form.signUpButton.tap()
            assertEquals("+447400123457", waitFor { synchronized(AppHost.server.broker()) { AppHost.server.broker().customer(PHONE_EMAIL)?.phone } })
            // The sign-up goes on to the new customer's log-in (its answers would otherwise reach the next test).
            startedActivity(auth, 60)
        } finally {
            synchronized(AppHost.server.broker()) { properties.remove("short_registration.phone.enabled") }
        }
    }

    @Test
    fun googleSignUpRegistersAndLogsIn() {
        // A start setting of the Google sign-in stand-in: the phone is signed in to a Google account that no customer has.
        Identity.setAccount(GOOGLE_EMAIL)
        val auth = openLoggedOutScreen()
        openSignUpForm(auth).socialButtonsBinding.primaryButton.tap()
        auth.answerIntentSender()
        val main = startedActivity(auth, 60)
        assertEquals(get(UIConfigManager::class.java).getMainActivityClass(), main.javaClass)
        assertNotNull("the stand-in holds no new customer", synchronized(AppHost.server.broker()) { AppHost.server.broker().customer(GOOGLE_EMAIL) })
    }

    @Test
    fun emptyPasswordIsMarkedAndNotSent() {
        val auth = openLoggedOutScreen()
        val form = openSignUpForm(auth)
        form.emailLayout.editText!!.type(UNSENT_EMAIL)
        form.signUpButton.tap()
        val message = waitFor { form.viewModel!!.passwordError.value?.takeIf { it.isNotBlank() } }
        assertFalse(message.isNullOrBlank())
        // Each error stands under its own field: the password's under the (empty) password field, none under the e-mail.
        assertNotNull("the password field does not show $message", waitFor { form.phoneLayout.takeIf { it.isShown && it.error?.toString() == message } })
        assertNull(form.emailLayout.error)
        // A malformed e-mail is marked under the field that holds it.
        form.emailLayout.editText!!.type("not-an-email")
        form.signUpButton.tap()
        val emailMessage = waitFor { form.viewModel!!.emailError.get()?.takeIf { it.isNotBlank() } }
        assertFalse(emailMessage.isNullOrBlank())
        assertNotNull("the e-mail field does not show $emailMessage", waitFor { form.emailLayout.takeIf { it.isShown && it.error?.toString() == emailMessage } })
        assertEquals("not-an-email", form.emailLayout.editText!!.text.toString())
        assertNull("the stand-in got the sign-up", synchronized(AppHost.server.broker()) { AppHost.server.broker().customer(UNSENT_EMAIL) })
        assertNull(generateSequence { shadowOf(auth).nextStartedActivity }.firstOrNull { it.component != null })
    }

    @Test
    fun emailInUseLeadsToTheNextStep() {
        val auth = openLoggedOutScreen()
        val form = openSignUpForm(auth)
        form.emailLayout.editText!!.type(ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL)
        form.phoneLayout.editText!!.type(PASSWORD)
        form.signUpButton.tap()
        // The stand-in's customer has this e-mail: the dialog says so, and its positive button leads to the sign-up's next step.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertNotNull("no dialog told of the e-mail in use", dialog)
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        val next = waitFor { (auth.shownFragment() as? SignUpFragment)?.takeIf { it.findNavController().currentDestination?.id == R.id.registrationViaEmailPinFragment } }
        assertNotNull("the dialog's button did not lead to the registration via e-mail", next)
    }

    @Test
    fun logInFormsRegisterLineOpensTheSignUp() {
        // The log-in form's register line opens the welcome's sign-up form (its destination), fields shown.
        val auth = openLoggedOutScreen()
        val form = openSignUpForm(auth) { openLogInForm(auth).getBindingFrom()!!.helperText.tap() }
        assertTrue("the sign-up shows no e-mail or password field", form.emailLayout.isShown && form.phoneLayout.isShown)
        assertEquals(R.id.registrationEntranceFragment, auth.shownFragment()!!.findNavController().currentDestination?.id)
    }

    /** The welcome screen's sign-up entry (or another [entry] to it) opens the registration form. */
    private fun openSignUpForm(auth: UnauthorizedUserActivity, entry: () -> Unit = {
        waitFor { auth.unauthorizedUserViewModel.loadingLiveData.value?.takeIf { it.peekContent() == false } }
        val startup = waitFor { auth.shownFragment() as? StartupFragment }!!
        DataBindingUtil.getBinding<FragmentStartupBinding>(startup.requireView())!!.actionButton.tap()
    }): FragmentSignUpBinding {
        entry()
        val signUp = waitFor { auth.shownFragment() as? SignUpFragment }
        assertNotNull("sign-up opened no registration form", signUp)
        val form = DataBindingUtil.getBinding<FragmentSignUpBinding>(signUp!!.requireView())!!
        // The form's button is off while its server data loads (its progress shows), as a user sees.
        assertNotNull("the sign-up button stays off", waitFor { form.signUpButton.takeIf { it.isEnabled } })
        return form
    }

    companion object {
        private const val GOOGLE_EMAIL = "new.google@standin.test"
        private const val UNSENT_EMAIL = "empty.password@standin.test"
        private const val EMAIL = "new.trader@standin.test"
        private const val PHONE_EMAIL = "new.phone@standin.test"
        private const val PASSWORD = "Standin-New1"
    }
}
