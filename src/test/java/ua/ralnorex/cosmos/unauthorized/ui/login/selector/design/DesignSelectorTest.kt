/*
 * Runs the log-in form's developer selectors through their dialogs. Each dialog is found by its
 * tag in the form's child fragment manager and awaited after the tap that opens it, not read at
 * once. The design test reads DesignSelectorDialog's three CheckedTextView rows, picks the third,
 * and waits for UIConfigManager to report the new design and for the dialog to close. It then
 * reopens the dialog to see that row checked. The build-info test reads one text view of
 * BuildInfoDialog. The server test checks the rows against the application's server descriptors,
 * steps and confirms the API version, reopens the selector, and adds a custom server.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design

import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import org.robolectric.RuntimeEnvironment
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo.BuildInfoDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.unauthorized.ui.login.openLogInForm
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/**
 * The log-in screen's design selector lists the designs, and choosing the new one switches the app to it; its build
 * information shows the server's running build; the server selector lists the servers, steps the API version it shows, gives the connection the one chosen and adds a custom one.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DesignSelectorTest {

    @Test
    fun designSelectorSwitchesToNewDesign() {
        val login = openLogInForm(openLoggedOutScreen())
        val uiConfig = KoinJavaComponent.get(UIConfigManager::class.java)
        // The test needs the old design at the start; otherwise the later wait for isNewDesign
        // would pass without any switch.
        assertFalse(uiConfig.isNewDesign())
        login.designSelectorView!!.tap()
        // The block yields the recycler only once the dialog exists and has laid out all three
        // rows; before that, takeIf gives null and the wait goes on.
        val list = waitFor {
            (login.childFragmentManager.findFragmentByTag("DESIGN_SELECTOR_DIALOG") as? DesignSelectorDialog)
                ?.binding?.recyclerView?.takeIf { it.childCount == 3 }
        }
        assertNotNull("the design selector with its three options was not shown", list)
        val texts = (0 until list!!.childCount).map { list.getChildAt(it) as CheckedTextView }
        assertEquals(listOf("Remote Config Design", "Old Design", "New Design"), texts.map { it.text.toString() })
        assertTrue("the options show no check mark", texts.all { it.checkMarkDrawable != null })
        // Exactly one row must be checked here, whichever design is current; which row it is gets
        // checked only after the switch.
        assertEquals("not one option is marked as the current design", 1, texts.count { it.isChecked })
        // Index 2 is the "New Design" row, by the order asserted above.
        texts[2].tap()
        assertNotNull("choosing the new design did not switch to it", waitFor { uiConfig.isNewDesign().takeIf { it } })
        // The dialog's tag leaving the child fragment manager shows it was dismissed; takeIf turns
        // true into a value the wait can end on and false into null.
        assertNotNull("the selector stayed open", waitFor { (login.childFragmentManager.findFragmentByTag("DESIGN_SELECTOR_DIALOG") == null).takeIf { it } })
        // Opened again, the selector marks the chosen design.
        login.designSelectorView!!.tap()
        val chosen = waitFor {
            (login.childFragmentManager.findFragmentByTag("DESIGN_SELECTOR_DIALOG") as? DesignSelectorDialog)
                ?.binding?.recyclerView?.takeIf { it.childCount == 3 }?.let { (0 until 3).map { i -> it.getChildAt(i) as CheckedTextView } }
        }
        // After the choice, only the third row, "New Design", is checked.
        assertEquals(listOf(false, false, true), chosen!!.map { it.isChecked })
    }

    @Test
    fun buildInfoShowsServerBuild() {
        val login = openLogInForm(openLoggedOutScreen())
        login.buildInfoView!!.tap()
        // The view is found by its "Gateway: " text and then checked for the backend branch line,
        // so both must sit in that same text view.
        val info = waitFor {
            (login.childFragmentManager.findFragmentByTag("BUILD_INFO_DIALOG") as? BuildInfoDialog)?.view?.textView("Gateway: ", whole = false)
        }
        assertNotNull("the build information dialog shows no build", info)
        assertTrue(info!!.text.toString(), info.text.contains("Backend branch: standin.TradingServer"))
    }

    @Test
    fun serverSelectorListsServers() {
        val login = openLogInForm(openLoggedOutScreen())
        login.serverSelectorView!!.tap()
        // The names keep the descriptor map's key order, which the rows must follow exactly in the
        // comparison below.
        val names = (RuntimeEnvironment.getApplication() as CosmosApplication).serverDescriptorManager.serverDescriptorMap.keys.toList()
        // Without servers, the wait below would match an empty list at once and the checks on the
        // rows would prove nothing.
        assertTrue(names.isNotEmpty())
        val list = waitFor {
            (login.childFragmentManager.findFragmentByTag("SERVER_SELECTOR_DIALOG_TAG") as? ServerSelectorDialog)
                ?.dialog?.findViewById<ListView>(R.id.server_list)?.takeIf { it.childCount == names.size }
        }
        assertNotNull("the server selector with its servers was not shown", list)
        val rows = (0 until list!!.childCount).map { list.getChildAt(it) as CheckedTextView }
        assertEquals(names, rows.map { it.text.toString() })
        // The current server is marked in the list.
        assertTrue("the servers show no check mark", rows.all { it.checkMarkDrawable != null })
        // The checked rows must be exactly the ListView's checkedItemPosition. With no choice it
        // returns -1, which no row index equals, so the comparison fails.
        assertEquals(listOf(list.checkedItemPosition), rows.indices.filter { rows[it].isChecked })
        // It shows the API version; a finger on the step mark shows the next one. The debug box says what it is.
        var selector = (login.childFragmentManager.findFragmentByTag("SERVER_SELECTOR_DIALOG_TAG") as ServerSelectorDialog).dialog as AlertDialog
        // The application's vendorFactory holds the API version the dialog starts from, and OK
        // writes the new one back to it.
        val vendor = (RuntimeEnvironment.getApplication() as CosmosApplication).vendorFactory
        val version = vendor.apiVersion
        assertNotNull("the selector shows no API version $version", selector.window!!.decorView.textView(version))
        selector.findViewById<View>(R.id.clear_icon)!!.tap()
        // The expected text is the version parsed as an integer plus one. For example, "5" must
        // now show as "6", so apiVersion has to be a plain integer string.
        assertNotNull("the step mark did not change the shown version", selector.window!!.decorView.textView("${version.toInt() + 1}"))
        // OK gives the shown version to the vendor, whose version the new connection reads; the selector reopens at it.
        selector.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertNotNull("OK did not take the shown API version: ${vendor.apiVersion}", waitFor { vendor.apiVersion.takeIf { it == "${version.toInt() + 1}" } })
        // The selector must be closed before the next tap, so the reopened dialog is a new one and
        // not the old one still closing.
        waitFor { (login.childFragmentManager.findFragmentByTag("SERVER_SELECTOR_DIALOG_TAG") == null).takeIf { it } }
        login.serverSelectorView!!.tap()
        // The dialog must be showing, not just created, before its decor view is searched.
        selector = waitFor { (login.childFragmentManager.findFragmentByTag("SERVER_SELECTOR_DIALOG_TAG") as? ServerSelectorDialog)?.dialog?.takeIf { it.isShowing } as AlertDialog? }!!
        assertNotNull("the selector did not reopen at the chosen version", selector.window!!.decorView.textView("${version.toInt() + 1}"))
        // Only the box's label is checked, not whether it is ticked.
        assertFalse("the debug box has no word", selector.findViewById<CheckBox>(R.id.first_check_box)!!.text.isNullOrBlank())
        // Its Custom button opens the custom server form, whose fields say what each one takes; a server made there is listed.
        selector.getButton(AlertDialog.BUTTON_NEUTRAL).tap()
        val custom = waitFor { (login.childFragmentManager.findFragmentByTag("CUSTOM_SERVER_DIALOG_TAG") as? CustomServerDialog)?.dialog?.takeIf { it.isShowing } as AlertDialog? }!!
        // The TextInputLayouts come in the order the view walk yields them, which must be title,
        // address, then secondary address.
        val fields = custom.window!!.decorView.withDescendants().filterIsInstance<TextInputLayout>()
        assertEquals(listOf(R.string.custom_server_title, R.string.custom_server_address, R.string.custom_server_secondary_address).map { login.getString(it) },
            fields.map { it.hint.toString() })
        // Field i gets text i: the name goes to the title field and the two host:port values to
        // the two address fields.
        listOf("Standin custom", "127.0.0.1:8443", "127.0.0.1:8444").forEachIndexed { i, text -> fields[i].editText!!.type(text) }
        custom.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // Only the application's descriptor map is checked for the new name; the selector's list
        // on screen is not read again.
        assertTrue("the custom server is not listed", "Standin custom" in (RuntimeEnvironment.getApplication() as CosmosApplication).serverDescriptorManager.serverDescriptorMap.keys)
    }
}
