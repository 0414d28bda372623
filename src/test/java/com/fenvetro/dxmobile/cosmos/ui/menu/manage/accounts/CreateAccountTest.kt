package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMyAccountsBinding
import com.ralmetro.android.databinding.MyAccountsListTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.openMyAccounts
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** J29: from the accounts screen the customer opens the create-account form, picks another leverage and creates an account; the stand-in has it. */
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
            list.withDescendants().firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? MyAccountsListTitleBinding)?.container?.takeIf { b -> b.isShown } }
                ?: null.also { list.scrollBy(0, 200) }
        }
        assertNotNull("the real accounts title shows no create button", button)
        button!!.performClick()
        val form = waitFor { main.allFragments().firstOrNull { it is ManageAccountsCreateAccountFragment && it.isResumed } }
        assertNotNull("the create-account form did not open", form)
        val create = waitFor { form!!.requireView().findViewById<View>(R.id.gk)?.takeIf { it.isEnabled } }
        assertNotNull("the form offers no account to create", create)
        // Another leverage from the field's list (the form's layout gives the field no toggle of its own: the list opens as the field's dropdown does).
        val leverage = form!!.requireView().findViewById<AutoCompleteTextView>(R.id.ik)
        assertTrue("the leverage field is not offered", leverage.isShown && leverage.isEnabled)
        leverage.showDropDown()
        val popups = { ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it !== main.window.decorView } }
        val row = waitFor { popups().firstNotNullOfOrNull { it.textView("1:20") } }
        assertNotNull("the leverage list does not offer 1:20", row)
        (row!!.parent as ListView).let { it.performItemClick(row, it.getPositionForView(row), 0) }
        assertEquals("1:20", leverage.text.toString())
        create!!.performClick()
        assertNotNull("the stand-in has no new account", waitFor { synchronized(broker) { broker.opened.firstOrNull() } })
    }
}
