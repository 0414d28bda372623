/*
 * Shows the details of one feed item, reading the item and a localization key for the toolbar
 * title from the navigation arguments. onViewCreated hands the application, the localization
 * manager and the item to the data-binding layout. It then sets the localized title, makes links
 * in the source text clickable and wires the toolbar's up button to navigate back.
 */
package ua.gartevan.cosmos.ui.feeds

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentFeedDetailsBinding
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.core.BaseBindingFragment

class FeedDetailsFragment : BaseBindingFragment<FragmentFeedDetailsBinding>() {

    //arguments
    private val navArgs by navArgs<FeedDetailsFragmentArgs>()

    //DI
    private val app: CosmosApplication by inject()

    private val localizationManager: LocalizationManager by inject()

    override fun getLayoutId() = R.layout.P4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.application = app
        binding.localizationManager = localizationManager
        binding.feedItem = navArgs.feedItem

        binding.toolbar.title = localizationManager.getTextForKey(navArgs.localizedTitleKey)
        // Without this movement method, the link in the source text would not respond to taps.
        binding.sourceUrl.movementMethod = LinkMovementMethod.getInstance()

        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
    }

    private fun onNavigateUpClicked(view: View) {
        findNavController().navigateUp()
    }
}
