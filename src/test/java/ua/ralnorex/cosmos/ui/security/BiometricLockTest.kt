/*
 * The test turns biometric unlock on through the account, profile and security screens, then
 * checks that the unlock guards a return to the front. Robolectric's ShadowBiometricManager
 * reports a device that can authenticate, and ShadowBiometricPrompt gives the user's answer each
 * time a prompt opens. The setting is read back from the SharedPreferencesManager in Koin's global
 * context. The security list switching its row from the enable action to the disable action shows
 * that the open screen follows the change.
 */
package ua.ralnorex.cosmos.ui.security

import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMyProfileBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import ua.ralnorex.cosmos.core.action.navigation.OpenFaceId
import ua.ralnorex.cosmos.core.action.navigation.OpenFaceIdAndPin
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.ui.account.settings.menuRow
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileFragment
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileAdapter
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyprofileMenuItem
import ua.ralnorex.cosmos.ui.security.pin.biometric.BiometricState
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/**
 * On a device that can authenticate, the customer turns biometric unlock on in the profile's security settings with a
 * successful biometric answer; when the app comes to the front again it asks for a biometric answer, and a successful
 * one keeps the customer in.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BiometricLockTest {

    @Test
    fun biometricUnlockTurnedOnAndUsed() {
        // This is set before logging in, so every later check of the BiometricManager by the app
        // sees a device that can authenticate.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val main = logIn() as FragmentActivity
        // Taken right after logIn, this controller drives the pause, stop, restart and resume at
        // the end of the test.
        val controller = startedScreens.last()
        main.findViewById<View>(R.id.Tl).performClick()
        val menu = waitFor { (main.shownScreen() as? AccountFragment)?.takeIf { it.isResumed } }!!
        val customer = AppHost.server.broker().customer
        // The profile row is found by its text, the server customer's first and last names joined
        // by one space.
        waitFor { menu.requireView().textView("${customer.firstName} ${customer.lastName}") }!!.performClick() // the profile
        val profile = waitFor { (main.shownScreen() as? MyProfileFragment)?.takeIf { it.isResumed } }!!
        val profileView = DataBindingUtil.getBinding<FragmentMyProfileBinding>(profile.requireView())!!
        profileView.profileTabs.getTabAt(2)!!.select() // the settings tab
        val rows = profileView.rewardsList
        // The row is looked up among the adapter's items, not its views, because an unbound row
        // has no view yet; indexOfFirst gives -1 when the item is absent, and takeIf keeps the
        // wait going.
        val at = waitFor { (rows.adapter as MyProfileAdapter).items.indexOfFirst { (it as? MyprofileMenuItem)?.navAction == OpenFaceIdAndPin }.takeIf { it >= 0 } }
        assertNotNull("no security row in the profile's settings", at)
        rows.scrollToPosition(at!!)
        // Only a position the list has laid out has a view holder, so the holder is awaited after
        // scrolling.
        waitFor { rows.findViewHolderForAdapterPosition(at) }!!.itemView.performClick()
        val security = waitFor { (main.shownScreen() as? SubItemsFragment)?.takeIf { it.isResumed } }!!
        val list = security.requireView().findViewById<RecyclerView>(R.id.H)
        // The row is matched by its action, OpenFaceId with ENABLE; once unlock is on, the same
        // list is expected to offer DISABLE instead.
        val row = waitFor { list.menuRow(OpenFaceId(BiometricState.ENABLE)) }
        assertNotNull("no biometric row offered in the security settings", row)
        row!!.root.tap()
        assertNotNull("no biometric prompt to turn it on", waitFor { ShadowBiometricPrompt.getCurrentPrompt() })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val prefs = GlobalContext.get().get<SharedPreferencesManager>()
        // takeIf turns false into null, so the wait continues until the flag reads true.
        assertNotNull("biometric unlock not turned on", waitFor { prefs.isBiometricIdEnabled().takeIf { it } })
        assertNotNull("the open security page does not show it on", waitFor { list.menuRow(OpenFaceId(BiometricState.DISABLE)) })

        // The app leaves the front and comes back: a biometric answer is asked for, and a successful one keeps the customer in.
        controller.pause().stop()
        controller.restart().resume()
        assertNotNull("no biometric prompt on return", waitFor { ShadowBiometricPrompt.getCurrentPrompt() })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Null is the expected result here, so waitFor runs to its short bound of 5; any activity
        // started with a component during that time fails the test.
        assertNull("a successful answer logged out", waitFor(5) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } })
        assertFalse(main.isFinishing)
    }
}
