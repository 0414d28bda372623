package ua.ralnorex.cosmos.ui.favourites

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.google.android.material.tabs.TabLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.EditFavouritesItemLayoutBinding
import com.ralmetro.android.databinding.FragmentEditFavouritesBinding
import com.ralmetro.android.databinding.FragmentTradeFavoritesBinding
import com.ralmetro.android.databinding.SortListItemBinding
import com.ralmetro.android.databinding.ToolbarImageButtonComponentBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.favourites.edit.EditFavouritesFragment
import ua.ralnorex.cosmos.ui.instrument.details.openInstrumentDetails
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/**
 * The customer stars an instrument on its details; the star shows it chosen and the server's favourites hold it. The
 * Trade tab's favourites page lists the server's favourites; its edit icon opens the editor, where removing a row saves
 * the rest at the server. The editor's rows are laid out at their real sizes, hence the NATIVE graphics.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavouritesTest {

    @Test
    fun starredInstrumentBecomesFavourite() {
        val broker = AppHost.server.broker()
        assertFalse("AAPL is a favourite already", "AAPL" in broker.favorites)
        val details = openInstrumentDetails("AAPL")
        val star = waitFor { details.requireView().findViewWithTag<View>("InstrumentDetailsToolbarFavoriteButton")?.takeIf { it.isShown } }
        assertNotNull("no favourite star", star)
        val icon = DataBindingUtil.getBinding<ToolbarImageButtonComponentBinding>(star!!)!!.iconView
        assertFalse("the star shows AAPL chosen before the click", icon.isSelected)
        star.performClick()
        assertNotNull("the star does not show AAPL chosen", waitFor { icon.takeIf { it.isSelected } })
        assertNotNull("the server's favourites are ${broker.favorites}", waitFor { broker.favorites.takeIf { "AAPL" in it } })
    }

    @Test
    fun favouritesPageEditorSavesRemoval() {
        val broker = AppHost.server.broker()
        val favourites = broker.favorites.toList()
        val main = logIn() as FragmentActivity
        waitFor { main.findViewById<View>(Tab.TRADE.bottomViewItemId)?.takeIf { it.isShown } }!!.performClick()
        val tabs = waitFor { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount > 1 } }!!
        tabs.getTabAt(0)!!.view.tap()
        val page = waitFor(60) { main.shown<TradeFavoritesFragment>()?.takeIf { it.requireView().texts(shownOnly = true).containsAll(favourites) } }
        assertNotNull("the favourites page does not show $favourites", page)

        // The sort row above the list holds the edit icon.
        val sortRow = waitFor { DataBindingUtil.getBinding<FragmentTradeFavoritesBinding>(page!!.requireView())!!.recommendedList.getChildAt(0) }!!
        DataBindingUtil.getBinding<SortListItemBinding>(sortRow)!!.secondIcon.tap()
        val editor = waitFor { main.shown<EditFavouritesFragment>() }
        assertNotNull("the edit icon does not open the favourites editor", editor)
        val list = DataBindingUtil.getBinding<FragmentEditFavouritesBinding>(editor!!.requireView())!!.recyclerView
        assertNotNull("the editor does not list $favourites", waitFor { list.takeIf { it.childCount == favourites.size && it.getChildAt(0).height > 0 } })

        // The first row's remove icon: the editor saves the rest, in order, at the server. (A drag is not tried here:
        // while a row is held, ItemTouchHelper asks for a frame at every frame and the paused looper never idles.)
        val firstRow = list.getChildAt(0)
        val removed = firstRow.texts().first()
        DataBindingUtil.getBinding<EditFavouritesItemLayoutBinding>(firstRow)!!.image.tap()
        val rest = favourites - removed
        assertNotNull("the server's favourites are ${broker.favorites}, not $rest", waitFor { broker.favorites.takeIf { it == rest } })
    }
}
