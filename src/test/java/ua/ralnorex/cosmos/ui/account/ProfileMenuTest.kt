package ua.ralnorex.cosmos.ui.account

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemUserBinding
import com.ralmetro.android.databinding.MyProfileMenuListItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** The Home toolbar's account block opens the account menu, which shows the customer's name; tapping it opens the profile with the customer's details, whose copy mark copies the account id. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileMenuTest {

    @Test
    fun menuShowsCustomerAndOpensProfile() {
        val main = logIn() as FragmentActivity
        waitFor { main.shown<HomeFragment>() }!!.requireView().findViewById<View>(R.id.linear_container).performClick()
        val menu = waitFor { (main.shownScreen() as? AccountFragment)?.takeIf { it.isResumed } }!!
        val name = waitFor { menu.requireView().textView("${AppHost.server.broker().customer.firstName} ${AppHost.server.broker().customer.lastName}") }
        assertNotNull("the menu shows no customer name", name)
        // The header's arrow beside the name, as a finger taps it.
        DataBindingUtil.getBinding<AccountMenuItemUserBinding>(name!!.row())!!.logo.tap()
        val profile = waitFor { (main.shownScreen() as? MyProfileFragment)?.takeIf { it.isResumed } }
        assertNotNull("the profile did not open", profile)
        val code = AppHost.server.broker().real.code
        val id = waitFor { profile!!.requireView().textView(code) }
        assertNotNull("the profile shows no account id", id)
        // The copy mark beside the account id, tapped, puts the id on the clipboard and says so.
        DataBindingUtil.getBinding<MyProfileMenuListItemBinding>(id!!.row())!!.iconSecondary.tap()
        assertEquals(code, main.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())
        assertNotNull("no copied message", waitFor { shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.textView(menuLabel(R.string.GK)) })
    }
}
