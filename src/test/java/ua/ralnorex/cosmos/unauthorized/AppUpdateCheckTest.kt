/*
 * Checks the server-driven version prompt in two places. A forced update is set on the server
 * before the app starts. The test hosts the transport service and builds the splash and logged-out
 * screens by hand, then expects a prompt that cannot be cancelled and has no secondary button. Its
 * update button must launch a market ACTION_VIEW intent while the prompt stays open. A newer
 * version set after log-in must be offered from the support menu's version row.
 */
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
import androidx.databinding.DataBindingUtil
import com.ralmetro.android.databinding.FragmentSubItemsBinding
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.task.scrolledInto
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragment
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.menuLabel
import ua.ralnorex.cosmos.unauthorized.ui.login.row
import ua.ralnorex.cosmos.unauthorized.ui.login.shown
import ua.ralnorex.cosmos.unauthorized.ui.login.tap
import ua.ralnorex.cosmos.unauthorized.ui.login.tapAccountMenuRow
import ua.ralnorex.cosmos.unauthorized.ui.login.hostTransportService
import ua.ralnorex.cosmos.unauthorized.ui.login.textView

/** With a forced update demanded by the server, the app's start shows a prompt that cannot be dismissed. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppUpdateCheckTest {

    @Test
    fun forcedUpdateBlocksTheApp() {
        // Version 999.0 is set above the installed version so the check always finds a newer
        // release.
        AppHost.server.setMandatoryUpdate("market://details?id=com.ralmetro.android")
        AppHost.server.setLatestVersion("999.0")
        // The service has to be hosted before the splash is built, because the application binds
        // to it while starting.
        hostTransportService()
        val splash = Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get()
        // The splash's started intent is used to build the logged-out screen by hand, since
        // Robolectric does not start it.
        val intent = waitFor { shadowOf(splash).nextStartedActivity }
        assertNotNull("the splash opened no screen", intent)
        // setup moves the screen through create, start and resume, as a real launch would.
        val activity = Robolectric.buildActivity(UnauthorizedUserActivity::class.java, intent).setup().get()
        // the logged-out screen opens its first page once its loading ends
        assertNotNull(waitFor(60) { activity.unauthorizedUserViewModel.loginEventsLiveData.value })
        // The activity's primary navigation fragment is the host whose children hold the startup
        // page.
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!
        val prompt = waitFor(60) {
            // The prompt only counts once it is in a resumed StartupFragment under the
            // INSIDE_APP_VERSION_DIALOG tag, its dialog is showing and its binding is set.
            host.childFragmentManager.fragments.filterIsInstance<StartupFragment>().filter { it.isResumed }
                .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("INSIDE_APP_VERSION_DIALOG") as? InsideAppVersionDialog }
                ?.takeIf { it.dialog?.isShowing == true && it.binding != null }
        }
        assertNotNull("no update prompt was shown", prompt)
        // isCancelable false means back and outside taps cannot dismiss it.
        assertFalse("a forced update prompt can be dismissed", prompt!!.isCancelable)
        // With no secondary button, the prompt offers no way to put the update off.
        assertEquals(View.GONE, prompt.binding!!.secondaryButton.root.visibility)
        // Its update button, by its label.
        val update = get<LocalizationManager>(LocalizationManager::class.java).getText(R.string.inside_app_version_update)
        val button = prompt.requireView().textView(update)
        assertNotNull("the update button shows no label", button)
        button!!.tap()
        // Read once with no wait, so the tap must have started the intent synchronously (tap idles
        // the main looper).
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("market", store?.data?.scheme)
        // The lambda never returns non-null, so this simply lets three seconds pass before
        // checking that the prompt is still showing.
        waitFor(3) { null }
        assertTrue("the forced update prompt closed", prompt.dialog?.isShowing == true)
    }

    /** With a newer version at the stand-in, the support menu's version row asks for it and offers the update. */
    @Test
    fun versionRowOffersTheUpdate() {
        // The newer version is set only after log-in; it just has to be in place before the
        // version row is tapped.
        val main = logIn() as FragmentActivity
        AppHost.server.setLatestVersion("999.0")
        main.tapAccountMenuRow(AccountMenuItemsEnum.SUPPORT)
        val support = waitFor { main.shown<SubItemsFragment>() }!!
        val list = DataBindingUtil.getBinding<FragmentSubItemsBinding>(support.requireView())!!.recyclerView
        // Each miss scrolls the list by 200 pixels and keeps the wait going, because rows off
        // screen are not laid out.
        waitFor { (list.textView(menuLabel(AccountMenuItemsEnum.INSIDE_APP_VERSION)) ?: null.also { list.scrollBy(0, 200) })?.row()?.scrolledInto(list) }!!.tap()
        // The dialog is looked up in the support page's child fragment manager under the same tag
        // the startup page uses.
        val prompt = waitFor { (support.childFragmentManager.findFragmentByTag("INSIDE_APP_VERSION_DIALOG") as? InsideAppVersionDialog)?.takeIf { it.dialog?.isShowing == true } }
        assertNotNull("the version row offered no update", prompt)
        prompt!!.requireView().textView(get<LocalizationManager>(LocalizationManager::class.java).getText(R.string.inside_app_version_update))!!.tap()
        // Only an ACTION_VIEW intent is accepted, and it must carry the market URL built from the
        // app's own package name.
        assertEquals("market://details?id=${main.packageName}", waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }?.dataString)
    }
}
