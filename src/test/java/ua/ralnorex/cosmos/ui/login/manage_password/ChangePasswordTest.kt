package ua.ralnorex.cosmos.ui.login.manage_password

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUpdatePasswordBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.withChildren

/**
 * J07: the logged-in customer changes the password on the manage-password screen (opened on the main screen's navigation,
 * since no menu entry leads to it yet); the stand-in then holds the new password.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangePasswordTest {

    @Test
    fun changedPasswordReachesStandIn() {
        val main = logIn() as FragmentActivity
        val host = waitFor { main.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<NavHostFragment>().firstOrNull() }!!
        host.navController.navigate(R.id.managePasswordFragment)
        val screen = waitFor { host.childFragmentManager.primaryNavigationFragment as? ManagePasswordFragment }!!
        val form = DataBindingUtil.getBinding<FragmentUpdatePasswordBinding>(screen.requireView())!!
        form.currentPasswordLayout.editText!!.setText(PASSWORD)
        form.newPasswordLayout.editText!!.setText(NEW_PASSWORD)
        form.confirmPasswordLayout.editText!!.setText(NEW_PASSWORD)
        form.submitButton.performClick()
        val changed = waitFor { synchronized(AppHost.server.broker()) { AppHost.server.broker().checkPassword(NEW_PASSWORD).takeIf { it } } }
        assertEquals("the stand-in does not hold the new password", true, changed)
    }

    companion object {
        private const val NEW_PASSWORD = "Standin-Pass2"
    }
}
