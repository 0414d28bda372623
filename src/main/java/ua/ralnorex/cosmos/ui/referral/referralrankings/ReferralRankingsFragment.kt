/*
 * Hosts the referral rankings Compose screen inside a fragment layout. When the binding is
 * created, a ComposeView is added to the layout's container and renders ReferralRankingsScreen
 * with the shared view model, the localization manager and a back action. After the view exists,
 * the fragment asks the view model to load rankings, and the screen shows whatever the view model
 * publishes.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentComposeBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.fragment.NavigationFragment

class ReferralRankingsFragment : NavigationFragment<FragmentComposeBinding>() {

    private val viewModelDelegate: ReferralRankingsViewModel by viewModel()
    /**
     * The Koin viewModel() delegate is lazy, so the view model is resolved on first access and
     * then reused.
     */
    private val viewModel: ReferralRankingsViewModel get() = this.viewModelDelegate
    override val layoutId: Int = R.layout.fragment_compose

    override fun onBindingCreated(binding: FragmentComposeBinding, savedInstanceState: Bundle?) = with(binding) {
        // Appends a new ComposeView each time the binding is created.
        container.addView(
            ComposeView(requireContext()).apply {
                setContent {
                    ReferralRankingsScreen(
                        model = this@ReferralRankingsFragment.viewModel,
                        manager = this@ReferralRankingsFragment.localizationManager,
                        toBack = {
                            this@ReferralRankingsFragment.findNavController().navigateUp()
                        }
                    )
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so each return to this view starts another request.
        viewModel.loadRankings()
    }
}
