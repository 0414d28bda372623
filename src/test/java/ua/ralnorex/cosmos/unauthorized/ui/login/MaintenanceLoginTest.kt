/*
 * Turns on maintenance on the AppHost server before the logged-out screen opens, so the log-in
 * request meets it. The test fills the form with the package-level EMAIL and PASSWORD and submits
 * with performClick. It then takes started intents one by one until one has ACTION_VIEW, and
 * checks that its data is the server's maintenance page.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import android.content.Intent
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** With the platform under maintenance, logging in opens the maintenance page instead of going on. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MaintenanceLoginTest {

    @Test
    fun logInUnderMaintenanceOpensMaintenancePage() {
        AppHost.server.setMaintenance(true)
        val auth = openLoggedOutScreen()
        val form = openLogInForm(auth)
        form.emailLayout!!.editText!!.setText(EMAIL)
        form.passwordLayout!!.editText!!.setText(PASSWORD)
        form.loginButton!!.performClick()
        // the screen's notification-permission request comes first
        val opened = waitFor { shadowOf(auth).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertNotNull("logging in under maintenance opened no page", opened)
        // dataString is the intent's whole data URI as text, so it must equal the page URL
        // character for character.
        assertEquals(AppHost.server.maintenancePageUrl(), opened!!.dataString)
    }
}
