package ua.ralnorex.cosmos.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.texts
import ua.ralnorex.cosmos.unauthorized.ui.login.shown

/** J15: after log-in the Home tab's feed shows items built from the stand-in's instruments and quotes. */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeDashboardTest {

    @Test
    fun homeFeedShowsStandinInstruments() {
        val main = logIn() as FragmentActivity
        val home = waitFor {
            main.shown<HomeFragment>()
        }!!
        val symbols = AppHost.server.broker().instruments.keys
        val shown = waitFor(60) { home.view?.texts()?.firstOrNull { it in symbols } }
        assertNotNull("home feed shows: ${home.view?.texts()}", shown)
    }
}
