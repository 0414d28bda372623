package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.databinding.FragmentTimezoneSettingsBinding
import com.ralmetro.android.databinding.ItemListSelectionOptionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.base.CosmosOldFeaturesPerformer
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.ralnorex.cosmos.ui.listselection.ListSelectionDialogFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/** The option rows of the shown list-selection dialog. */
private fun FragmentActivity.options(): List<ItemListSelectionOptionBinding>? =
    allFragments().filterIsInstance<ListSelectionDialogFragment>().firstOrNull { it.isResumed }?.requireView()
        ?.let { generateSequence(listOf(it)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
        ?.filterIsInstance<RecyclerView>()?.firstOrNull()
        ?.let { list -> (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ItemListSelectionOptionBinding } }
        ?.takeIf { it.isNotEmpty() }

/** J56: the customer picks another time zone in the legacy settings and saves; the app keeps it and shows it. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TimeZoneSettingsTest {

    @Test
    fun chosenTimeZoneIsStoredAndShown() {
        val main = logIn() as FragmentActivity
        val app = main.application as CosmosApplication
        // The settings read the customer's zone, which the app keeps once the customer's details arrive after log-in (a
        // menu row is tapped after that; the action below is handed over at once, so it waits for them).
        assertNotNull("the customer's time zone did not arrive",
            waitFor { DataHolderHelper.getOrCreateTimeZonesDataHolder(app).customerId })
        // The old menu's time-zone row hands the host this legacy action.
        (main as CosmosOldFeaturesPerformer).performLegacyAction(bundleOf("default_fragment_key" to "TIME_ZONE"))
        val settings = startedActivity(main) as FragmentActivity
        val screen = waitFor { settings.allFragments().firstOrNull { it is TimeZoneSettingsFragment && it.isResumed } }
        assertNotNull("the time-zone settings did not open", screen)
        val binding = DataBindingUtil.getBinding<FragmentTimezoneSettingsBinding>(screen!!.requireView())!!
        waitFor { binding.model }
        binding.rootLayout.tap()
        // The first option is the device's own zone; take the last one that is not chosen yet.
        val option = waitFor { settings.options()?.lastOrNull { it.option?.isSelected == false } }
        assertNotNull("no other time zone is offered", option)
        val zone = option!!.option!!
        option.root.performClick()
        waitFor { binding.model?.takeIf { it.buttonEnabled } }
        binding.loadingButton.button.performClick()
        assertNotNull("the time zone was not stored", waitFor {
            DataHolderHelper.getOrCreateTimeZonesDataHolder(app).currentTimeZone.zoneId?.takeIf { it.equals(zone.id, true) }
        })
        assertEquals(zone.title, waitFor { binding.titleText.text?.toString()?.takeIf { it == zone.title && binding.model?.buttonEnabled == false } })
    }
}
