/*
 * Checks that the chart's show-positions choice is stored and shown again when the settings
 * reopen. View.bindings collects every data binding in a view tree, depth first. openChartSettings
 * uses it to find the chart item and tap its settings button, then returns the binding of the
 * resumed ChartSettingsBottomDialog. The test unticks the third item, reads the stored value from
 * SharedPreferencesManager, closes the dialog and opens a new one. The old dialog must be gone
 * first, or the second lookup could return it.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.settings

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentSimpleChartSettingsBinding
import com.ralmetro.android.databinding.ItemInstrumentsChartBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.instrument.details.openInstrumentDetails
import ua.ralnorex.cosmos.unauthorized.ui.login.withChildren

/** The data bindings at and under this view, depth first. */
fun View.bindings(): List<ViewDataBinding> = listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(this)) +
    ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).bindings() } } ?: emptyList())

/**
 * On the instrument's chart the customer opens the chart settings and turns off showing positions; the app stores the
 * choice, and the settings opened again show it.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChartSettingsTest {

    private fun Fragment.openChartSettings(): FragmentSimpleChartSettingsBinding {
        // The !! makes a null from waitFor fail the test here, before the settings button is
        // tapped.
        waitFor { requireView().bindings().filterIsInstance<ItemInstrumentsChartBinding>().firstOrNull() }!!.settingsButton.performClick()
        // Requiring isResumed means the dialog's view exists before its binding is read.
        val dialog = waitFor { withChildren().firstOrNull { it is ChartSettingsBottomDialog && it.isResumed } }!!
        return DataBindingUtil.getBinding(dialog.requireView())!!
    }

    @Test
    fun chartSettingIsStored() {
        val details = openInstrumentDetails("EUR/USD")
        // This is the manager Koin holds, so it reads the same stored value the dialog writes.
        val preferences = get(SharedPreferencesManager::class.java)
        val settings = details.openChartSettings()
        assertTrue("positions are not shown on the chart at first", settings.thirdItemBinding!!.checkBox.isChecked)
        settings.thirdItemBinding!!.checkBox.performClick()
        // The value is read right after the click, so the dialog must store the choice on the
        // click itself.
        assertFalse("the choice was not stored", preferences.isShowPositionsOnChart())
        settings.resetButton.performClick()
        // This waits until no settings dialog is left among the details' children, so the next
        // open cannot find the old one.
        waitFor { details.withChildren().none { it is ChartSettingsBottomDialog } }
        assertFalse("the chart settings do not show the stored choice", details.openChartSettings().thirdItemBinding!!.checkBox.isChecked)
    }
}
