package ua.ralnorex.cosmos.unauthorized

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.ui.inappversion.InsideAppVersionDialog
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.clickRow
import ua.ralnorex.cosmos.unauthorized.ui.login.hostTransportService
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** J59: with a forced update demanded by the server, the app's start shows a prompt that cannot be dismissed. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppUpdateCheckTest {

    @Test
    fun forcedUpdateBlocksTheApp() {
        AppHost.server.setMandatoryUpdate("market://details?id=com.ralmetro.android")
        AppHost.server.setLatestVersion("999.0")
        hostTransportService()
        val splash = Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get()
        val intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash opened no screen", intent)
        val activity = Robolectric.buildActivity(UnauthorizedUserActivity::class.java, intent).setup().get()
        // the logged-out screen opens its first page once its loading ends
        assertNotNull(waitFor(60) { activity.unauthorizedUserViewModel.loginEventsLiveData.value })
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        val prompt = waitFor(60) {
            host.childFragmentManager.fragments.filterIsInstance<StartupFragment>().filter { it.isResumed }
                .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("INSIDE_APP_VERSION_DIALOG") as? InsideAppVersionDialog }
                ?.takeIf { it.dialog?.isShowing == true && it.binding != null }
        }
        assertNotNull("no update prompt was shown", prompt)
        assertFalse("a forced update prompt can be dismissed", prompt!!.isCancelable)
        assertEquals(View.GONE, prompt.binding!!.secondaryButton.root.visibility)
        // Its update button, by its label.
        val update = get<LocalizationManager>(LocalizationManager::class.java).getText(R.string.inside_app_version_update)
        val button = prompt.requireView().textView(update)
        assertNotNull("the update button shows no label", button)
        button!!.clickRow()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("market", store?.data?.scheme)
        waitFor(3) { null }
        assertTrue("the forced update prompt closed", prompt.dialog?.isShowing == true)
    }
}
