package ua.ralnorex.cosmos.ui.account

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentMarketClubBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.core.action.navigation.OpenMarketClub
import ua.ralnorex.cosmos.ui.account.adapter.MarketClubHeadAdapter
import ua.ralnorex.cosmos.ui.dialog.SpreadRebateDialogFragment
import ua.ralnorex.cosmos.ui.feedback.clickAccountMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.ui.web.ChatWebFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.utils.events.enums.VipLevel

/** The club's page scrolled, as the customer scrolls it, so that this view's centre is on it. */
private fun ScrollView.reveal(view: View): View {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val page = IntArray(2).also { getLocationInWindow(it) }
    scrollBy(0, at[1] + view.height / 2 - (page[1] + height / 2))
    shadowOf(Looper.getMainLooper()).idle()
    return view
}

/**
 * The account menu's market club shows the club's levels and rests its carousel on the customer's own, as the server holds them, with the
 * level's stop-up level and spread rebate; the rebate opens the levels' rebate sheet; its help opens the server's page.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MarketClubTest {

    @Test
    fun clubShowsLevelsAndHelp() {
        AppHost.server.broker().customer.vipLevel = "PLATINUM"
        val main = logIn() as FragmentActivity
        main.clickAccountMenuRow(OpenMarketClub)
        val club = waitFor { main.shown<MarketClubFragment>() }!!
        val screen = DataBindingUtil.getBinding<FragmentMarketClubBinding>(club.requireView())!!
        val tiers = waitFor { (screen.recyclerView.adapter as MarketClubHeadAdapter).takeIf { it.items.isNotEmpty() } }!!
        assertEquals(VipLevel.entries.toList(), tiers.items.map { it.toVipLevel() })
        assertEquals(VipLevel.PLATINUM, tiers.vipLevel)
        // The carousel rests on the customer's own tier.
        val cards = screen.recyclerView.layoutManager as LinearLayoutManager
        assertEquals(3, waitFor(10) { cards.findFirstCompletelyVisibleItemPosition().takeIf { it == 3 } })
        // The stand-in's PLATINUM level: a stop-up level of 0.3 and a spread rebate of 0.15.
        // Until the carousel settles on the customer's level, the value shows the binding's own text.
        assertEquals("30%", waitFor { screen.textView5.text.toString().takeIf { it.endsWith("%") } })
        assertEquals("15%", screen.textView3.text.toString())
        screen.scrollView.reveal(screen.textView3).tap()
        val rebates = waitFor { main.shown<SpreadRebateDialogFragment>() }!!
        assertEquals(listOf("5%", "10%", "15%", "20%"), rebates.requireView().texts().filter { it.endsWith("%") }.map { it.substringAfterLast(' ') })
        rebates.binding.rebateIcon.tap()
        assertTrue("the rebate sheet did not close", waitFor { true.takeIf { main.shown<SpreadRebateDialogFragment>() == null } } == true)
        screen.scrollView.reveal(screen.textView19).tap()
        val help = waitFor { main.shown<ChatWebFragment>() }!!
        assertTrue(help.requireArguments().getString("url")!!.startsWith(AppHost.server.marketingHostUrl() + "club/help?"))
        // The help page's toolbar arrow takes the customer back to the club.
        help.binding.toolbar.withDescendants().first { it is ImageButton }.tap()
        assertTrue("the help page's back did not return to the club", waitFor { main.shown<MarketClubFragment>() } != null)
    }
}
