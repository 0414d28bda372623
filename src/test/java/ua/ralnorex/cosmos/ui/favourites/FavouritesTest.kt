package ua.ralnorex.cosmos.ui.favourites

import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.ToolbarImageButtonComponentBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.instrument.details.openInstrumentDetails

/** J18: the customer stars an instrument on its details; the star shows it chosen and the server's favourites hold it. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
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
}
