/*
 * Runs the PIN flow in its own activity and turns the outcome into an activity result. It applies
 * the brand style and starts the navigation graph at the PIN screen. It then observes two event
 * streams from the injected manager. Either stream ends the activity with RESULT_OK on true or
 * RESULT_CANCELED on false, and a success also records the authentication time.
 */
package ua.ralnorex.cosmos.ui.security

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ActivitySecurityFeaturesBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.base.BaseActivity
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.core.livedata.EventObserver

class SecurityFeaturesActivity : BaseActivity() {

    val viewModel: SecurityFeaturesViewModel by inject()
    private val uiConfigManager: UIConfigManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as CosmosApplication).brandResourceProvider.applyActivityStyle(this, uiConfigManager)
        setContentView(ActivitySecurityFeaturesBinding.inflate(layoutInflater).root)
        // The screen's navigation starts at the PIN screen, which verifies the PIN when given no params.
        val navController = (supportFragmentManager.findFragmentByTag("security_features_nav_host") as NavHostFragment).navController
        navController.setGraph(navController.navInflater.inflate(R.navigation.navigation_main).apply { setStartDestination(R.id.pinFragment) }, Bundle())

        observeViewModel()
    }

    fun observeViewModel() {
        with(viewModel.securityFeaturesManager) {
            // An event from either stream ends the screen with its value.
            authResultLiveData.observe(this@SecurityFeaturesActivity, EventObserver { onPrimaryEvent(it) })
            verifyLiveData.observe(this@SecurityFeaturesActivity, EventObserver { onSecondaryEvent(it) })
        }
    }

    private fun onPrimaryEvent(isValid: Boolean) {
        finishWithResult(isValid)
    }

    private fun onSecondaryEvent(isValid: Boolean) {
        finishWithResult(isValid)
    }

    /**
     * Both event handlers end here.
     */
    private fun finishWithResult(isValid: Boolean) {
        // The lock timeout counts from this authentication.
        if (isValid) viewModel.securityFeaturesManager.setLastAuthTime()
        setResult(
            if (isValid) RESULT_OK
            else RESULT_CANCELED
        )
        finish()
    }
}
