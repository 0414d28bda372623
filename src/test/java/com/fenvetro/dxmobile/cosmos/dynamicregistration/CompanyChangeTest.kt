package com.fenvetro.dxmobile.cosmos.dynamicregistration

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.ActivityDynamicLinearRegistrationBinding
import com.ralmetro.android.databinding.LinearRegPopupViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.ui.registration.DynamicLinearRegistrationActivity
import ua.gartevan.dynamicregistration.ui.DynamicRegistrationViewModel
import ua.ralnorex.cosmos.ui.task.openRegistrationFromTaskCenter
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts

/** On a brand with the linear registration, the server puts a company change to the customer at the first page; confirming it reaches the server and the registration goes on. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompanyChangeTest {

    private fun View.popup(): LinearRegPopupViewBinding? = DataBindingUtil.getBinding(this)
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).popup() } }

    @Test
    fun confirmingTheCompanyChangeReachesTheServer() {
        val broker = AppHost.server.broker()
        // A customer who has not finished the registration, on a brand that registers through the linear questionnaire (the stand-in confirms company changes).
        broker.customer.registrationCompleted = false
        broker.properties["dynamic.registration.linear.view.enabled"] = "true"
        val change = broker.setCompanyChange("Standin Markets UK", "FCA", "Standin Markets Global", "FSC")
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val registration = startedActivity(main, 60) as DynamicLinearRegistrationActivity
        val form = DataBindingUtil.getBinding<ActivityDynamicLinearRegistrationBinding>((registration.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
        // The first page holds the country of residence, filled in from the account.
        val questionnaire = ViewModelProvider(registration)[DynamicRegistrationViewModel::class.java]
        waitFor { questionnaire.getStepUserInputs(0) }
        form.submitButton.tap()
        val popup = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.popup() }
        assertNotNull("no company change was put to the customer", popup)
        // Its message is the new partner's confirmation text from the stand-in's dictionary.
        assertTrue(popup!!.messageText.text.toString(), popup.messageText.isShown && popup.messageText.text.contains("Standin Markets Global (FSC)"))
        // The popup shows its positive choice, accepting the change, on its cancelButton.
        popup.cancelButton.tap()
        assertEquals("CONFIRMED", waitFor { change.answer })
        // The registration goes on at its next page.
        assertNotNull("the registration did not go on", waitFor(30) { form.pager.takeIf { it.currentItem == 1 } })
        // Its answers show their words.
        assertNotNull("the answers show no words", waitFor { form.pager.texts(shownOnly = true).takeIf { it.containsAll(listOf("None", "Under a year", "Over a year")) } })
        // Each answer reads on its row, picked or not: its words' colour on the colour drawn behind them, 4.5:1 at least.
        val drawn = { answer: String -> form.pager.textView(answer)!!.let { t -> val row = t.parent as View
            t.currentTextColor to Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888).also { row.draw(Canvas(it)) }.getPixel(row.width - 2, row.height - 2) } }
        // A finger on an answer's radio picks that answer: its radio alone is checked.
        val radio = { answer: String -> (form.pager.textView(answer)!!.parent as View).findViewById<RadioButton>(ua.gartevan.dynamicregistration.R.id.radio_button) }
        radio("Under a year").tap()
        val rows = listOf("None", "Under a year", "Over a year").map(drawn)
        assertEquals(listOf(false, true, false), listOf("None", "Under a year", "Over a year").map { radio(it).isChecked })
        assertTrue("faint answers: $rows", rows.all { (text, back) -> ColorUtils.calculateContrast(text, back) >= 4.5 })
        assertTrue("the picked answer looks like the others: $rows", rows[1].second != rows[0].second && rows[0].second == rows[2].second)
    }
}
