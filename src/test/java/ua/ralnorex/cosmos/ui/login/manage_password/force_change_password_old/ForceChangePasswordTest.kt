package ua.ralnorex.cosmos.ui.login.manage_password.force_change_password_old

import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentForceChangePasswordBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.LogInFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type

private const val NEW_PASSWORD = "Standin-Pass2"

/** The forced password change that the main screen opens after log-in. */
private fun forcedChange(main: FragmentActivity): ForceChangePasswordFragment {
    val screen = waitFor { (main.shownScreen() as? ForceChangePasswordFragment)?.takeIf { it.isResumed } }
    assertNotNull("the forced password change did not open", screen)
    return screen!!
}

/**
 * The stand-in has the customer's password expired; after log-in the app opens the forced password change, whose back logs
 * out instead of skipping it; after the next log-in the customer sets a new password, the stand-in takes it and the app
 * goes on to its home screen.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForceChangePasswordTest {

    @Test
    fun expiredPasswordMustBeChanged() {
        val broker = AppHost.server.broker()
        synchronized(broker) { broker.customer.passwordExpired = true }
        val first = logIn() as FragmentActivity
        forcedChange(first)
        // The change cannot be skipped: back logs the customer out.
        first.onBackPressedDispatcher.onBackPressed()
        val auth = startedActivity(first)
        assertEquals(UnauthorizedUserActivity::class.java, auth.javaClass)
        auth as UnauthorizedUserActivity
        val logInForm = waitFor { auth.shownFragment() as? LogInFragment }!!
        logInForm.emailLayout!!.editText!!.type(EMAIL)
        logInForm.passwordLayout!!.editText!!.type(PASSWORD)
        logInForm.loginButton!!.tap()
        val main = startedActivity(auth, 60) as FragmentActivity
        val screen = forcedChange(main)
        val form = DataBindingUtil.getBinding<FragmentForceChangePasswordBinding>(screen.requireView())!!
        val localization = (main.application as CosmosApplication).localizationManager
        val fields = listOf(form.oldPasswordField, form.newPasswordField, form.confirmPasswordField)
        fun field(hint: Int) = fields.single { it.hint == localization.getText(hint) }
        val old = field(R.string.old_password_hint)
        val new = field(R.string.new_password_hint)
        val confirm = field(R.string.confirm_password_hint)
        // The form reads top to bottom: the fields in the order a user fills them, then the save button.
        assertEquals(listOf(old, new, confirm), fields.sortedBy { it.top })
        assertTrue("the save button is not below the fields", form.saveButton.root.top >= confirm.bottom)
        assertTrue("a password field shows what is typed", fields.all { it.transformationMethod is PasswordTransformationMethod })
        old.type(PASSWORD)
        new.type(NEW_PASSWORD)
        confirm.type(NEW_PASSWORD)
        form.saveButton.saveButton.tap()
        assertNotNull("the app did not go on to its home screen", waitFor { main.shownScreen() as? HomeFragment })
        synchronized(broker) {
            assertTrue("the stand-in does not hold the new password", broker.checkPassword(NEW_PASSWORD))
            assertEquals(false, broker.customer.passwordExpired)
        }
    }
}
