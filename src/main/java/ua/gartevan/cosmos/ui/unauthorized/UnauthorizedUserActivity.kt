/*
 * Gives the base unauthorized-user activity its navigation destinations for login, registration,
 * onboarding and start-up. It sets the content view through data binding, bound to the base
 * class's view model.
 */
package ua.gartevan.cosmos.ui.unauthorized

import androidx.databinding.DataBindingUtil
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ActivityUnauthorizedUserBinding
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity

class UnauthorizedUserActivity : BaseUnauthorizedUserActivity() {

    override val loginDestinationId: Int get() = R.id.tu

    // An external registration url, when configured, selects the external registration destination
    override val registrationDestinationId: Int get() {
        // If the application is not a CosmosApplication, or the properties or key are missing, the
        // result is null. Null counts as empty, so R.id.dw is chosen.
        val url = (application as? CosmosApplication)?.properties?.getProperty("external_registration.url")
        return if (!url.isNullOrEmpty()) R.id.ou else R.id.dw
    }

    override val onboardingDestinationId: Int get() = R.id.Pm
    override val startUpDestinationId: Int get() = R.id.GA

    override fun initViews() {
        val binding = DataBindingUtil.setContentView<ActivityUnauthorizedUserBinding>(
            this, R.layout.A
        )
        binding.viewModel = unauthorizedUserViewModel
        binding.executePendingBindings()
    }
}
