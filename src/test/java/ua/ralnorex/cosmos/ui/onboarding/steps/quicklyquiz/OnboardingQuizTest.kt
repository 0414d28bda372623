package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingQuizQuickBinding
import com.ralmetro.android.databinding.OnboardingQuizQuickItemBinding
import com.ralmetro.android.databinding.OnboardingRiskNotificationBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.onboarding.steps.risknotification.RiskNotificationFragment
import ua.ralnorex.cosmos.ui.task.openRegistrationFromTaskCenter
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.resumed
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** A customer who has given the phone goes on to the appropriateness quiz; the chosen answers reach the stand-in, the risk notice follows and its accept button takes the customer on. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OnboardingQuizTest {

    @Test
    fun quizAnswersReachTheServer() {
        val broker = AppHost.server.broker()
        // A customer who has not finished the registration on a brand with the native onboarding.
        broker.customer.registrationCompleted = false
        broker.properties["native_onboarding.enabled"] = "true"
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val quiz = waitFor(60) { main.resumed().firstOrNull { it is OnboardingQuizQuickFragment } } as OnboardingQuizQuickFragment?
        assertNotNull("the onboarding did not open at the quiz", quiz)
        val binding = DataBindingUtil.getBinding<OnboardingQuizQuickBinding>(quiz!!.requireView())!!
        // The first question's page: its header, then its answers; the first (no trading experience, so a low score) is chosen.
        val answers = waitFor {
            binding.answersList.getChildAt(0)?.let { DataBindingUtil.getBinding<OnboardingQuizQuickItemBinding>(it) }?.recyclerView?.takeIf { it.childCount == 4 }
        }!!
        answers.getChildAt(1).tap()
        // The quiz moves on to the second question; previous goes back to the first, next on to the second again.
        assertNotNull("the quiz did not move on to the second question", waitFor { binding.questionText.takeIf { it.text.toString() == "2" } })
        binding.answerButton3.tap()
        assertNotNull("previous did not go back to the first question", waitFor { binding.questionText.takeIf { it.text.toString() == "1" } })
        binding.answerButton2.tap()
        assertNotNull("next did not go on to the second question", waitFor { binding.questionText.takeIf { it.text.toString() == "2" } })
        binding.answerButton1.tap()
        val confirm = waitFor { quiz.childFragmentManager.findFragmentByTag(QuizQuickConfirmDialog::class.java.simpleName)?.view }!!
        // It names the quiz; its submit button, tapped by its label.
        val texts = (main.application as CosmosApplication).localizationManager
        assertNotNull("the confirmation shows no title", confirm.textView(texts.getText(R.string.onboarding_quiz_quick_title)))
        waitFor { confirm.textView(texts.getText(R.string.Nf0)) }!!.tap()
        val notice = waitFor(30) { main.resumed().firstOrNull { it is RiskNotificationFragment } }
        assertNotNull("the risk notice did not follow the quiz", notice)
        // The notice's accept button, once it shows its word and may be tapped, takes the customer on.
        val accept = DataBindingUtil.getBinding<OnboardingRiskNotificationBinding>(notice!!.requireView())!!.loadingButton
        val word = texts.getText(R.string.risk_notification_description).toString()
        assertNotNull("the accept button shows no word or stays disabled", waitFor { accept.takeIf { it.layoutEnabled && it.textView(word) != null } })
        accept.tap()
        assertNotNull("the risk notice stays after its accept", waitFor(30) { main.resumed().none { it is RiskNotificationFragment }.takeIf { it } })
        // The chosen answer, and the first answer of the question left as it was.
        assertEquals("fx_none", broker.customer.onboardingAnswers["fx_experience"])
        assertEquals("income_under_20k", broker.customer.onboardingAnswers["annual_income"])
    }
}
