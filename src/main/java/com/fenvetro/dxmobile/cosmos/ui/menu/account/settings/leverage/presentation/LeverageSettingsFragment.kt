/*
 * Shows the leverage settings screen: it inflates the binding, asks the view model to fetch, then
 * connects the view model's flows to the layout. uiModel goes to the data binding, and isLoading
 * swaps the progress bar with the leverage layout. The selection, message and error flows open a
 * list dialog, a notification or an error screen. The description text starts collapsed and
 * toggles on each tap of the tooltip layout. Its content is localized HTML when DESCRIPTION_KEY
 * exists, and otherwise a string with a clickable link part.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.LeverageSettingsFragmentBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.fragment.showMessage
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.listselection.GenericErrorFragment
import ua.ralnorex.cosmos.ui.listselection.ListSelectionDialogFragment
import ua.ralnorex.cosmos.utils.dpToPx
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.setClickableText

internal class LeverageSettingsFragment : GenericFragment() {
    private lateinit var binding: LeverageSettingsFragmentBinding

    private val viewModel: LeverageSettingsViewModel by inject()
    private val notificationHelper: InternalNotificationHelper by inject()
    private val localizationManager: LocalizationManager by inject()

    /**
     * Starts false, so the first toggle() call shows the collapsed state; the tooltip listener
     * flips it before each later toggle().
     */
    private var textExpanded = false

    private fun initObservers() {
        observeInFragment(viewModel.uiModel) { model -> binding.uiModel = model }
        // The picked option is passed back to the view model's own onSelected callback, which
        // updates its selection and republishes the model.
        observeInFragment(viewModel.showSelection) { params ->
            ListSelectionDialogFragment.show(this, params.items)
            { params.onSelected.invoke(it) }
        }
        // Exactly one of the progress bar and the leverage layout is visible at a time.
        observeInFragment(viewModel.isLoading) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.leverageLayout.visibility = if (it) View.GONE else View.VISIBLE
        }
        observeInFragment(viewModel.showMessage) {
            showMessage(it, notificationHelper, localizationManager)
        }
        // The host activity must be a UIConnectorActivity for this cast to succeed.
        observeInFragment(viewModel.showError) {
            (activity as UIConnectorActivity).open(GenericErrorFragment.newInstance(it))
        }
    }

    private fun setupClickableText() {
        // A localized entry under DESCRIPTION_KEY takes precedence: it is rendered as HTML with
        // link handling, and the fallback text below is skipped.
        if (localizationManager.containsKey(DESCRIPTION_KEY)) {
            binding.titleText.text = Utils.fromHtml(localizationManager.getTextForKey(DESCRIPTION_KEY))
            binding.titleText.movementMethod = LinkMovementMethod.getInstance()
            return
        }

        val context = requireContext()
        val spanText = localizationManager.getText(R.string.GENERIC_lev_pro_per_ins_inf_link)
        val text = localizationManager.getText(R.string.GENERIC_lev_pro_per_ins_inf)
        // Fallback: setClickableText gets the full text and its link part spanText, and the click
        // opens the leverage-per-instrument link from the links provider.
        setClickableText(context, binding.titleText, text, spanText, R.color.link_text) {
            LeverageUtils.openLink(app.linksProvider.leverageProfilesPerInstrument, this.context)
        }
    }

    private fun setupExpandingText(){
        // Applies the initial collapsed state before the listener exists.
        toggle()
        binding.tooltipLayout.setOnClickListener {
            textExpanded = !textExpanded
            toggle()
        }
    }

    /**
     * The icon rotation differs by 180 degrees between states. Collapsed caps titleText at 76 dp
     * and disables it; expanded removes the cap and hides the divider.
     */
    private fun toggle() = binding.run {
        if (textExpanded) {
            summaryText.text = localizationManager.getText(R.string.TOOLTIP_O)
            infoIcon.rotation = -90f
            titleText.maxHeight = Int.MAX_VALUE
            footerDivider.visibility = View.GONE
            titleText.isEnabled = true
        } else {
            summaryText.text = localizationManager.getText(R.string.TOOLTIP_C)
            infoIcon.rotation = 90f
            titleText.maxHeight = dpToPx(requireContext(), 76.0)
            footerDivider.visibility = View.VISIBLE
            titleText.isEnabled = false
        }
    }

    override fun getActionBarTitleId(): Int = R.string.PAGE_TITLE

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = LeverageSettingsFragmentBinding.inflate(layoutInflater, container, false)
        // Fetching starts before observers attach in onViewCreated, but the result is held in a
        // StateFlow, so the latest state still reaches them.
        viewModel.fetch()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered first so the binding gets the current model and loading flag as
        // soon as the view exists.
        initObservers()

        binding.leverageLayout.enableLayoutTransitions()

        setupExpandingText()
        setupClickableText()

        binding.saveButton.text = localizationManager.getText(R.string.START_rev_bt)
    }

    companion object {
        const val DESCRIPTION_KEY = "leverage_settings_additional_info_description_info"
    }
}
