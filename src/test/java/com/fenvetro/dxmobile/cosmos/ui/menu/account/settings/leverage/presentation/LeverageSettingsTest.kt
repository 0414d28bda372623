/*
 * Drives the leverage settings screen end to end under Robolectric with a paused main looper: it
 * logs in, opens the screen from the account menu, picks the 1:10 option in the list-selection
 * dialog and saves. Each step goes through waitFor until the view or model it needs is there. The
 * result is checked twice: first in the broker held by AppHost.server, then on the screen's own
 * model once saving has finished. The private all helper finds the dropdowns and the dialog's list
 * without knowing their ids.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.ItemListSelectionOptionBinding
import com.ralmetro.android.databinding.LeverageSettingsFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.listselection.ListSelectionDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow

/** The views of the given type under this view, depth first. */
private fun <T : View> View.all(type: Class<T>): List<T> =
    listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

/** The customer picks leverage 1:10 on the leverage settings screen and saves; the stand-in's account has it. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LeverageSettingsTest {

    @Test
    fun savedLeverageReachesTheAccount() {
        val broker = AppHost.server.broker()
        val main = logIn() as FragmentActivity
        main.tapAccountMenuRow(AccountMenuItemsEnum.LEVERAGE_SETTINGS)
        // Leverage settings open as a separate activity, so the fragment is looked up in the
        // activity that main started, not in main itself.
        val settings = startedActivity(main) as FragmentActivity
        val screen = waitFor { settings.allFragments().firstOrNull { it is LeverageSettingsFragment && it.isResumed } }
        assertNotNull("the leverage settings did not open", screen)
        val binding = DataBindingUtil.getBinding<LeverageSettingsFragmentBinding>(screen!!.requireView())!!
        // Waits until the binding has a uiModel, so the dropdown tap below acts on a filled-in
        // screen.
        waitFor { binding.uiModel }
        // The second dropdown is the leverage one.
        binding.root.all(ConstraintLayout::class.java)[1].tap()
        // The option is matched by the title of the row's data-bound item, not by its text, and
        // only within the resumed dialog's list; single() fails if that dialog holds more or fewer
        // than one RecyclerView.
        val option = waitFor {
            settings.allFragments().filterIsInstance<ListSelectionDialogFragment>().firstOrNull { it.isResumed }?.requireView()
                ?.all(RecyclerView::class.java)?.single()?.let { list -> (0 until list.childCount).map(list::getChildAt) }
                ?.firstOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemListSelectionOptionBinding)?.option?.title == "1:10" }
        }
        assertNotNull("leverage 1:10 is not offered", option)
        option!!.tap()
        // Waits until picking 1:10 has enabled Save in the model, so the tap below does not land
        // on a disabled button.
        waitFor { binding.uiModel?.takeIf { it.buttonEnabled } }
        binding.saveButton.tap()
        // The broker keeps the leverage as the plain number 10 for the ratio 1:10.
        assertNotNull("the leverage was not saved", waitFor { broker.customer.leverage.takeIf { it == 10 } })
        // The save finishes: the screen leaves its loading state with the account's leverage now 1:10, so Save is off.
        assertNotNull("the save did not finish", waitFor { binding.uiModel?.takeIf { !it.buttonEnabled && !binding.progressBar.isShown } })
        // The dropdown text is read back from the model to confirm the saved ratio.
        assertEquals("1:10", binding.uiModel?.leverages?.text)
    }
}
