/*
 * Shows a stored ad image full screen with a five-second countdown, then opens MainActivity and
 * finishes. With no displayable ad, it goes to the main screen at once. The countdown job is kept
 * so that both tap handlers can stop it through navigateToMain before leaving.
 */
package ua.ralnorex.cosmos.ad.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ActivityAdBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import java.io.File
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.ad.storage.AdStorage
import ua.ralnorex.cosmos.base.BaseActivity
import ua.ralnorex.cosmos.core.action.navigation.OpenInAppBrowserAction
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.gartevan.cosmos.utils.enableEdgeToEdge

class AdActivity : BaseActivity() {

    private val localizationManager by inject<LocalizationManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val navAssistant by inject<NavAssistant>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private var binding: ActivityAdBinding? = null
    /**
     * Held so that navigateToMain can cancel a countdown that is still running.
     */
    private var countDownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityAdBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val ad = AdStorage.loadAd()
        // A null ad, a false display flag or a missing image path all take the else branch.
        if (ad?.display == true && ad.imagePath != null) {
            // The full display size is used for Glide's override, so the image is decoded at
            // screen size and centerCrop fills it.
            val dm = Resources.getSystem().displayMetrics
            val screenWidth = dm.widthPixels
            val screenHeight = dm.heightPixels

            Glide.with(this)
                .load(File(ad.imagePath))
                .override(screenWidth, screenHeight)
                .centerCrop()
                .into(binding!!.adImage)

            binding?.titleText?.text = localizationManager.getText(R.string.l80)
            binding?.adContainer?.setOnClickListener {
                navigateToMain()
            }
            // When the ad has a non-empty href, it opens in the in-app browser, and the main
            // screen still opens after that.
            binding?.rootLayout?.setOnClickListener {
                if (!ad.href.isNullOrEmpty()) {
                    navAssistant.navigate(OpenInAppBrowserAction(url = ad.href))
                }
                navigateToMain()
            }
            startCountDown()
        } else {
            navigateToMain()
        }
    }

    // Counts down from 5 seconds, then opens the main screen.
    private fun startCountDown() {
        // Emits 5, 4, 3, 2, 1, showing each value and then waiting one second, so completion comes
        // after about five seconds.
        countDownJob = (5 downTo 1)
            .asFlow()
            .onEach { seconds ->
                binding?.subtitleText?.text = "${localizationManager.getText(R.string.q70)}(${seconds})s"
                delay(1000)
            }
            .onCompletion { cause ->
                if (cause == null) {
                    navigateToMain()
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun navigateToMain() {
        countDownJob?.cancel()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
