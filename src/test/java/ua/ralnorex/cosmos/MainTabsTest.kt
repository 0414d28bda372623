/*
 * Logs in, then checks that the navigation host on the main screen shows a given tab's root
 * screen. It first looks for Home right after log-in, then taps each bottom-bar item in a fixed
 * order. The tab list ends with Home again, so the test also checks a return to a tab that was
 * already shown.
 */
package ua.ralnorex.cosmos

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountFragment
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.ui.insights.InsightsFragment
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragment
import ua.ralnorex.cosmos.ui.trade.TradeFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/** After log-in the main screen shows the Home tab; each bottom tab, tapped on the bar, opens its root screen. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainTabsTest {

    @Test
    fun bottomTabsOpenTheirRootScreens() {
        val main = logIn() as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.p3) as NavHostFragment
        // The check passes only when the primary navigation fragment is of the given type and also
        // resumed. This way a fragment that is still being added or is already leaving does not
        // count.
        fun shows(type: Class<*>) = waitFor { host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) && it.isResumed } }
        assertNotNull("Home tab not shown after log-in", shows(HomeFragment::class.java))
        val tabs = listOf(
            R.id.hm to TradeFragment::class.java, R.id.gm to PortfolioFragment::class.java, R.id.Tl to AccountFragment::class.java,
            R.id.dm to InsightsFragment::class.java, R.id.Vl to HomeFragment::class.java
        )
        for ((item, root) in tabs) {
            // The item is looked up inside the o3 view, so the tap hits the bar's own item.
            main.findViewById<View>(R.id.o3).findViewById<View>(item).tap()
            assertNotNull("${root.simpleName} not shown", shows(root))
        }
    }
}
