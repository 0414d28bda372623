package ua.gartevan.cosmos.ui.funnel.web

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.fragment.CosmosFullSignUpFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSignUpBinding
import com.ralmetro.android.databinding.FragmentStartupBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import ua.gartevan.cosmos.old.features.connectors.CosmosDefaultFeaturesActivity
import ua.gartevan.cosmos.ui.unauthorized.signup.SignUpFragment
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.ralnorex.cosmos.ui.task.openRegistrationFromTaskCenter
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.startedScreens
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment

/** J05: a customer who has just signed up is taken to the registration funnel page at the address the stand-in gives; the full sign-up form takes its answers. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FunnelRegistrationTest {

    @Test
    fun newCustomerOpensTheServersFunnelPage() {
        val auth = openLoggedOutScreen()
        waitFor { auth.unauthorizedUserViewModel.loadingLiveData.value?.takeIf { it.peekContent() == false } }
        val startup = waitFor { auth.shownFragment() as? StartupFragment }!!
        DataBindingUtil.getBinding<FragmentStartupBinding>(startup.requireView())!!.actionButton.tap()
        val form = DataBindingUtil.getBinding<FragmentSignUpBinding>(waitFor { auth.shownFragment() as? SignUpFragment }!!.requireView())!!
        form.emailLayout.editText!!.type("funnel.trader@standin.test")
        form.phoneLayout.editText!!.type("Standin-New1")
        form.signUpButton.tap()
        val main = startedActivity(auth, 60) as FragmentActivity
        val funnel = waitFor { main.allFragments().firstOrNull { it is FunnelWebFragment && it.isResumed } as FunnelWebFragment? }
        assertNotNull("the funnel page did not open", funnel)
        val customer = synchronized(AppHost.server.broker()) { AppHost.server.broker().customer("funnel.trader@standin.test") }!!
        // The app adds its own query parameters (language, theme, brand...) to the page's address.
        val loaded = shadowOf(funnel!!.webView).lastLoadedUrl
        assertTrue("loaded $loaded", loaded.startsWith(AppHost.server.registrationPageUrl(customer.id) + "&"))
    }

    /** J05 full sign-up (task centre, default brand): the first page's fields and Next lie in the window; what is typed is taken. */
    @Test
    fun fullSignUpFormTakesItsAnswers() {
        AppHost.server.broker().customer.registrationCompleted = false
        val main = logIn() as FragmentActivity
        main.openRegistrationFromTaskCenter()
        val registration = waitFor(60) { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }!!
        val screen = Robolectric.buildActivity(CosmosDefaultFeaturesActivity::class.java, registration).also { startedScreens += it }.setup().get()
        val page = waitFor { screen.shown<CosmosFullSignUpFragment>()?.view?.takeIf { it.findViewById<View>(R.id.Sv)?.isShown == true } }!!
        val typed = listOf(R.id.Sv to "Test", R.id.Aw to "Trader", R.id.Cx to "7400123456", R.id.uu to "1 Standin Street", R.id.Ez to "SW1A 1AA", R.id.Pu to "London")
        typed.forEach { (id, text) -> page.findViewById<EditText>(id).type(text) }
        // The birth date comes from its picker, taken as it opens.
        page.findViewById<View>(R.id.mv).tap()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).tap()
        page.findViewById<View>(R.id.Uv).tap()
        // Next checks the page: no typed field, nor the picked date, is marked.
        val errors = listOf(R.id.Tv, R.id.Bw, R.id.Ex, R.id.nv, R.id.vu, R.id.Fz, R.id.Qu).map { page.findViewById<TextView>(it) }
        assertEquals(listOf<String>(), errors.filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() })
        val model = DataHolderHelper.getOrCreateFullSignUpDataHolder(screen.application as CosmosApplication).registrationModel
        assertEquals(typed.map { it.second }, listOf(model.firstName, model.lastName, model.phone, model.address, model.zipCode, model.city))
    }
}
