package ua.ralnorex.cosmos.ui.security.pin

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPinBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.action.navigation.OpenPin
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.security.SecurityFeaturesActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.openLogInForm
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen

/**
 * J57: the customer sets a PIN (entered twice on the PIN screen); when the app comes to the front again its lock screen asks
 * for it, refuses a wrong PIN, and the right one lets the customer back in without being asked again at once.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PinTest {

    private var lastPin: PinFragment? = null

    /** Types the digits on the PIN screen that [host] shows next (keys 1-9 are the keypad's first nine cells). */
    private fun typePin(host: NavHostFragment, digits: String) {
        val pin = waitFor { (host.childFragmentManager.primaryNavigationFragment as? PinFragment)?.takeIf { it !== lastPin && it.isResumed } }!!
        val keypad = DataBindingUtil.getBinding<FragmentPinBinding>(pin.requireView())!!.recyclerView
        for (digit in digits) waitFor { keypad.findViewHolderForAdapterPosition(digit - '1') }!!.itemView.performClick()
        lastPin = pin
    }

    @Test
    fun pinSetIsAskedForOnReturn() {
        val auth = openLoggedOutScreen()
        val form = openLogInForm(auth)
        form.emailLayout!!.editText!!.setText(EMAIL)
        form.passwordLayout!!.editText!!.setText(PASSWORD)
        form.loginButton!!.performClick()
        val intent = waitFor(60) { shadowOf(auth).nextStartedActivity?.takeIf { it.component != null } }!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        val mainHost = main.supportFragmentManager.findFragmentById(R.id.p3) as NavHostFragment
        val screen = waitFor { mainHost.childFragmentManager.primaryNavigationFragment as? NavigationFragment<*> }!!
        screen.handle(OpenPin(PinState.CREATE_STEP_1)) // the account menu's PIN item
        typePin(mainHost, "1357")
        typePin(mainHost, "1357")
        assertNotNull("PIN not saved", waitFor { main.authorizedUserViewModel.securityFeaturesManager.getSavedPin().takeIf { it == "1357" } })

        // The app leaves the front and comes back; the lock screen then covers it.
        controller.pause().stop()
        controller.restart().resume()
        val asked = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
        assertNotNull("PIN not asked for", asked)
        assertEquals(SecurityFeaturesActivity::class.java.name, asked!!.component!!.className)
        controller.pause().stop()
        val lock = Robolectric.buildActivity(SecurityFeaturesActivity::class.java, asked).setup().get()
        val lockHost = lock.supportFragmentManager.findFragmentByTag("security_features_nav_host") as NavHostFragment
        typePin(lockHost, "2468")
        assertNull("a wrong PIN opened the lock", waitFor(3) { lock.takeIf { it.isFinishing } })
        lastPin = null // the right PIN goes on the same lock screen
        typePin(lockHost, "1357")
        assertNotNull("PIN screen not closed", waitFor { lock.takeIf { it.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        controller.restart().resume()
        assertNull("PIN asked again right after it was given", waitFor(5) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
    }
}
