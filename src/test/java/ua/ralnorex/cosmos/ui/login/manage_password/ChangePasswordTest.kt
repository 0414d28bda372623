package ua.ralnorex.cosmos.ui.login.manage_password

import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUpdatePasswordBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.menu.theme.openProfileSetting
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/**
 * J07: the logged-in customer changes the password on the manage-password screen (opened from the profile's settings
 * row); the stand-in then holds the new password.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangePasswordTest {

    @Test
    fun changedPasswordReachesStandIn() {
        val main = openProfileSetting(R.string.FJ)
        val screen = waitFor { main.shown<ManagePasswordFragment>() }!!
        val form = DataBindingUtil.getBinding<FragmentUpdatePasswordBinding>(screen.requireView())!!
        form.currentPasswordLayout.editText!!.type(PASSWORD)
        form.newPasswordLayout.editText!!.type(NEW_PASSWORD)
        form.confirmPasswordLayout.editText!!.type(NEW_PASSWORD)
        val fields = listOf(form.currentPasswordLayout, form.newPasswordLayout, form.confirmPasswordLayout).map { it.editText!! }
        assertTrue("a password field shows what is typed", fields.all { it.transformationMethod is PasswordTransformationMethod })
        form.submitButton.tap()
        val changed = waitFor { synchronized(AppHost.server.broker()) { AppHost.server.broker().checkPassword(NEW_PASSWORD).takeIf { it } } }
        assertEquals("the stand-in does not hold the new password", true, changed)
    }

    companion object {
        private const val NEW_PASSWORD = "Standin-Pass2"
    }
}
