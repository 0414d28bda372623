package ua.ralnorex.cosmos.ui.portfolio

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.ralmetro.android.R
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/** Logs in and opens the Portfolio tab through the bottom bar, once the main screen shows its first tab. */
fun openPortfolio(): PortfolioFragment {
    val main = logIn() as FragmentActivity
    val host = main.supportFragmentManager.findFragmentById(R.id.p3) as NavHostFragment
    waitFor { host.childFragmentManager.primaryNavigationFragment }
    main.findViewById<View>(MainActivity.getPortfolioTabId()).tap()
    return waitFor { host.childFragmentManager.primaryNavigationFragment as? PortfolioFragment }!!
}

/** The portfolio's page of the given type, once its view is made. */
inline fun <reified T : Fragment> PortfolioFragment.page(): T =
    waitFor { childFragmentManager.fragments.firstOrNull { it is T && it.view != null } as T? }!!
