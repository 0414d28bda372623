package ua.ralnorex.cosmos.ui.favourites

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.google.android.material.tabs.TabLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentEditFavouritesBinding
import com.ralmetro.android.databinding.FragmentTradeFavoritesBinding
import com.ralmetro.android.databinding.SortListItemBinding
import com.ralmetro.android.databinding.ToolbarImageButtonComponentBinding
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.ui.favourites.edit.EditFavouritesFragment
import ua.ralnorex.cosmos.ui.instrument.details.openInstrumentDetails
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/**
 * J18: the customer stars an instrument on its details; the star shows it chosen and the server's favourites hold it.
 * The Trade tab's favourites page lists the server's favourites; its edit icon opens the editor, where a dragged row's
 * new order is saved at the server. The drag needs rows drawn at their real sizes, hence the NATIVE graphics.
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
    fun favouritesPageEditorSavesOrder() {
        val broker = AppHost.server.broker()
        val favourites = broker.favorites.toList()
        val main = logIn() as FragmentActivity
        waitFor { main.findViewById<View>(Tab.TRADE.bottomViewItemId)?.takeIf { it.isShown } }!!.performClick()
        val tabs = waitFor { main.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount > 1 } }!!
        tabs.getTabAt(0)!!.view.performClick()
        val page = waitFor(60) { main.shown<TradeFavoritesFragment>()?.takeIf { it.requireView().texts(shownOnly = true).containsAll(favourites) } }
        assertNotNull("the favourites page does not show $favourites", page)

        val sortRow = DataBindingUtil.getBinding<FragmentTradeFavoritesBinding>(page!!.requireView())!!.recommendedList.getChildAt(0)
        DataBindingUtil.getBinding<SortListItemBinding>(sortRow)!!.secondIcon.performClick()
        val editor = waitFor { main.shown<EditFavouritesFragment>() }
        assertNotNull("the edit icon does not open the favourites editor", editor)
        val list = DataBindingUtil.getBinding<FragmentEditFavouritesBinding>(editor!!.requireView())!!.recyclerView
        assertNotNull("the editor does not list $favourites", waitFor { list.takeIf { it.childCount == favourites.size && it.getChildAt(0).height > 0 } })

        // Long-press the first row and drag it below the second.
        val first = list.getChildAt(0)
        val x = first.width / 2f
        val y = first.top + first.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        for (step in 1..10) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + first.height * 0.2f * step, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + first.height * 2f, 0))
        val reordered = listOf(favourites[1], favourites[0]) + favourites.drop(2)
        assertNotNull("the server's favourites are ${broker.favorites}, not $reordered", waitFor { broker.favorites.takeIf { it == reordered } })
    }
}
