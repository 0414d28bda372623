package ua.ralnorex.cosmos.ui.onboarding

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingTaxNumberBinding
import com.ralmetro.android.databinding.OnboardingTermsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.documents.UploadDocumentFragment
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxMissDialog
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxNumberFragment
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation.OnboardingTermsFragment
import ua.ralnorex.cosmos.ui.task.openRegistrationFromTaskCenter
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.resumed
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** The colour that a row's selection marker draws for its present state. */
private fun View.drawnColour() = (background.current as GradientDrawable).color!!.defaultColor

/** Native onboarding (native_onboarding.step.tin.enabled): a customer who scored high in the quiz resumes the native
 * onboarding at its tax step, says a TIN is held and types it; the stand-in keeps it. Back at the tax step, the customer
 * gives a reason for having no TIN instead, picked from the reason sheet; the stand-in keeps it. The terms step lists its
 * documents, and accepting them finishes the registration. A class of its own: the stand-in keeps a class's customer
 * state from one test to the next. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingTinTest {

    @Test
    fun taxStepSavesTheTin() {
        val broker = AppHost.server.broker()
        // Start settings: the registration unfinished on a brand with the native onboarding, the quiz answered and scored high.
        broker.customer.registrationCompleted = false
        broker.properties["native_onboarding.enabled"] = "true"
        broker.customer.onboardingAnswers.putAll(mapOf("fx_experience" to "fx_over_year", "annual_income" to "income_over_100k"))
        broker.customer.quizScores["basic"] = "HIGH"
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val step = waitFor(60) { main.resumed().firstOrNull { it is TaxNumberFragment } }
        assertNotNull("the onboarding did not open at the tax step", step)
        val tax = DataBindingUtil.getBinding<OnboardingTaxNumberBinding>(step!!.requireView())!!
        // Each row shows its words, and the no-TIN row, which the step starts on, its first reason in the stand-in's text.
        assertEquals(listOf(main.getString(R.string.tax_number_description)), tax.section3.texts(shownOnly = true))
        assertEquals(listOf(main.getString(R.string.tax_number_hint)), tax.section4.texts(shownOnly = true))
        assertNotNull("the no-TIN reason shows no words", waitFor { tax.labelText2.takeIf { it.isShown && it.text.toString() == "Tin not issued" } })
        // The row that is tapped is drawn marked.
        val unmarked = tax.divider1.drawnColour()
        tax.section3.tap()
        assertNotEquals("the have-TIN row is not drawn marked", unmarked, tax.divider1.drawnColour())
        tax.inputLayout.inputEditText.type("AB123456C")
        waitFor(5) { tax.submitButton.takeIf { it.layoutEnabled } }!!.tap()
        assertNotNull("the stand-in holds no TIN", waitFor { broker.customer.onboardingAnswers["primary_tin"]?.takeIf { it == "AB123456C" } })
        // The next step's back returns to the tax step: a tap on the no-TIN row, one on its reason card, which opens the reasons, one on a reason.
        val terms = waitFor { main.resumed().firstOrNull { it is OnboardingTermsFragment } }!!
        DataBindingUtil.getBinding<OnboardingTermsBinding>(terms.requireView())!!.stepHeader.backButton.tap()
        val again = waitFor { main.resumed().firstOrNull { it is TaxNumberFragment }?.view?.let { DataBindingUtil.getBinding<OnboardingTaxNumberBinding>(it) } }!!
        again.section4.tap()
        again.infoCard.tap()
        waitFor { main.resumed().firstOrNull { it is TaxMissDialog }?.view?.textView("Tin not required") }!!.tap()
        assertNotNull("the picked reason is not shown", waitFor { again.labelText2.takeIf { it.isShown && it.text.toString() == "Tin not required" } })
        waitFor(5) { again.submitButton.takeIf { it.layoutEnabled } }!!.tap()
        assertNotNull("the stand-in holds no reason", waitFor { broker.customer.onboardingAnswers["tin_absence_reason"]?.takeIf { it == "tin_not_required" } })
        // The terms step follows: each of its seven documents in a row of its own that a finger can take (48 dp).
        val page = DataBindingUtil.getBinding<OnboardingTermsBinding>(waitFor { main.resumed().firstOrNull { it is OnboardingTermsFragment } }!!.requireView())!!
        val rows = waitFor(5) { page.recyclerView.takeIf { it.childCount == 7 } }
        assertNotNull("the terms page shows ${page.recyclerView.childCount} of its 7 documents", rows)
        val finger = 48 * main.resources.displayMetrics.density
        assertTrue("the document rows are ${(0 until 7).map { rows!!.getChildAt(it).height }} px high",
            (0 until 7).all { rows!!.getChildAt(it).let { row -> row.height >= finger && row.isShown } })
        // The accept follows the documents it accepts: it lies below the last row (and is reached by the tap below).
        val top = { v: View -> IntArray(2).also(v::getLocationInWindow)[1] }
        val listEnd = (0 until 7).maxOf { rows!!.getChildAt(it).let { row -> top(row) + row.height } }
        assertTrue("the continue button's top ${top(page.actionButton)} is above the documents' end $listEnd", top(page.actionButton) >= listEnd)
        // Accepting the terms ends the onboarding at the document upload: the stand-in and the app count the registration finished.
        page.actionButton.tap()
        assertNotNull("the onboarding did not end at the document upload", waitFor(30) { main.resumed().firstOrNull { it is UploadDocumentFragment } })
        assertNotNull("the finished onboarding left the registration unfinished",
            waitFor { UserUtils.isRegistrationCompleted(UserInfoLO.getInstance((main.application as CosmosApplication).registry).userInfo).takeIf { it && broker.customer.registrationCompleted } })
    }

    /** For a customer who signed up (start settings at the stand-in: its quiz and tax steps answered, the main customer's answers left as they are):
     *  its onboarding opens at the terms, and accepting them keeps the answer and finishes that customer's registration, not the main customer's. */
    @Test
    fun signedUpCustomerTermsFinishItsRegistration() {
        val broker = AppHost.server.broker()
        broker.properties["native_onboarding.enabled"] = "true"
        val newcomer = synchronized(broker) { broker.signUp("newcomer@standin.test", "Newcomer-Pass1")!! }
        newcomer.onboardingAnswers.putAll(mapOf("fx_experience" to "fx_over_year", "annual_income" to "income_over_100k", "have_tin" to "false", "tin_absence_reason" to "tin_not_required"))
        newcomer.quizScores["basic"] = "HIGH"
        val mainCustomer = broker.customer.onboardingAnswers.toMap() to broker.customer.registrationCompleted
        val main = logIn("newcomer@standin.test", "Newcomer-Pass1") as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val page = DataBindingUtil.getBinding<OnboardingTermsBinding>(waitFor(60) { main.resumed().firstOrNull { it is OnboardingTermsFragment } }!!.requireView())!!
        waitFor(5) { page.recyclerView.takeIf { it.childCount == 7 } }
        page.actionButton.tap()
        assertNotNull("the onboarding did not end at the document upload", waitFor(30) { main.resumed().firstOrNull { it is UploadDocumentFragment } })
        assertNotNull("the signed-up customer's registration is unfinished, its answers ${newcomer.onboardingAnswers}",
            waitFor { newcomer.registrationCompleted.takeIf { it && newcomer.onboardingAnswers["terms_and_conditions"] != null } })
        assertEquals("the main customer's answers or registration changed", mainCustomer, broker.customer.onboardingAnswers.toMap() to broker.customer.registrationCompleted)
    }
}
