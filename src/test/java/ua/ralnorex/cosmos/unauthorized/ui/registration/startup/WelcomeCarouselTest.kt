package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.ralnorex.cosmos.ui.languageselection.LanguageSelectionDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.LogInFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.openLogInForm
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/**
 * After the launcher, the logged-out screen shows the welcome carousel with its log-in and create-account entries; its
 * language icon opens the language list. Where the content is restricted, creating an account from the log-in form is
 * refused with the country-restriction dialog and its message.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WelcomeCarouselTest {

    @Test
    fun welcomeScreenShowsCarouselAndEntries() {
        val activity = openLoggedOutScreen()
        val startup = waitFor {
            (activity.shownFragment() as? StartupFragment)?.takeIf { it.isResumed && (it.binding.pager.adapter?.itemCount ?: 0) > 0 }
        }
        assertNotNull("the welcome screen (StartupFragment) with its banners was not shown", startup)
        val binding = startup!!.binding
        assertEquals(View.VISIBLE, binding.pager.visibility)
        assertTrue(binding.pager.adapter!!.itemCount >= 3)
        assertTrue(binding.actionButton.isShown && binding.actionButton.hasOnClickListeners())
        assertTrue(binding.messageText.isShown && binding.messageText.hasOnClickListeners())
        assertTrue("no hint under the carousel", binding.subtitleText.text.isNotEmpty())
        // The language icon opens the language list, also after the screen's restarts.
        binding.iconImage.performClick()
        assertNotNull("the language list did not open", waitFor { (activity.shownFragment() as? StartupFragment)?.takeIf { it.isAdded }?.childFragmentManager?.findFragmentByTag(LanguageSelectionDialogFragment::class.java.simpleName) })
    }

    @Test
    fun restrictedCountryIsToldWhyNoAccountOpens() {
        // The partner's approval state names a Google switch time still to come: sign-up is closed where the app runs.
        AppHost.server.addRestriction(mapOf("google_switch_time" to Long.MAX_VALUE))
        val auth = openLoggedOutScreen()
        val form = openLogInForm(auth)
        form.getBindingFrom()!!.helperText.tap()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull("the restriction dialog was not shown", dialog)
        val message = dialog!!.findViewById<TextView>(android.R.id.message)
        val text = get<LocalizationManager>(LocalizationManager::class.java).getText(R.string.error_invalid_country)
        assertTrue("the dialog shows no message: ${message.text}", message.isShown && text.isNotBlank() && message.text.startsWith(text))
        assertTrue("the registration opened", auth.shownFragment() is LogInFragment)
    }
}
