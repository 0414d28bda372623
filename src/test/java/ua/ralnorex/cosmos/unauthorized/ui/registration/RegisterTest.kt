package ua.ralnorex.cosmos.unauthorized.ui.registration

import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentSignUpBinding
import com.ralmetro.android.databinding.FragmentStartupBinding
import com.google.android.material.textfield.TextInputLayout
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
import ua.gartevan.cosmos.ui.unauthorized.signup.SignUpFragment
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment

/** J04: the welcome screen's sign-up form registers a new customer on the stand-in, and the app logs the customer in; an empty password is marked and not sent. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterTest {

    @Test
    fun signUpRegistersAndLogsIn() {
        val auth = openLoggedOutScreen()
        val form = openSignUpForm(auth)
        form.confirmLayout.editText!!.type(EMAIL)
        form.emailLayout.editText!!.type(PASSWORD)
        // Nothing gives the form terms text (termsHtml), so it shows no terms box and the sign-up asks for no tick.
        assertFalse("the form shows a terms box", form.termsCheckBox.isShown)
        form.signUpButton.tap()
        val main = startedActivity(auth, 60)
        assertEquals(get(UIConfigManager::class.java).getMainActivityClass(), main.javaClass)
        assertNotNull("the stand-in holds no new customer", synchronized(AppHost.server.broker()) { AppHost.server.broker().customer(EMAIL) })
    }

    @Test
    fun emptyPasswordIsMarkedAndNotSent() {
        val auth = openLoggedOutScreen()
        val form = openSignUpForm(auth)
        form.confirmLayout.editText!!.type(UNSENT_EMAIL)
        form.signUpButton.tap()
        val message = waitFor { form.viewModel!!.passwordError.value?.takeIf { it.isNotBlank() } }
        assertFalse(message.isNullOrBlank())
        assertNotNull("no field shows $message", waitFor { form.root.allViews.firstOrNull { it is TextInputLayout && it.isShown && it.error?.toString() == message } })
        assertNull("the stand-in got the sign-up", synchronized(AppHost.server.broker()) { AppHost.server.broker().customer(UNSENT_EMAIL) })
        assertNull(generateSequence { shadowOf(auth).nextStartedActivity }.firstOrNull { it.component != null })
    }

    /** The welcome screen's sign-up entry opens the registration form. */
    private fun openSignUpForm(auth: UnauthorizedUserActivity): FragmentSignUpBinding {
        waitFor { auth.unauthorizedUserViewModel.loadingLiveData.value?.takeIf { it.peekContent() == false } }
        val startup = waitFor { auth.shownFragment() as? StartupFragment }!!
        DataBindingUtil.getBinding<FragmentStartupBinding>(startup.requireView())!!.actionButton.tap()
        val signUp = waitFor { auth.shownFragment() as? SignUpFragment }
        assertNotNull("sign-up opened no registration form", signUp)
        return DataBindingUtil.getBinding(signUp!!.requireView())!!
    }

    companion object {
        private const val UNSENT_EMAIL = "empty.password@standin.test"
        private const val EMAIL = "new.trader@standin.test"
        private const val PASSWORD = "Standin-New1"
    }
}
