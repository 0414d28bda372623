package ua.ralnorex.cosmos.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentSearchInstrumentsBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.home.HomeTabFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.resumed

/** J17: from the home feed's search box the customer types a symbol and the stand-in's matching instrument is listed. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchInstrumentsTest {

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /** Opens the search screen from the home feed's search box. */
    private fun openSearch(main: FragmentActivity): Fragment {
        val symbols = AppHost.server.broker().instruments.keys
        // The feed's search box shows the stand-in's hot instrument; tapping it opens the search screen.
        val box = waitFor(60) {
            main.resumed().filterIsInstance<HomeTabFragment>().firstNotNullOfOrNull { page ->
                page.view?.views()?.firstOrNull { it is TextView && it.text.toString() in symbols }
            }
        }!!
        generateSequence(box) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return waitFor { main.resumed().firstOrNull { it is SearchInstrumentsFragment } }!!
    }

    @Test
    fun typingSymbolListsMatchingInstrument() {
        val search = openSearch(logIn() as FragmentActivity)
        DataBindingUtil.getBinding<FragmentSearchInstrumentsBinding>(search.requireView())!!.searchField.setText("TSL")
        val listed = waitFor(30) {
            search.view?.views()?.firstOrNull { it is TextView && it.isShown && it.text.toString() == "TSLA" }
        }
        assertNotNull("search for TSL lists: ${search.view?.views()?.filterIsInstance<TextView>()?.map { it.text }}", listed)
    }

    @Test
    fun queryMatchingNothingShowsEmptyState() {
        val search = openSearch(logIn() as FragmentActivity)
        val binding = DataBindingUtil.getBinding<FragmentSearchInstrumentsBinding>(search.requireView())!!
        binding.searchField.setText("QQXZ")
        val shortcut = binding.instrumentsShortcut
        assertNotNull("no empty state for QQXZ", waitFor(30) { shortcut.contentLayout.takeIf { it.isShown } })
        assertFalse("instrument rows listed for QQXZ", shortcut.recyclerView.isShown)
    }
}
