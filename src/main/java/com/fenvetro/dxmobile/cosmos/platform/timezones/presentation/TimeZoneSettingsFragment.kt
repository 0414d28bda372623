/*
 * Time zone settings screen that is fully driven by its view model. onCreateView inflates the
 * data-binding layout and starts a fetch, and onViewCreated subscribes to the view model's streams
 * and wires the clicks. The uiModel is bound into the layout, and isLoading switches between the
 * progress bar and the content. The showSelection, showMessage and showError streams open a list
 * dialog, an in-app notification or an error screen.
 */
package com.fenvetro.dxmobile.cosmos.platform.timezones.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTimezoneSettingsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.fragment.displayMessage
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.listselection.GenericErrorFragment
import ua.ralnorex.cosmos.ui.listselection.ListSelectionDialogFragment
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class TimeZoneSettingsFragment : GenericFragment() {

    private lateinit var binding: FragmentTimezoneSettingsBinding
    private val viewModel: TimeZoneSettingsViewModel by viewModel()

    private val notificationHelper: InternalNotificationHelper by inject()

    private val localizationManager: LocalizationManager by inject()

    /**
     * Lazy because requireContext only works once the fragment is attached; the manager is built
     * on the first tooltip and bound to the fragment's lifecycle, not the view's.
     */
    private val infoPopupManager: InfoPopupManager by lazy {
        InfoPopupManager(requireContext(), lifecycle)
    }

    override fun getActionBarTitleId() = R.string.timezone_settings_title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimezoneSettingsBinding.inflate(layoutInflater, container, false)

        // Runs on every view creation, so coming back from the back stack fetches again.
        viewModel.fetch()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initObservers()
        binding.contentLayout.enableLayoutTransitions()

        binding.containerLayout.setOnClickListener {
            showTooltip(
                anchor = binding.iconEnd,
                text = viewModel.tooltipText
            )
        }

        // binding.model stays null until the first uiModel arrives, so taps before then do
        // nothing.
        binding.loadingButton.button.setOnSingleClickListener {
            binding.model?.onSaveClick?.invoke()
        }
    }

    private fun initObservers() {
        watchInViewLifecycle(viewModel.uiModel) {
            binding.model = it
        }
        watchInViewLifecycle(viewModel.showSelection) {
            // The selected item is passed back through the callback carried by the emitted
            // request, so the view model decides how the choice is applied.
            ListSelectionDialogFragment.show(this, it.items) { selected ->
                it.onSelected(selected)
            }
        }
        watchInViewLifecycle(viewModel.isLoading) {
            binding.run {
                progressBar.isVisible = it
                // Content and progress bar are never visible together; content hides exactly while
                // loading.
                contentLayout.isVisible = !it
            }
        }
        watchInViewLifecycle(viewModel.showMessage) { text ->
            displayMessage(text, notificationHelper, localizationManager)
        }
        // The host activity must be a UIConnectorActivity; any other host throws
        // ClassCastException here.
        watchInViewLifecycle(viewModel.showError) {
            (activity as UIConnectorActivity).open(
                GenericErrorFragment.newInstance(it)
            )
        }
    }

    private fun showTooltip(anchor: View, text: String) {
        // The previous tooltip is dismissed first, so repeated taps on the container leave one
        // tooltip on screen.
        infoPopupManager?.dismiss()
        infoPopupManager?.show(anchor, "", text)
    }
}
