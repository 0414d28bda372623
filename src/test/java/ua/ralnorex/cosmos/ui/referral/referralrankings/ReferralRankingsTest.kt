package ua.ralnorex.cosmos.ui.referral.referralrankings

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.referral.referraldetails.composeTexts
import ua.ralnorex.cosmos.unauthorized.ui.login.EMAIL
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen

private const val RIVAL = "rival@standin.test"

/**
 * The referral rankings page lists this month's referrers from the stand-in, most referred friends first.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReferralRankingsTest {

    @Test
    fun rankingsListStandInsReferrers() {
        val broker = AppHost.server.broker()
        synchronized(broker) {
            broker.customer.referredFriends.add("friend1@standin.test")
            broker.signUp(RIVAL, "Rival-Pass1").referredFriends.addAll(listOf("friend2@standin.test", "friend3@standin.test"))
        }
        val main = logIn() as FragmentActivity
        // Opened on the main screen's navigation directly: nothing in the app leads to the page (no view or NavAction
        // names it, the navigation graphs hold no action to it, and the referral details' leaderboard link opens a web page).
        waitFor { main.shownScreen()?.takeIf { it.isResumed } }!!.findNavController().navigate(R.id.referralRankingsFragment)
        val rankings = waitFor { (main.shownScreen() as? ReferralRankingsFragment)?.takeIf { it.isResumed } }
        assertNotNull("the rankings page did not open", rankings)
        val listed = waitFor { rankings!!.requireView().composeTexts().filter { it == RIVAL || it == EMAIL }.takeIf { it.size == 2 } }
        assertNotNull("the rankings do not list the stand-in's referrers", listed)
        assertEquals("not ranked by friends referred", listOf(RIVAL, EMAIL), listed)
    }
}
