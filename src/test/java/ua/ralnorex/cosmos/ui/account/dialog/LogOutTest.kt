package ua.ralnorex.cosmos.ui.account.dialog

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogLogoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.ui.unauthorized.signup.SignUpFragment
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.shown

/** J08: the logged-in customer logs out (the screen's log-out action, confirmed in its dialog) and the logged-out screen opens; a guest logs out to the sign-up form. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LogOutTest {

    @Test
    fun logOutOpensLoggedOutScreen() {
        val main = logIn() as FragmentActivity
        val screen = waitFor {
            main.shown<NavigationFragment<*>>()
        } as NavigationFragment<*>
        screen.handle(NavLogout(LogoutDestination.LOGIN))
        val dialog = waitFor { screen.childFragmentManager.findFragmentByTag(LogoutDialogFragment::class.java.simpleName)?.view }!!
        DataBindingUtil.getBinding<DialogLogoutBinding>(dialog)!!.primaryButton.performClick()
        assertEquals(UnauthorizedUserActivity::class.java, startedActivity(main).javaClass)
    }

    @Test
    fun guestLogOutOpensSignUp() {
        // The server's settings name the customer a guest (for this test only), whose Home toolbar block logs out to sign-up.
        val properties = AppHost.server.broker().properties
        properties["guest_mode.users"] = "$EMAIL;$PASSWORD"
        try {
            val main = logIn() as FragmentActivity
            waitFor { main.shown<HomeFragment>() }!!.requireView().findViewById<View>(R.id.linear_container).performClick()
            val auth = startedActivity(main) as UnauthorizedUserActivity
            assertNotNull("the sign-up form did not open", waitFor { auth.shownFragment() as? SignUpFragment })
        } finally {
            synchronized(AppHost.server.broker()) { properties.remove("guest_mode.users") }
        }
    }
}
