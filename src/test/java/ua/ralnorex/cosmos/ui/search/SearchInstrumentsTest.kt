/*
 * Two Robolectric tests log in, open the instrument search from the main activity and type a query
 * into the search field, found through the fragment's data binding. Each test then polls with
 * waitFor, given a longer bound of 30, until the screen answers: the first waits for a listed
 * instrument, the second for the empty state.
 */
package ua.ralnorex.cosmos.ui.search

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentSearchInstrumentsBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.instrument.details.openSearch
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** From the home feed's search box the customer types a symbol and the stand-in's matching instrument is listed. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchInstrumentsTest {

    @Test
    fun typingSymbolListsMatchingInstrument() {
        val search = openSearch(logIn() as FragmentActivity)
        // Only a prefix is typed, so finding "TSLA" shows that the search matched the query rather
        // than just echoing it.
        DataBindingUtil.getBinding<FragmentSearchInstrumentsBinding>(search.requireView())!!.searchField.type("TSL")
        val listed = waitFor(30) {
            // Exact equality with "TSLA" stops the search field itself, which holds "TSL", from
            // ending the wait; isShown skips hidden rows.
            search.view?.withDescendants()?.firstOrNull { it is TextView && it.isShown && it.text.toString() == "TSLA" }
        }
        // On failure the message lists the text of every TextView under the screen, hidden ones
        // included.
        assertNotNull("search for TSL lists: ${search.view?.withDescendants()?.filterIsInstance<TextView>()?.map { it.text }}", listed)
    }

    @Test
    fun queryMatchingNothingShowsEmptyState() {
        val search = openSearch(logIn() as FragmentActivity)
        val binding = DataBindingUtil.getBinding<FragmentSearchInstrumentsBinding>(search.requireView())!!
        binding.searchField.type("QQXZ")
        val shortcut = binding.instrumentsShortcut
        assertNotNull("no empty state for QQXZ", waitFor(30) { shortcut.contentLayout.takeIf { it.isShown } })
        // The check runs once, after the empty state has shown, so the list must already be hidden
        // by then.
        assertFalse("instrument rows listed for QQXZ", shortcut.recyclerView.isShown)
    }
}
