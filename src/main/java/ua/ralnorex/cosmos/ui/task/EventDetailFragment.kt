/*
 * Shows one event's HTML content, taken from the navigation argument, under a localized heading
 * with a back icon. onViewCreated gives the view default window-inset padding. The widgets are
 * filled in onBindingCreated through initViews, which needs the binding to exist. Reading args
 * throws if the fragment was opened without a content argument.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentEventDetailBinding

import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

@StabilityInferred(parameters = 0)
class EventDetailFragment : NavigationFragment<FragmentEventDetailBinding>() {
    override val layoutId: Int = R.layout.fragment_event_detail
    private val args by navArgs<EventDetailFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults()
    }

    private fun onBackClicked(fragment: EventDetailFragment, view: View) {
        // navigateUp pops this destination and returns to the screen below it in the back stack.
        fragment.findNavController().navigateUp()
    }

    private fun initViews() {
        binding.description.text = localizationManager.getText(R.string.event_detail_title)
        binding.icon.setOnClickListener { onBackClicked(this, it) }
        binding.title.apply {
            // The content is parsed as HTML, and LinkMovementMethod lets links inside it respond
            // to taps.
            text = Utils.fromHtml(args.content)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onBindingCreated(binding: FragmentEventDetailBinding, savedInstanceState: Bundle?) {
        initViews()
    }
}
