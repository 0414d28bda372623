package ua.ralnorex.cosmos.ui.account.statement

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CustomPeriodItemBinding
import com.ralmetro.android.databinding.FixedPeriodItemBinding
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentAccountStatementBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.ui.bonuses.container.toolbarBack
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountSubMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** From the account menu's reports, the account statement for the current month (its fixed period row marked as the chosen one, the mark following a tapped row), or for a range picked in the date picker (to its last day's end), opens at the link the stand-in gives. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountStatementTest {

    @Test
    fun statementOpensAtStandInLink() {
        val main = logIn() as FragmentActivity
        // The menu is longer than the screen: the customer scrolls down to the reports row, then its statement row.
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.REPORTS, AccountMenuItemsEnum.ACCOUNT_STATEMENT)
        val statement = waitFor { main.shown<AccountStatementFragment>() }
        assertNotNull("the statement page did not open", statement)
        val page = DataBindingUtil.getBinding<FragmentAccountStatementBinding>(statement!!.requireView())!!
        waitFor { page.button.takeIf { it.isEnabled && page.recyclerView.childCount > 0 } }!!
        // The fixed periods' rows mark the chosen one by its background; a finger's tap on another moves the mark there.
        fun fixed() = page.recyclerView.withDescendants().mapNotNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? FixedPeriodItemBinding)?.root }
        fun View.shade() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(width - 1, height / 2)
        fun marked() = fixed().filter { row -> fixed().all { it === row || it.shade() != row.shade() } }
        // Each period row, the custom one too, is a finger's 48 dp high at least.
        val rows = fixed() + page.recyclerView.withDescendants().mapNotNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? CustomPeriodItemBinding)?.root }
        assertTrue("the period rows are ${rows.map { it.height }} px high", rows.size > fixed().size && rows.all { it.height >= 48 * main.resources.displayMetrics.density })
        val chosen = fixed().indexOfFirst { it.isSelected }
        assertEquals("the chosen period's row is not the one marked", listOf(fixed()[chosen]), marked())
        val other = (chosen + 1) % fixed().size
        fixed()[other].tap()
        assertNotNull("the mark did not move to the tapped period", waitFor { marked().singleOrNull()?.takeIf { it === fixed()[other] } })
        fixed()[chosen].tap()
        waitFor { fixed()[chosen].takeIf { it.isSelected } }!!
        page.button.tap()
        val opened: Intent? = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertNotNull("no statement link opened", opened)
        val link = opened!!.data!!
        assertEquals(AppHost.server.statementUrl("", 0, 0).substringBefore("?"), link.toString().substringBefore("?"))
        assertEquals(AppHost.server.broker().real.code, link.getQueryParameter("account"))
        assertTrue("the statement's range is reversed", link.getQueryParameter("from")!!.toLong() < link.getQueryParameter("to")!!.toLong())
        // The page is titled with its menu row's words; its toolbar's arrow goes back to the reports.
        assertTrue("the page has no title", statement.requireView().textView(menuLabel(AccountMenuItemsEnum.ACCOUNT_STATEMENT))?.isShown == true)
        main.toolbarBack().tap()
        assertNotNull("the arrow did not go back to the reports", waitFor { main.shown<SubItemsFragment>() })
    }

    @Test
    fun customRangePickedInDatePickerIsFetched() {
        val main = logIn() as FragmentActivity
        main.tapAccountSubMenuRow(AccountMenuItemsEnum.REPORTS, AccountMenuItemsEnum.ACCOUNT_STATEMENT)
        val statement = waitFor { main.shown<AccountStatementFragment>() }
        assertNotNull("the statement page did not open", statement)
        val page = DataBindingUtil.getBinding<FragmentAccountStatementBinding>(statement!!.requireView())!!
        // The custom period's row, with no range yet, opens the range picker.
        fun custom() = page.recyclerView.withDescendants().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? CustomPeriodItemBinding }
        val row = waitFor { custom().firstOrNull() }
        assertNotNull("no custom period row", row)
        row!!.label.tap()
        fun picker() = waitFor { statement.childFragmentManager.fragments.firstOrNull { it is MaterialDatePicker<*> && it.isResumed } as MaterialDatePicker<*>? }
        val picker = picker() ?: throw AssertionError("no date picker opened")
        // The shown month's 1st and 2nd days, then the picker's confirm.
        @Suppress("UNCHECKED_CAST") fun picked() = picker.selection as Pair<Long?, Long?>
        fun day(n: String) = picker.dialog!!.window!!.decorView.withDescendants()
            .first { it is TextView && it.parent is GridView && it.isShown && it.text.toString() == n && IntArray(2).also(it::getLocationInWindow)[1] >= 0 }
        day("1").tap()
        assertNotNull("the first day was not picked", waitFor { picked().first })
        day("2").tap()
        val range = waitFor { picked().takeIf { it.second != null } }!!
        // The calendar selector shows the range as picked, on a device whose time zone is behind GMT too; tapped, it
        // opens the picker at that range.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val selector = try {
            picker.dialog!!.findViewById<View>(R.id.confirm_button).tap()
            waitFor { custom().map { it.calendarSelector.root }.firstOrNull { it.withDescendants().any { v -> v is TextView && v.isShown && v.text.isNotBlank() } } }
        } finally {
            TimeZone.setDefault(zone)
        }
        assertNotNull("the custom range is not shown", selector)
        val shown = selector!!.withDescendants().filterIsInstance<TextView>().first { it.isShown && it.text.isNotBlank() }.text.toString()
        assertTrue("the range is shown as $shown", shown.matches(Regex("01\\.\\d\\d\\.\\d{4} - 02\\.\\d\\d\\.\\d{4}")))
        selector.tap()
        val again = picker()
        assertEquals(range, again!!.selection)
        again.dialog!!.findViewById<View>(R.id.confirm_button).tap()
        waitFor { page.button.takeIf { it.isEnabled && !again.isResumed } }!!
        page.button.tap()
        val opened: Intent? = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertNotNull("no statement link opened", opened)
        assertEquals(range.first, opened!!.data!!.getQueryParameter("from")!!.toLong())
        // The range takes in its last day, to 23:59:59.999.
        assertEquals(range.second!! + TimeUnit.DAYS.toMillis(1) - 1, opened.data!!.getQueryParameter("to")!!.toLong())
    }
}
