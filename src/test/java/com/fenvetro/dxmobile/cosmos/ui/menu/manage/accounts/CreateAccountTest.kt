package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts

import android.view.KeyEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation.LeverageSettingsFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMyAccountsBinding
import com.ralmetro.android.databinding.ItemListSelectionOptionBinding
import com.ralmetro.android.databinding.LeverageSettingsFragmentBinding
import com.ralmetro.android.databinding.MyAccountsListTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.listselection.ListSelectionDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.openMyAccounts
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** From the accounts screen the customer opens the create-account form, picks another leverage and creates an account; the stand-in has it and the leverage settings show it at that leverage. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateAccountTest {

    @Test
    fun newAccountIsCreated() {
        val broker = AppHost.server.broker()
        val main = logIn() as FragmentActivity
        val accounts = main.openMyAccounts()
        // The real accounts title's create button (the demo title offers none), scrolled to (the list lays out only the rows on screen).
        val list = DataBindingUtil.getBinding<FragmentMyAccountsBinding>(accounts.requireView())!!.recyclerView
        val button = waitFor {
            list.withDescendants().firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? MyAccountsListTitleBinding)?.container?.takeIf { b -> b.isShown && IntArray(2).also(b::getLocationInWindow)[1] + b.height < b.rootView.height } }
                ?: null.also { list.scrollBy(0, 200) }
        }
        assertNotNull("the real accounts title shows no create button", button)
        button!!.tap()
        val form = waitFor { main.allFragments().firstOrNull { it is ManageAccountsCreateAccountFragment && it.isResumed } }
        assertNotNull("the create-account form did not open", form)
        val create = waitFor { form!!.requireView().findViewById<View>(R.id.gk)?.takeIf { it.isEnabled } }
        assertNotNull("the form offers no account to create", create)
        // Another leverage from the list that a tap on the field opens; the field takes no typing.
        val leverage = form!!.requireView().findViewById<AutoCompleteTextView>(R.id.ik)
        assertTrue("the leverage field is not offered", leverage.isShown && leverage.isEnabled)
        leverage.tap()
        val popups = { ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it !== main.window.decorView } }
        val row = waitFor { popups().firstNotNullOfOrNull { it.textView("1:20") } }
        assertNotNull("the leverage list does not offer 1:20", row)
        row!!.tap()
        assertEquals("1:20", waitFor { leverage.text.toString().takeIf { it == "1:20" } })
        leverage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7))
        assertEquals("the leverage field takes typing", "1:20", leverage.text.toString())
        create!!.tap()
        val opened = waitFor { synchronized(broker) { broker.opened.firstOrNull() } }
        assertNotNull("the stand-in has no new account", opened)
        // Back out of the form and My Accounts (there the account tab is already selected, so a tap on it does nothing); the leverage settings' account list (the first dropdown) shows the new account with the chosen leverage.
        repeat(2) { main.onBackPressedDispatcher.onBackPressed() }
        main.tapAccountMenuRow(AccountMenuItemsEnum.LEVERAGE_SETTINGS)
        val settings = startedActivity(main) as FragmentActivity
        val screen = waitFor { settings.allFragments().firstOrNull { it is LeverageSettingsFragment && it.isResumed } }
        waitFor { DataBindingUtil.getBinding<LeverageSettingsFragmentBinding>(screen!!.requireView())!!.uiModel }
        screen!!.requireView().withDescendants().first { it is ConstraintLayout }.tap()
        val shown = waitFor {
            settings.allFragments().firstOrNull { it is ListSelectionDialogFragment && it.isResumed }?.view?.withDescendants()?.firstNotNullOfOrNull {
                (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemListSelectionOptionBinding)?.option?.takeIf { o -> o.title.endsWith(opened!!.code) }
            }
        }
        assertEquals("1:20", shown?.description)
    }
}
