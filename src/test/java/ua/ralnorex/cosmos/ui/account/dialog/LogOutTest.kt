package ua.ralnorex.cosmos.ui.account.dialog

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.DialogLogoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.shown

/** J08: the logged-in customer logs out (the screen's log-out action, confirmed in its dialog) and the logged-out screen opens. */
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
}
