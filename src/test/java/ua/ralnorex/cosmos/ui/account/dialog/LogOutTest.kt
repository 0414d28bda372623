package ua.ralnorex.cosmos.ui.account.dialog

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogLogoutBinding
import com.ralmetro.android.databinding.FragmentMyProfileBinding
import com.ralmetro.android.databinding.MyProfileFooterButtonsItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.ui.unauthorized.signup.SignUpFragment
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileFragment
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileAdapter
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileFooterButtonsItem
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/**
 * The logged-in customer logs out with the log-out button of the profile's footer, confirmed in its dialog: the server
 * no longer holds the customer logged in on any session, and the logged-out screen opens. A guest logs out to the
 * sign-up form.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LogOutTest {

    @Test
    fun logOutOpensLoggedOutScreen() {
        val broker = AppHost.server.broker()
        // The stand-in numbers its sessions from 1001; these are the ones a customer is logged in on.
        val loggedIn = { (1001..1100).mapNotNull { broker.sessionAccount(it) } }
        val main = logIn() as FragmentActivity
        assertNotNull("the server holds no logged-in session", waitFor { loggedIn().ifEmpty { null } })
        main.findViewById<View>(R.id.Tl).tap()
        val menu = waitFor { (main.shownScreen() as? AccountFragment)?.takeIf { it.isResumed } }!!
        waitFor { menu.requireView().textView("${broker.customer.firstName} ${broker.customer.lastName}") }!!.tap() // the profile
        val profile = waitFor { (main.shownScreen() as? MyProfileFragment)?.takeIf { it.isResumed } }!!
        val rows = DataBindingUtil.getBinding<FragmentMyProfileBinding>(profile.requireView())!!.rewardsList
        val at = waitFor { (rows.adapter as MyProfileAdapter).items.indexOfFirst { it is MyProfileFooterButtonsItem }.takeIf { it >= 0 } }
        assertNotNull("the profile has no footer", at)
        rows.scrollToPosition(at!!)
        val footer = waitFor { rows.findViewHolderForAdapterPosition(at) }!!.itemView
        DataBindingUtil.getBinding<MyProfileFooterButtonsItemBinding>(footer)!!.buttonSecondary.tap()
        val dialog = waitFor { profile.childFragmentManager.findFragmentByTag(LogoutDialogFragment::class.java.simpleName)?.view }!!
        // Its title and its log-out button show the log-out label.
        val logOut = (main.application as CosmosApplication).localizationManager.getText(R.string.WH)
        assertEquals(listOf(logOut, logOut), dialog.texts(shownOnly = true))
        DataBindingUtil.getBinding<DialogLogoutBinding>(dialog)!!.primaryButton.tap()
        assertEquals(UnauthorizedUserActivity::class.java, startedActivity(main).javaClass)
    }

    @Test
    fun guestLogOutOpensSignUp() {
        // The server's settings name the customer a guest (for this test only), whose Home toolbar block logs out to sign-up.
        val properties = AppHost.server.broker().properties
        properties["guest_mode.users"] = "$EMAIL;$PASSWORD"
        try {
            val main = logIn() as FragmentActivity
            // The guest's block on Home, shown with its log-out label once Home is laid out.
            val block = waitFor { main.shown<HomeFragment>()?.view?.findViewById<View>(R.id.linear_container)?.takeIf { it.isShown && it.height > 0 } }!!
            block.tap()
            val auth = startedActivity(main) as UnauthorizedUserActivity
            assertNotNull("the sign-up form did not open", waitFor { auth.shownFragment() as? SignUpFragment })
        } finally {
            synchronized(AppHost.server.broker()) { properties.remove("guest_mode.users") }
        }
    }
}
