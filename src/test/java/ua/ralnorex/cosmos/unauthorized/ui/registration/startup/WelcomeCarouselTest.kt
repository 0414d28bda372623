package ua.ralnorex.cosmos.unauthorized.ui.registration.startup

import android.view.View
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.languageselection.LanguageSelectionDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment

/** J02: after the launcher, the logged-out screen shows the welcome carousel with its log-in and create-account entries; its language icon opens the language list. */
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
}
