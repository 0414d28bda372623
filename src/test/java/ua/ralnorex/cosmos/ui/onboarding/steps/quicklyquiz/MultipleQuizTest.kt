package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.campaignPopup
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.oldDesignLogIn
import com.fenvetro.dxmobile.cosmos.ui.questionnaire.QuestionnaireFragment
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.ui.home.OldHomeFragment
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.withDescendants

/** Several quizzes, in a class of its own (each class gets a fresh stand-in; the onboarding quiz leaves its customer mid-registration). */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MultipleQuizTest {

    /**
     * A customer whose first quiz scored low (start settings of the stand-in, with the partner company that offers
     * further quizzes) is sent to the demo account, whose home banner opens the next quiz; its right answers reach the
     * stand-in, which scores them, and the app shows the result.
     */
    @Test
    fun lowScoreSecondQuizIsAnswered() {
        val broker = AppHost.server.broker()
        broker.customer.quizScores["basic"] = "LOW"
        broker.customer.partnerCompany = "STA GLOBAL"
        val main = oldDesignLogIn()
        main.campaignPopup(close = true)
        // The low score's notice: its button takes the customer to the demo account.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        val banner = waitFor(60) { main.shown<OldHomeFragment>()?.view?.findViewById<View>(R.id.banner_text)?.takeIf { it.isShown && main.app.isDemoAccount() } }
        assertNotNull("the demo home shows no quiz banner", banner)
        banner!!.tap()
        val screen = startedActivity(main) as FragmentActivity
        val quiz = waitFor { screen.shown<QuestionnaireFragment>()?.view?.takeIf { v -> v.withDescendants().count { it is RadioButton } == 4 } }
        assertNotNull("the banner opened no quiz", quiz)
        val right = broker.quizzes.getValue("advanced").map { it[1] }
        quiz!!.withDescendants().filter { it is RadioButton && it.tag in right }.forEach { it.tap() }
        quiz.findViewById<View>(R.id.Lq).tap()
        assertNotNull("the quiz screen did not close", waitFor { screen.isFinishing.takeIf { it } })
        // Android hands the finished screen's result to the main screen (Robolectric does not).
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The passed quiz's result offers the real account, which its button switches to.
        val result = waitFor { main.dialogsController?.multipleQuizHandler?.currentDialog?.takeIf { it.isShowing } }
        assertNotNull("the app showed no result", result)
        // It tells the quiz's result in words.
        val message = result!!.findViewById<TextView>(android.R.id.message)
        assertTrue("the result shows no message", message != null && message.isShown && message.text.isNotBlank())
        result.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertNotNull("the result's button did not switch to the real account", waitFor(60) { main.app.isRealAccount().takeIf { it } })
        assertEquals(right, broker.customer.quizAnswers["advanced"]?.values?.toList())
        assertEquals("HIGH", broker.customer.quizScores["advanced"])
    }
}
