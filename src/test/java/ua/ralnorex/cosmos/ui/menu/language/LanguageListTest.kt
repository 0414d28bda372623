package ua.ralnorex.cosmos.ui.menu.language

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentLanguagesBinding
import com.ralmetro.android.databinding.LanguageListItemBinding
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.menu.language.adapter.LanguageListAdapter
import ua.ralnorex.cosmos.ui.menu.theme.openProfileSetting
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/**
 * From the profile's settings the customer picks German in the language list; the app keeps the choice, switches its
 * locale, tells the stand-in through its handshake and rebuilds the main screen in the new language.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LanguageListTest {

    @Test
    fun chosenLanguageIsApplied() {
        val main = openProfileSetting(R.string.my_profile_language)
        val screen = waitFor { main.shown<LanguageListFragment>() }!!
        val list = DataBindingUtil.getBinding<FragmentLanguagesBinding>(screen.requireView())!!.languageList
        // indexOfFirst gives -1 until the list holds "de"; takeIf turns that into null, so waitFor
        // keeps polling.
        val german = waitFor { (list.adapter as LanguageListAdapter).currentList.indexOfFirst { it.itemId == "de" }.takeIf { it >= 0 } }!!
        val localization = (main.application as CosmosApplication).localizationManager
        // The check is drawn on the row of the language in use, and not on German's.
        val inUse = (list.adapter as LanguageListAdapter).currentList.indexOfFirst { it.itemId == localization.getCurrentConfigLanguage() }
        // A row counts as checked only when its check icon is shown and has a width, not just
        // present in the layout.
        val checked = { at: Int -> DataBindingUtil.getBinding<LanguageListItemBinding>(waitFor { list.findViewHolderForAdapterPosition(at) }!!.itemView)!!.checkIcon.run { isShown && width > 0 } }
        // This expects the app to start in a language other than German; if German were in use,
        // the first value would be true for both rows.
        assertEquals(listOf(true, false), listOf(checked(inUse), checked(german)))
        waitFor { list.findViewHolderForAdapterPosition(german) }!!.itemView.tap()
        // The choice must be stored as soon as the tap is handled, since this line does not wait.
        assertEquals("de", localization.getUserDefinedLanguage())
        assertNotNull("the stand-in was not told the new language",
            waitFor { synchronized(AppHost.server.broker()) { AppHost.server.broker().customer.language.takeIf { it == "GERMAN" } } })
        assertNotNull("the app's locale did not change", waitFor { Locale.getDefault().language.takeIf { it == "de" } })
        assertEquals("de", main.application.resources.configuration.locales[0].language)
        // Passes only once the last started screen is a different activity from the one the test
        // opened.
        assertNotNull("the main screen was not rebuilt", waitFor { (startedScreens.last().get() as FragmentActivity).takeIf { it !== main } })
    }
}
