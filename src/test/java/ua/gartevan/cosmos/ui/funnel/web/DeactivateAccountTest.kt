package ua.gartevan.cosmos.ui.funnel.web

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralmetro.android.databinding.BottomSheetAccountSnapshotBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.ui.home.HomeFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.shownScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.openAccountSheet
import ua.ralnorex.cosmos.unauthorized.ui.login.openMyAccounts
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.core.dialog.bottom.type.confirmation.ConfirmationBottomDialog
import ua.ralnorex.cosmos.core.navigation.Tab
import android.view.View
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import java.net.URLEncoder

/**
 * No screen of the app deactivates an account by itself; the registration funnel's web page asks for it. A customer whose
 * registration is not complete logs in and is taken to the funnel page by the Home account sheet's add-funds button
 * (OpenDepositAndRegistration: the onboarding start hands over to the registration, which opens the funnel page on a
 * brand with external registration); when the page closes with
 * "deactivate and switch" (a TRIGGERED_CLOSE whose address fragment names the accounts), the app deactivates the real
 * account on the stand-in, makes the demo account current and takes the customer on to the main screen.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeactivateAccountTest {

    @Test
    fun funnelPageDeactivatesTheRealAccountAndSwitchesToDemo() {
        val broker = AppHost.server.broker()
        // A customer who has not finished the registration, on a brand that registers through the funnel page.
        synchronized(broker) {
            broker.customer.registrationCompleted = false
            broker.properties["external_registration.enabled"] = "true"
        }
        // The customer has a further real account (opened earlier, as the create-account form does).
        val active = broker.openAccount()
        val main = logIn() as FragmentActivity
        val app = main.application as CosmosApplication
        // The Home account sheet's add-funds button (the account menu's deposit row asks this customer for documents first).
        val sheet = main.openAccountSheet()
        val addFunds = waitFor {
            sheet.view?.withDescendants()?.firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? BottomSheetAccountSnapshotBinding)?.actionButton?.root?.takeIf { b -> b.isShown } }
        }
        assertNotNull("the account sheet shows no add-funds button", addFunds)
        addFunds!!.tap()
        val funnel = waitFor { main.allFragments().firstOrNull { it is FunnelWebFragment && it.isResumed } as FunnelWebFragment? }
        assertNotNull("the funnel page did not open", funnel)
        val webView = funnel!!.webView
        val close = """{"type":"TRIGGERED_CLOSE","action":"close","switch_to_account":"${broker.demo.code}",""" +
            """"switch_trading_account_type":"demo","switch_instrument_type":"CFD",""" +
            """"deactivate_accounts_list":["${broker.real.code}"]}"""
        // The page reports its result by moving to an address whose fragment carries it, as the WebView tells its client.
        val page = shadowOf(webView).lastLoadedUrl
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, page.substringBefore('#') + "#" +
            URLEncoder.encode(close, "UTF-8").replace("+", "%20"), false)
        assertEquals(listOf(broker.real.code), waitFor { synchronized(broker) { broker.deactivated.toList() }.ifEmpty { null } })
        assertEquals(broker.demo.code, waitFor { app.account?.accountCode?.takeIf { it == broker.demo.code } })
        // The closed page is gone: the customer is on the main screen, its bottom bar shown.
        assertNotNull("the funnel page stays shown", waitFor { (main.shownScreen() as? HomeFragment)?.takeIf { it.isResumed } })
        assertTrue("the bottom bar is hidden", main.window.decorView.withDescendants().filterIsInstance<BottomNavigationView>().single().isShown)
        // On demo the account menu's transfer asks for a switch to real first: it lands on the active real account, not the deactivated one.
        main.tapAccountMenuRow(AccountMenuItemsEnum.TRANSFER)
        waitFor { main.allFragments().filterIsInstance<ConfirmationBottomDialog>().firstOrNull { it.isResumed }?.view?.textView(menuLabel(R.string.Tc)) }!!.tap()
        assertEquals(active.code, waitFor(120) { app.account?.accountCode?.takeIf { it.isNotEmpty() && it != broker.demo.code } })
        main.findViewById<View>(Tab.HOME.bottomViewItemId).tap()
        // My Accounts lists the demo account and no longer the deactivated one.
        val list = main.openMyAccounts().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertNotNull("My Accounts lists no demo account", waitFor { list.scrollBy(0, 200); list.textView(broker.demo.code, whole = false) })
        assertNull("My Accounts lists the deactivated account", list.textView(broker.real.code, whole = false))
    }
}
