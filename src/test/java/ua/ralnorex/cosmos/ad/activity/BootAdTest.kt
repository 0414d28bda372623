package ua.ralnorex.cosmos.ad.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.AppHost
import com.fenvetro.dxmobile.cosmos.AppHost.waitFor
import com.fenvetro.dxmobile.cosmos.AppHostRunner
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity
import com.ralmetro.android.databinding.ActivityAdBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.ad.storage.AdStorage
import ua.ralnorex.cosmos.unauthorized.ui.login.logIn
import ua.ralnorex.cosmos.unauthorized.ui.login.startedActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.tap

/**
 * The main screen asks the server for a boot ad and keeps it with its picture; the next launch of the logged-in app
 * shows the ad with a five-second countdown; a tap on the ad's tap area opens the main screen, once.
 */
@RunWith(AppHostRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BootAdTest {

    @Test
    fun bootAdShownAtNextLaunch() {
        AppHost.server.setBootAd(true)
        assertTrue("log-in did not open the main screen", logIn() is MainActivity)
        assertNotNull("the boot ad was not kept", waitFor(60) { AdStorage.loadAd() })

        // The countdown's first value is read as the ad screen's onCreate returns, before the main looper runs again (a
        // background SystemClock.sleep may move the shared clock at any time).
        var first: CharSequence? = null
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                if (activity is AdActivity) first = adBinding(activity).subtitleText.text
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val next = startedActivity(Robolectric.buildActivity(CosmosSplashscreenActivity::class.java).setup().get())
        assertEquals(AdActivity::class.java, next.javaClass)
        val ad = adBinding(next)
        assertTrue("no countdown: $first", first?.endsWith("(5)s") == true)
        // The picture is awaited without moving the clock, so the countdown still runs when the ad is tapped below.
        val picture = (1..1200).firstNotNullOfOrNull { shadowOf(Looper.getMainLooper()).idle(); ad.adImage.drawable ?: null.also { Thread.sleep(50) } }
        assertNotNull("the ad's picture is not shown", picture)
        assertNotNull("the countdown did not run: ${ad.subtitleText.text}", waitFor { ad.subtitleText.takeIf { !it.text.endsWith("(5)s") } })
        assertTrue("the countdown is not shown", ad.subtitleText.isShown)
        // While the countdown runs, a finger on the ad's tap area moves on to the main screen.
        assertFalse("the countdown ended before the tap", next.isFinishing)
        ad.adContainer.tap()
        assertTrue("the ad's tap was not taken", next.isFinishing)
        assertEquals(MainActivity::class.java, startedActivity(next, 60).javaClass)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("the ad screen opened the main screen twice", shadowOf(next).nextStartedActivity)
    }

    private fun adBinding(activity: Activity) =
        DataBindingUtil.getBinding<ActivityAdBinding>((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
}
