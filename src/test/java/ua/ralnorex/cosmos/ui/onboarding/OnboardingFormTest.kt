package ua.ralnorex.cosmos.ui.onboarding

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingIdNumberBinding
import com.ralmetro.android.databinding.OnboardingQuizQuickBinding
import com.ralmetro.android.databinding.OnboardingQuizQuickItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.onboarding.steps.idNumber.OnboardingIDNumberFragment
import ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz.OnboardingQuizQuickFragment
import ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz.QuizQuickConfirmDialog
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxNumberFragment
import ua.ralnorex.cosmos.ui.task.openRegistrationFromTaskCenter
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.resumed
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView
import ua.ralnorex.cosmos.unauthorized.ui.login.type

/** The customer starts the native onboarding from a task; the KYC form's ID-number step refuses a wrong number with its
 * error shown at the field, saves a valid one at the stand-in and goes on to the quiz, whose most experienced answer is
 * scored high, so the tax step follows. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingFormTest {

    @Test
    fun idNumberStepSavesItsAnswer() {
        val broker = AppHost.server.broker()
        // A customer who has not finished the full registration, on a brand with the native onboarding and its ID step.
        broker.customer.registrationCompleted = false
        broker.properties["native_onboarding.enabled"] = "true"
        broker.properties["native_onboarding.step.id_number.enabled"] = "true"
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val step = waitFor(60) { main.resumed().firstOrNull { it is OnboardingIDNumberFragment } }
        assertNotNull("the onboarding did not open at the ID-number step", step)
        val form = DataBindingUtil.getBinding<OnboardingIdNumberBinding>(step!!.requireView())!!
        // A number that fails the ID check keeps the button off, so a finger on it saves nothing.
        form.inputLayout.inputEditText.type("8001015009088")
        waitFor(2) { null }
        form.maskButton.tap()
        waitFor(2) { null }
        assertFalse("a wrong ID number was let through", form.maskButton.layoutEnabled)
        assertNull("a wrong ID number was saved", broker.customer.onboardingAnswers["npi_document_id_number"])
        // Its error is told in a popup at the field, inside the window.
        val error = waitFor { (form.inputLayout.trailingIcon.tag as? InfoPopupManager)?.descriptionView?.takeIf { it.isShown && it.width > 0 } }
            ?: throw AssertionError("the ID error is not shown")
        val at = IntArray(2).also { error.getLocationOnScreen(it) }
        val window = main.window.decorView
        assertTrue("the ID error at ${at.toList()} lies outside the window", at[0] >= 0 && at[1] >= 0 && at[0] + error.width <= window.width && at[1] + error.height <= window.height)
        val texts = (main.application as CosmosApplication).localizationManager
        assertEquals(texts.getText(R.string.eO), error.text.toString())
        // A valid number turns the button on once the form has bound the check's result.
        form.inputLayout.inputEditText.type("8001015009087")
        assertNotNull("the button stayed off for a valid ID number", waitFor(5) { form.maskButton.layoutEnabled.takeIf { it } })
        form.maskButton.tap()
        assertNotNull("the stand-in holds no ID number", waitFor { broker.customer.onboardingAnswers["npi_document_id_number"]?.takeIf { it == "8001015009087" } })
        val quiz = waitFor { main.resumed().firstOrNull { it is OnboardingQuizQuickFragment } }
        assertNotNull("the onboarding did not go on to the quiz", quiz)
        // The most experienced trading answer (the first question's last), then the quiz submitted: the tax step follows, not the risk notice.
        val page = DataBindingUtil.getBinding<OnboardingQuizQuickBinding>(quiz!!.requireView())!!
        waitFor { page.answersList.getChildAt(0)?.let { DataBindingUtil.getBinding<OnboardingQuizQuickItemBinding>(it) }?.recyclerView?.takeIf { it.childCount == 4 } }!!.getChildAt(3).tap()
        waitFor { page.questionText.takeIf { it.text.toString() == "2" } }!!
        page.answerButton1.tap()
        waitFor { quiz.childFragmentManager.findFragmentByTag(QuizQuickConfirmDialog::class.java.simpleName)?.view?.textView(texts.getText(R.string.Nf0)) }!!.tap()
        assertNotNull("the experienced answers did not lead on to the tax step", waitFor(30) { main.resumed().firstOrNull { it is TaxNumberFragment } })
    }
}
