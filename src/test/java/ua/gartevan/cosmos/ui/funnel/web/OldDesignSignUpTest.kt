package ua.gartevan.cosmos.ui.funnel.web

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.oldDesignLogIn
import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.shownTitle
import com.fenvetro.dxmobile.cosmos.ui.signup.congratulations.SignUpLeverageFragment
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import standin.Broker
import ua.gartevan.cosmos.CosmosMainActivity
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/**
 * Funnel sign-up in the old design, a class of its own: within one class the stand-in keeps the customer's state (this
 * sign-up ends with a leverage and a finished registration that the new design's sign-up test does not start from).
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class OldDesignSignUpTest {

    /**
     * Full sign-up in the old design: the log-in's pre-registration popup opens the form, whose end leads to the brand's
     * leverage step (full_registration.leverage.enabled); the leverage picked there the stand-in keeps, and the step's
     * continue leads to the cashier on the main screen.
     */
    @Test
    fun oldDesignFullSignUpKeepsTheLeverage() {
        val customer = AppHost.server.broker().customer.also { it.registrationCompleted = false }
        val step = oldDesignFullSignUp(customer)
        val list = waitFor { step.shown<SignUpLeverageFragment>()?.view?.findViewById<RecyclerView>(R.id.sign_up_leverage_list)?.takeIf { it.childCount == 4 } }
        assertNotNull("the leverage step did not open", list)
        // The picked row is drawn apart from the others: first the preselected 1:30 (the stand-in's), then the one tapped.
        fun View.shade() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }.getPixel(width - 1, height / 2)
        fun picked() = (0 until 4).map { list!!.getChildAt(it).shade() }.let { s -> s.indices.filter { i -> s.count { it == s[i] } == 1 } }
        assertEquals("the preselected 1:30 is not drawn picked", listOf(3), picked())
        list!!.getChildAt(1).tap()
        assertEquals("the tapped 1:10 is not drawn picked", listOf(1), waitFor { picked().takeIf { it == listOf(1) } })
        val confirm = step.findViewById<Button>(R.id.sign_up_leverage_confirm)
        assertEquals("the confirm button shows no word", step.getString(R.string.sign_up_leverage_confirm), confirm.text.toString())
        confirm.tap()
        assertNotNull("the stand-in kept no 1:10", waitFor { customer.leverage.takeIf { it == 10 } })
        assertEquals("1:10", waitFor { step.findViewById<TextView>(R.id.sign_up_leverage_done_value).takeIf { it.isShown }?.text?.toString() })
        val next = step.findViewById<Button>(R.id.sign_up_leverage_continue)
        assertEquals("the continue button shows no word", step.getString(R.string.sign_up_leverage_continue), next.text.toString())
        // Continue closes the step and asks for the first deposit, which the main screen opens: the cashier.
        next.tap()
        assertTrue("continue did not close the leverage step", waitFor { step.isFinishing.takeIf { it } } == true)
        val main = startedScreens.map { it.get() }.filterIsInstance<CosmosMainActivity>().last()
        shadowOf(main).receiveResult(step.intent, shadowOf(step).resultCode, shadowOf(step).resultIntent)
        assertNotNull("continue opened no cashier", waitFor { main.shown<BasePaymentFragment<*, *>>() })
    }
}

/**
 * The old design's full sign-up: the log-in's pre-registration popup opens the form, filled for [customer], who keeps
 * the citizenship held (British, the country's); the form's result reaches the main screen (as Android does; Robolectric
 * does not), which opens the step that follows it.
 */
internal fun oldDesignFullSignUp(customer: Broker.Customer): FragmentActivity {
    val main = oldDesignLogIn()
    waitFor(60) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(AlertDialog.BUTTON_POSITIVE).tap()
    val registration = waitFor(60) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }!!
    val screen = Robolectric.buildActivity(Class.forName(registration.component!!.className) as Class<FragmentActivity>, registration).also { startedScreens += it }.setup().get()
    // Its toolbar names the app (the sign-up's own title id is 0), not the activity's class.
    val title = screen.findViewById<Toolbar>(R.id.toolbar).shownTitle()
    assertEquals("the sign-up's toolbar shows no app name", screen.getString(R.string.app_name), title)
    fillFullSignUp(screen, customer, citizenship = MarketsCountryEnum.UNITED_KINGDOM)
    assertTrue("the sign-up screen stays", waitFor { screen.isFinishing.takeIf { it } } == true)
    shadowOf(main).receiveResult(registration, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    return startedActivity(main) as FragmentActivity
}
