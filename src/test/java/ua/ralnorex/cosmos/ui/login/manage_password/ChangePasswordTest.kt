package ua.ralnorex.cosmos.ui.login.manage_password

import android.graphics.drawable.GradientDrawable
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUpdatePasswordBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.menu.theme.openProfileSetting
import ua.ralnorex.cosmos.unauthorized.ui.login.PASSWORD
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter.PasswordValidationAdapter

/**
 * The logged-in customer changes the password on the manage-password screen (opened from the profile's settings row);
 * the stand-in then holds the new password.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangePasswordTest {

    @Test
    fun changedPasswordReachesStandIn() {
        val main = openProfileSetting(R.string.FJ)
        val screen = waitFor { main.shown<ManagePasswordFragment>() }!!
        val form = DataBindingUtil.getBinding<FragmentUpdatePasswordBinding>(screen.requireView())!!
        form.currentPasswordLayout.editText!!.type(PASSWORD)
        form.newPasswordLayout.editText!!.type(NEW_PASSWORD)
        // typed again until the rules (fetched as the screen opens) have come and their popup shows its rows
        val popupRows = { shadowOf(main.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<RecyclerView>(R.id.Vn)
            ?.takeIf { it.childCount == 5 && it.height > 0 }?.let { rules -> (0 until 5).map { rules.getChildAt(it).withDescendants() } } }
        // Each try types again, so the field keeps asking for the popup until the five rows are
        // laid out.
        val rows = waitFor { form.confirmPasswordLayout.editText!!.type("pass"); popupRows() }
        assertTrue("the password rules show no rows with icon and words", rows != null && rows.all { row -> row[0].height > 0 && row.any { it is ImageView && it.isShown } && row.any { it is TextView && it.text.isNotEmpty() } })
        // The fill colour of each row's first ImageView stands for that rule's state; a drawable
        // that is not a GradientDrawable fails the cast.
        val icons = { popupRows()?.map { row -> (row.filterIsInstance<ImageView>()[0].drawable as GradientDrawable).color!!.defaultColor } }
        form.confirmPasswordLayout.editText!!.type("Pass") // the upper-case rule met too
        // Two colours split as, for example, A,A,B,B,B give counts {A:2, B:3}, which sort to [2,
        // 3].
        assertNotNull("the upper-case rule's row shows no met state", waitFor { icons()?.groupingBy { it }?.eachCount()?.values?.sorted()?.takeIf { it == listOf(2, 3) } })
        form.confirmPasswordLayout.editText!!.type(NEW_PASSWORD) // every rule met: the popup goes
        waitFor { shadowOf(main.application).latestPopupWindow?.takeIf { !it.isShowing } }
        form.confirmPasswordLayout.editText!!.type("pass") // typed over it: the popup comes back with rules unmet
        val rules = { (shadowOf(main.application).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.Vn).adapter as PasswordValidationAdapter).currentList.map { it.title } }
        // Rows are sorted by their top edge because the RecyclerView's child order need not match
        // the screen order.
        val words = { popupRows()?.sortedBy { it[0].top }?.map { row -> row.filterIsInstance<TextView>()[0].text.toString() } }
        // Comparing whole lists checks both the order and that each rule appears exactly once.
        assertNotNull("the popup's rows are not its list's rules, each once", waitFor { words()?.takeIf { it == rules() } })
        form.confirmPasswordLayout.editText!!.type(NEW_PASSWORD)
        val fields = listOf(form.currentPasswordLayout, form.newPasswordLayout, form.confirmPasswordLayout).map { it.editText!! }
        assertTrue("a password field shows what is typed", fields.all { it.transformationMethod is PasswordTransformationMethod })
        form.submitButton.tap()
        // takeIf turns a false into null, so waitFor keeps polling until the broker accepts the
        // new password.
        val changed = waitFor { synchronized(AppHost.server.broker()) { AppHost.server.broker().checkPassword(NEW_PASSWORD).takeIf { it } } }
        assertEquals("the stand-in does not hold the new password", true, changed)
    }

    companion object {
        private const val NEW_PASSWORD = "Standin-Pass2"
    }
}
