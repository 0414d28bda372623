package ua.ralnorex.cosmos.ad.activity

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import com.ralmetro.android.databinding.ActivityAdBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.ad.storage.AdStorage
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity

/**
 * J01: the main screen asks the server for a boot ad and keeps it with its picture; the next launch of the logged-in app
 * shows the ad with a five-second countdown, after which the main screen opens.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BootAdTest {

    @Test
    fun bootAdShownAtNextLaunch() {
        AppHost.server.setBootAd(true)
        assertTrue("log-in did not open the main screen", logIn() is MainActivity)
        assertNotNull("the boot ad was not kept", waitFor(60) { AdStorage.loadAd() })

        val next = startedActivity(Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get())
        assertEquals(AdActivity::class.java, next.javaClass)
        val ad = DataBindingUtil.getBinding<ActivityAdBinding>((next.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
        // The countdown's first value is read as the screen opens, before the main looper's clock moves.
        assertTrue("no countdown: ${ad.subtitleText.text}", ad.subtitleText.text.endsWith("(5)s"))
        assertNotNull("the ad's picture is not shown", waitFor { ad.adImage.drawable })
        assertNotNull("the countdown did not run: ${ad.subtitleText.text}", waitFor { ad.subtitleText.takeIf { !it.text.endsWith("(5)s") } })
        assertEquals(MainActivity::class.java, startedActivity(next, 10).javaClass)
    }
}
