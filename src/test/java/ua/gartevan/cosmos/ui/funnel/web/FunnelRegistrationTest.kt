package ua.gartevan.cosmos.ui.funnel.web

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.ralmetro.android.databinding.FragmentSignUpBinding
import com.ralmetro.android.databinding.FragmentStartupBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.gartevan.cosmos.ui.unauthorized.signup.SignUpFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.allFragments
import ua.ralnorex.cosmos.unauthorized.ui.login.openLoggedOutScreen
import ua.ralnorex.cosmos.unauthorized.ui.login.shownFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.type
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment

/** J05: a customer who has just signed up is taken to the registration funnel page at the address the stand-in gives. */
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
}
