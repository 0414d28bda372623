package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralmetro.android.R
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.databinding.AccountInfoItemBinding
import com.ralmetro.android.databinding.ExpandableToolbarBinding
import com.ralmetro.android.databinding.FragmentOrderTabsBinding
import com.ralmetro.android.databinding.FragmentTimezoneSettingsBinding
import com.ralmetro.android.databinding.InstrumentItemBinding
import com.ralmetro.android.databinding.ItemListSelectionOptionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.util.Locale
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalChooseMethodFragment
import com.fenvetro.dxmobile.cosmos.position.history.PositionHistoryFragment
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.ralnorex.cosmos.ui.menu.customer.CustomerInfoFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.gartevan.cosmos.ui.bet.proxy.BetProxyFragment
import ua.gartevan.cosmos.ui.home.OldHomeFragment
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar
import ua.gartevan.cosmos.ui.menu.ChartSettingsFragment
import ua.gartevan.cosmos.ui.menu.MenuFragment
import ua.gartevan.cosmos.ui.search.SearchFragment
import ua.gartevan.cosmos.ui.order.create.OrderFragment
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsFragment
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListFragment
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.ralnorex.cosmos.ui.listselection.ListSelectionDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/**
 * In the old design: the menu's rows that only the server's switches show, each followed to its result (a class of its
 * own: each class gets a fresh stand-in, whose campaign this log-in shows as the first).
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldMenuRowsTest {

    /** The old menu's rows that only the server's switches show, each followed to its result. */
    @Test
    fun oldDesignMenuRows() {
        // A start setting of the stand-in: the customer's phone is not verified yet, so the app offers SMS verification.
        AppHost.server.broker().customer.phoneVerified = false
        val main = oldDesignLogIn()
        main.campaignPopup(close = true)
        // The SMS step's banner shows on the home right after the log-in.
        main.oldSmsVerification()
        // A tap on the home toolbar's equity opens the account's figures, the stand-in's spread rebate among them.
        val toolbar = waitFor { main.shown<OldHomeFragment>()?.view?.withDescendants()?.filterIsInstance<ExpandableToolbar>()?.firstOrNull { it.isShown } }!!
        val equity = DataBindingUtil.getBinding<ExpandableToolbarBinding>(toolbar.getChildAt(0))!!.titleText
        equity.tap()
        val rebate = waitFor { toolbar.textView(menuLabel(R.string.D0)) }
        assertNotNull("the account toolbar shows no spread rebate", rebate)
        val broker = AppHost.server.broker()
        assertEquals("$%.2f".format(Locale.US, broker.spreadRebate(broker.real)), DataBindingUtil.getBinding<AccountInfoItemBinding>(rebate!!.row())!!.subtitleText.text.toString())
        equity.tap()
        main.oldMenuRows()
        main.oldPositionHistory()
        main.oldMenuDeposit()
        main.oldCardDepositPaid()
        main.oldManageAccounts()
        main.oldWebDepositPaid()
    }
}
