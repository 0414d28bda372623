package ua.ralnorex.cosmos.ui.security.pin

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMyProfileBinding
import com.ralmetro.android.databinding.FragmentPinBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.action.navigation.OpenFaceIdAndPin
import ua.ralnorex.cosmos.core.action.navigation.OpenPin
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.ui.account.settings.menuRow
import ua.ralnorex.cosmos.ui.bonuses.container.toolbarBack
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileFragment
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileAdapter
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyprofileMenuItem
import ua.ralnorex.cosmos.ui.security.SecurityFeaturesActivity
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/**
 * The customer sets a PIN from the profile's security settings (entered twice on the PIN screen); when the app comes to
 * the front again its lock screen asks for it, refuses a wrong PIN and shows the attempts left, and the right one lets
 * the customer back in without being asked again at once. Three wrong PINs (on the turn-off and change-PIN screens) lock
 * the app: the customer is logged out. A refused PIN or confirmation is told in words under the dots.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PinTest {

    private var lastPin: PinFragment? = null

    /** Taps the keys: 1-9 are the keypad's first nine cells, '<' its delete key, the last cell. */
    private fun FragmentPinBinding.press(keys: String) {
        for (key in keys) waitFor { recyclerView.findViewHolderForAdapterPosition(if (key == '<') 11 else key - '1') }!!.itemView.tap()
    }

    /** Which of the four dots, as drawn from left to right, show a typed digit. */
    private fun FragmentPinBinding.dots() = (pinDotsComponent.root as ViewGroup).children.map { it.isEnabled }.toList()

    /** Whether the words [text] are drawn, with a size, under the dots row, and their popup (words and icon) above the keypad. */
    private fun FragmentPinBinding.wordsUnderDots(text: CharSequence): Boolean {
        val words = root.textView(text.toString()) ?: return false
        val dots = pinDotsComponent.root
        val top = IntArray(2).also { words.getLocationInWindow(it) }[1]
        val dotsBottom = IntArray(2).also { dots.getLocationInWindow(it) }[1] + dots.height
        val popup = words.parent as View
        val popupBottom = IntArray(2).also { popup.getLocationInWindow(it) }[1] + popup.height
        val keysTop = IntArray(2).also { recyclerView.getChildAt(1).getLocationInWindow(it) }[1]
        return words.width > 0 && words.height > 0 && top >= dotsBottom && popupBottom <= keysTop
    }

    /** Types the digits on the PIN screen that [host] shows next. */
    private fun typePin(host: NavHostFragment, digits: String): FragmentPinBinding {
        val pin = waitFor { (host.childFragmentManager.primaryNavigationFragment as? PinFragment)?.takeIf { it !== lastPin && it.isResumed } }!!
        // The screen clears the digits shortly after it has checked a PIN.
        waitFor { pin.viewModel.viewState.pinInput.value?.takeIf { it.isEmpty() } }
        val binding = DataBindingUtil.getBinding<FragmentPinBinding>(pin.requireView())!!
        binding.press(digits)
        lastPin = pin
        return binding
    }

    @Test
    fun pinSetIsAskedForOnReturn() {
        val main = logIn() as MainActivity
        val controller = startedScreens.last()
        main.findViewById<View>(R.id.Tl).performClick()
        val menu = waitFor { (main.shownScreen() as? AccountFragment)?.takeIf { it.isResumed } }!!
        val customer = AppHost.server.broker().customer
        waitFor { menu.requireView().textView("${customer.firstName} ${customer.lastName}") }!!.performClick() // the profile
        // From the profile's settings tab, its security row opens the security settings.
        val openSecurity = {
            val profile = waitFor { (main.shownScreen() as? MyProfileFragment)?.takeIf { it.isResumed } }!!
            val profileView = DataBindingUtil.getBinding<FragmentMyProfileBinding>(profile.requireView())!!
            profileView.profileTabs.getTabAt(2)!!.select() // the settings tab
            val rows = profileView.rewardsList
            val at = waitFor { (rows.adapter as MyProfileAdapter).items.indexOfFirst { (it as? MyprofileMenuItem)?.navAction == OpenFaceIdAndPin }.takeIf { it >= 0 } }!!
            rows.scrollToPosition(at)
            waitFor { rows.findViewHolderForAdapterPosition(at) }!!.itemView.performClick()
            waitFor { (main.shownScreen() as? SubItemsFragment)?.takeIf { it.isResumed } }!!
        }
        val security = openSecurity()
        val list = security.requireView().findViewById<RecyclerView>(R.id.H)
        val row = waitFor { list.menuRow(OpenPin(PinState.CREATE_STEP_1)) }
        assertNotNull("no PIN row in the security settings", row)
        row!!.root.performClick()
        val mainHost = main.supportFragmentManager.findFragmentById(R.id.p3) as NavHostFragment
        // Three digits light three dots; the delete key takes the last one back, and the same digit typed again lights it again.
        val create = typePin(mainHost, "135")
        assertEquals(listOf(true, true, true, false), waitFor { create.dots().takeIf { it[2] } })
        create.press("<")
        assertEquals(listOf(true, true, false, false), waitFor { create.dots().takeIf { !it[2] } })
        create.press("5")
        assertEquals(listOf(true, true, true, false), waitFor { create.dots().takeIf { it[2] } })
        create.press("7")
        // A confirmation that does not match is refused in words under the dots; the same screen takes the next try.
        val mismatch = typePin(mainHost, "2468")
        assertTrue("no words for a mismatching confirmation", waitFor { mismatch.wordsUnderDots(main.localizationManager.getText(R.string.p30)).takeIf { it } } == true)
        lastPin = null
        typePin(mainHost, "1357")
        assertNotNull("PIN not saved", waitFor { main.authorizedUserViewModel.securityFeaturesManager.getSavedPin().takeIf { it == "1357" } })

        // The app leaves the front and comes back; the lock screen then covers it.
        controller.pause().stop()
        controller.restart().resume()
        val asked = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
        assertNotNull("PIN not asked for", asked)
        assertEquals(SecurityFeaturesActivity::class.java.name, asked!!.component!!.className)
        controller.pause().stop()
        val lockController = Robolectric.buildActivity(SecurityFeaturesActivity::class.java, asked).setup()
        val lock = lockController.get()
        val lockHost = lock.supportFragmentManager.findFragmentByTag("security_features_nav_host") as NavHostFragment
        val wrong = typePin(lockHost, "2468")
        assertNull("a wrong PIN opened the lock", waitFor(3) { lock.takeIf { it.isFinishing } })
        val twoLeft = main.localizationManager.getText(R.string.pin_attempts_left, "2")
        assertEquals(twoLeft, wrong.secondTextView.text.toString())
        assertTrue("no words for a wrong PIN", waitFor { wrong.wordsUnderDots(main.localizationManager.getText(R.string.k30)).takeIf { it } } == true)
        lastPin = null // the right PIN goes on the same lock screen
        typePin(lockHost, "1357")
        assertNotNull("PIN screen not closed", waitFor { lock.takeIf { it.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        lockController.pause().stop().destroy()
        controller.restart().resume()
        assertNull("PIN asked again right after it was given", waitFor(5) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })

        // Three wrong PINs lock the app: the customer is logged out. The first, on the security settings' turn-off screen,
        // is refused in words under the dots; the customer leaves by the toolbar's back for the change-PIN screen.
        waitFor { openSecurity().requireView().findViewById<RecyclerView>(R.id.H).menuRow(OpenPin(PinState.DISABLE)) }!!.root.tap()
        val off = typePin(mainHost, "2468")
        assertTrue("no words for a wrong PIN when turning it off", waitFor { off.wordsUnderDots(main.localizationManager.getText(R.string.k30)).takeIf { it } } == true)
        main.toolbarBack().tap()
        waitFor { (main.shownScreen() as? SubItemsFragment)?.takeIf { it.isResumed }?.requireView()?.findViewById<RecyclerView>(R.id.H)?.menuRow(OpenPin(PinState.CHANGE_STEP_1)) }!!.root.tap()
        repeat(2) {
            typePin(mainHost, "2468")
            lastPin = null
        }
        assertEquals(UnauthorizedUserActivity::class.java, startedActivity(main).javaClass)
    }
}
