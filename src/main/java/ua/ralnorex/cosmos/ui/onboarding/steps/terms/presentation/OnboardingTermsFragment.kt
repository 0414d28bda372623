/*
 * Shows the onboarding terms step. Terms data from the view model fills the bound UI model and the
 * row adapter, and each url emitted on termsFlow opens destination R.id.eN. Loading state from
 * both view models masks the action button. On completion the fragment sets the OpenSumsub flag
 * and starts verification; the next onStart sees the flag, clears it, may forward to
 * OpenPoiLoading if a stored success marker is set, and pops back to the onboarding start.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.presentation

import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.model.TermsModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.SPUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingTermsBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.OpenPoiLoading
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.adapter.TermsListAdapter
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingFragment
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.enableLayoutTransitions
import ua.gartevan.cosmos.utils.observeInFragment

class OnboardingTermsFragment :
    BaseOnboardingFragment<OnboardingTermsBinding, OnboardingTermsViewModel>(R.layout.hd) {

    private val viewModel: OnboardingTermsViewModel by inject()

    private val sumsubSdkViewModel: SumsubSdkViewModel by inject()

    /**
     * Resolved once on first use, which needs the fragment attached to a nav host.
     */
    private val navController by lazy { findNavController() }
    /**
     * Created in initViews; being lateinit, any access before that throws.
     */
    private lateinit var termsAdapter: TermsListAdapter

    override fun createViewModel() = viewModel

    override fun onOnboardingComplete() {
        // Set before verification starts so that checkSumsubResult acts on the next onStart.
        OpenSumsub.markOpened()

        // When verification calls back, it navigates to the document upload step with tag
        // upload_id_document and isOnboarding true.
        sumsubSdkViewModel.startVerification(activity, "POI", true) {
            findNavController().tryNavigate(
                OnboardingTermsFragmentDirections.toUploadDocument(
                    "upload_id_document",
                    true
                )
            )
        }
    }

    override fun onBindingCreated(binding: OnboardingTermsBinding, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)

        // Requests the terms each time the binding is created; the results arrive through
        // termsLiveData.
        viewModel.fetch()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the flag check also runs when the fragment comes back to the
        // foreground.
        checkSumsubResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before initObservers because the terms observer writes to termsAdapter.
        initViews()

        initObservers()
    }

    private fun initObservers() {
        viewModel.termsLiveData.observe(viewLifecycleOwner) {
            binding.setUiModel(it)

            // Keeps only the TermsModel entries of termsList; the adapter diffs the new list
            // against the old one in the background.
            termsAdapter.items = it.termsList.filterIsInstance<TermsModel>()
        }
        // Each emitted url opens R.id.eN with title string ZO and a visible toolbar.
        observeInFragment(viewModel.termsFlow) {
            navController.navigate(
                R.id.eN,
                bundleOf(
                    "url" to it,
                    "titleId" to R.string.ZO,
                    "toolbarVisible" to true
                )
            )
        }

        viewModel.requestInProgress.observe(viewLifecycleOwner) { isLoading ->
            maskLoadingHelper.setLoading(isLoading, binding.actionButton)
        }
        sumsubSdkViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // Skips the update when bindingOrNull is null.
            bindingOrNull?.let { binding ->
                maskLoadingHelper.setLoading(it.loading, binding.actionButton)
            }
        }

        // A result under this key forwards to OpenPoiLoading.
        setFragmentResultListener("UPLOAD_POI_POR_SUCCESS") { _, _ ->
            navAssistant.navigate(OpenPoiLoading())
        }
    }

    private fun initViews() {
        binding.contentLayout.enableLayoutTransitions()
        termsAdapter = TermsListAdapter()
        binding.recyclerView.adapter = termsAdapter

        // Hides the back button but keeps its space, since isInvisible sets INVISIBLE rather than
        // GONE.
        binding.stepHeader.backButton.isInvisible = true
    }

    private fun checkSumsubResult() {
        // The flag is reset at once, so this branch runs once per verification start.
        if (OpenSumsub.isOpened) {
            OpenSumsub.reset()
            if (SPUtils.getInstance().getBoolean("NEED_OPEN_SUCCESS")) {
                // Removing the marker before navigating means it triggers only one navigation.
                SPUtils.getInstance().remove("NEED_OPEN_SUCCESS")
                maskLoadingHelper.setLoading(false, binding.actionButton)
                navAssistant.navigate(OpenPoiLoading())
            }
            // Pops back to the onboarding start whether or not the success marker was set.
            popFragmentToOnboardingStart()
        }
    }
}
