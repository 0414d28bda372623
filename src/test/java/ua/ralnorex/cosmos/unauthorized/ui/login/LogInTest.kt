package ua.ralnorex.cosmos.unauthorized.ui.login

import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.widget.TextView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.ralnorex.cosmos.manager.ui.UIConfigManager

/** The stand-in's customer logs in with email and password, or with a Google or Facebook account, and the app opens its main screen; a wrong password is refused, an empty one is marked on the form and not sent. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogInTest {

    @Test
    fun logInOpensMainScreen() {
        val main = logIn()
        assertEquals(get(UIConfigManager::class.java).getMainActivityClass(), main.javaClass)
        AppHost.savePicture(main, "main-screen")
    }

    @Test
    fun googleAccountLogsIn() {
        val auth = openLoggedOutScreen()
        // The form's Google button; the phone's Google account (the sign-in stand-in's) has the customer's e-mail.
        openLogInForm(auth).primaryButton!!.tap()
        auth.answerIntentSender()
        val main = startedActivity(auth, 60)
        assertEquals(get(UIConfigManager::class.java).getMainActivityClass(), main.javaClass)
    }

    @Test
    fun facebookAccountLogsIn() {
        val auth = openLoggedOutScreen()
        // The form's Facebook button; the phone's Facebook account (the log-in stand-in's) has the customer's e-mail.
        openLogInForm(auth).tertiaryButton!!.tap()
        val main = startedActivity(auth, 60)
        assertEquals(get(UIConfigManager::class.java).getMainActivityClass(), main.javaClass)
    }

    @Test
    fun wrongPasswordShowsErrorAndStaysLoggedOut() {
        val auth = openLoggedOutScreen()
        val form = openLogInForm(auth)
        form.emailLayout!!.editText!!.type(EMAIL)
        form.passwordLayout!!.editText!!.type("Wrong-Pass1")
        assertTrue("the password field shows what is typed", form.passwordLayout!!.editText!!.transformationMethod is PasswordTransformationMethod)
        form.loginButton!!.tap()
        val dialog: Dialog = waitFor(60) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        val message = dialog.findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.startsWith("Invalid login or password"))
        assertNull(generateSequence { shadowOf(auth).nextStartedActivity }.firstOrNull { it.component != null })
        assertTrue(auth.shownFragment() is LogInFragment)
    }

    @Test
    fun emptyPasswordIsMarkedAndNotSent() {
        val auth = openLoggedOutScreen()
        val form = openLogInForm(auth)
        form.emailLayout!!.editText!!.type(EMAIL)
        assertEquals(false, form.logInViewModel.loginEnabled.value)
        val binding = form.getBindingFrom()!!
        binding.executePendingBindings()
        assertFalse("the form's button is off while the form cannot be sent", binding.buttonComponent.root.isEnabled)
        form.loginButton!!.tap()
        // A request would end in the stand-in's refusal dialog (see above) or in the main screen.
        waitFor(10) { ShadowDialog.getLatestDialog() }
        assertFalse(form.passwordLayout!!.error.isNullOrBlank())
        assertNull(form.emailLayout!!.error)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(generateSequence { shadowOf(auth).nextStartedActivity }.firstOrNull { it.component != null })
    }
}
