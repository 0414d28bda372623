package com.fenvetro.dxmobile.cosmos.dynamicregistration

import android.view.View
import android.view.ViewGroup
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.ui.registration.DynamicLinearRegistrationActivity
import ua.gartevan.dynamicregistration.ui.DynamicRegistrationViewModel
import ua.ralnorex.cosmos.ui.task.openRegistrationFromTaskCenter
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity

/** J14: on a brand with the linear registration, the server puts a company change to the customer at the first page; confirming it reaches the server and the registration goes on. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CompanyChangeTest {

    private fun View.popup(): LinearRegPopupViewBinding? = DataBindingUtil.getBinding(this)
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).popup() } }

    @Test
    fun confirmingTheCompanyChangeReachesTheServer() {
        val broker = AppHost.server.broker()
        // A customer who has not finished the registration, on a brand that registers through the linear questionnaire and confirms company changes.
        broker.customer.registrationCompleted = false
        broker.properties["dynamic.registration.linear.view.enabled"] = "true"
        broker.properties["registration.company_change.confirm.enabled"] = "true"
        val change = broker.setCompanyChange("Standin Markets UK", "FCA", "Standin Markets Global", "FSC")
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val registration = startedActivity(main, 60) as DynamicLinearRegistrationActivity
        val form = DataBindingUtil.getBinding<ActivityDynamicLinearRegistrationBinding>((registration.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
        // The first page holds the country of residence, filled in from the account.
        val questionnaire = ViewModelProvider(registration)[DynamicRegistrationViewModel::class.java]
        waitFor { questionnaire.getStepUserInputs(0) }
        form.submitButton.performClick()
        val popup = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.popup() }
        assertNotNull("no company change was put to the customer", popup)
        // The popup shows its positive choice, accepting the change, on its cancelButton.
        popup!!.cancelButton.performClick()
        assertEquals("CONFIRMED", waitFor { change.answer })
        // The registration goes on at its next page.
        assertNotNull("the registration did not go on", waitFor(30) { form.pager.takeIf { it.currentItem == 1 } })
    }
}
