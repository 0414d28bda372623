/*
 * Shows an account's status steps as a list, plus up to two NPI document key fields with a send
 * button, and routes taps on those steps to verification, trading, deposit, popup and web flows.
 * onBindingCreated attaches the adapter and the input listeners, then initObservers feeds
 * AccountStatusViewModel LiveData into the list, the loading flag and the NPI slots. It also asks
 * for fresh user data each time the view resumes. Text typed in either NPI field goes back to the
 * ViewModel by slot index, and the button asks it to send the data. handle catches navigation
 * actions, records an analytics click for some of them, and passes the rest to ToolbarFragment.
 */
package ua.ralnorex.cosmos.ui.account.status

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAccountStatusBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.ui.account.settings.SubItemsFragmentDirections
import ua.ralnorex.cosmos.ui.account.status.adapter.AccountStatusAdapter
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem
import ua.ralnorex.cosmos.ui.account.status.items.NpiModel
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileViewModel
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.AccountStatusMenu

class AccountStatusFragment :
    ToolbarFragment<FragmentAccountStatusBinding>() {

    private val accountStatusViewModel by viewModel<AccountStatusViewModel>()
    private val myProfileViewModel by viewModel<MyProfileViewModel>()
    /**
     * Obtained by plain Koin injection rather than viewModel, so its lifetime follows its Koin
     * definition instead of this fragment's ViewModel store.
     */
    private val sumsubSdkViewModel by inject<SumsubSdkViewModel>()
    private val adapter by lazy { AccountStatusAdapter(this) }
    /**
     * Lazy because requireContext needs an attached fragment, so the manager is built on the first
     * popup.
     */
    private val infoPopupManager by lazy { InfoPopupManager(requireContext(), lifecycle) }

    private fun initObservers() {
        with(accountStatusViewModel) {
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and registered again on the next onBindingCreated.
            getStatusItems().observe(viewLifecycleOwner, ::submitStatuses)
            getLoading().observe(viewLifecycleOwner, ::applyBindingFlag)
            getNpiFirstModel().observe(viewLifecycleOwner) { bindNpiModel(binding.npiFirstTitle, binding.npiFirstKey, it) }
            getNpiSecondModel().observe(viewLifecycleOwner) { bindNpiModel(binding.npiSecondTitle, binding.npiSecondKey, it) }
            getNpiSendEnabled().observe(viewLifecycleOwner) { binding.npiSendButton.isEnabled = it }
            getNpiPopupMessage().observe(viewLifecycleOwner) { message ->
                binding.npiPopupText.text = message
                // An empty message hides the popup text instead of leaving a blank view.
                binding.npiPopupText.isVisible = message.isNotEmpty()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view reaches RESUMED, for example on return from an
            // upload screen, and is cancelled when the view drops below RESUMED, so statuses are
            // refreshed on every resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                accountStatusViewModel.refreshUserData()
            }
        }
    }

    private fun showUploadIdDocument() {
        findNavController().tryNavigate(
            AccountStatusFragmentDirections.toUploadDocument(
                "upload_id_document"
            )
        )
    }

    private fun showProofOfResidence() {
        findNavController().tryNavigate(
            AccountStatusFragmentDirections.toUploadAddress()
        )
    }

    /**
     * A slot shows only once an allowed NPI document fills its model; the send button shows with
     * the first slot.
     */
    private fun bindNpiModel(title: TextView, key: EditText, model: NpiModel) {
        // A model equal to a default NpiModel() counts as empty, so both the title and the key
        // field stay hidden.
        val shown = model != NpiModel()
        title.text = model.displayTitleText
        title.isVisible = shown
        key.isVisible = shown
        // Identity check against the first slot's field: only the first slot controls the send
        // button, and updates for the second slot leave it as it is.
        if (key === binding.npiFirstKey) {
            binding.npiSendButton.isVisible = shown
        }
    }

    private fun submitStatuses(list: List<AccountStatusBaseItem>) {
        adapter.submitList(list)
    }

    private fun applyBindingFlag(b: Boolean) {
        binding.isLoading = b
    }

    override val layoutId: Int get() = R.layout.J3

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(),
        Title(R.string.CH)
    )

    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenVerificationCenter -> {
                // Every verification center action is tracked as UPLOAD_ID, whatever its action
                // string.
                accountStatusViewModel.trackItemClick(AccountStatusMenu.UPLOAD_ID.value)
                // The value of this when, from startVerification or from navigate, becomes
                // handle's result. For "POI" and "POR" the trailing lambda opens the matching
                // in-app upload screen, and SumsubSdkViewModel decides when to call it.
                when (action.action) {
                    "POI" -> sumsubSdkViewModel.startVerification(
                        activity,
                        "POI"
                    ) { showUploadIdDocument() }

                    "POR" -> sumsubSdkViewModel.startVerification(
                        activity,
                        "POR"
                    ) { showProofOfResidence() }

                    else -> {
                        val direction = when {
                            // When the alternative verification flag is on, it takes precedence
                            // over the verification center.
                            myProfileViewModel.isAlternativeVerificationEnabled() -> AccountStatusFragmentDirections.actionOnly()
                            action.action == "POR" -> AccountStatusFragmentDirections.toVerificationCenter(
                                proofOfResidence = true
                            )

                            else -> AccountStatusFragmentDirections.toVerificationCenter()
                        }

                        navigate(direction)
                    }
                }
            }

            is OpenTrade -> {
                // Records the click, then hands the action to openTrade.
                accountStatusViewModel.trackItemClick(AccountStatusMenu.LIMITED_TRADING.value)
                openTrade(action)
            }

            is OpenRegistration -> {
                accountStatusViewModel.trackItemClick(AccountStatusMenu.REGISTRATION.value)
                // Registration and deposit only add click tracking and then keep the base
                // navigation.
                super.handle(action)
            }

            is OpenDeposit -> {
                accountStatusViewModel.trackItemClick(AccountStatusMenu.DEPOSIT_FUNDS.value)
                super.handle(action)
            }

            is OpenInfoPopup -> {
                // Dismisses any open popup first, so at most one is shown at a time.
                infoPopupManager.dismiss()
                with(action) {
                    infoPopupManager.show(
                        anchor = view,
                        title = localizationManager.getText(dto.titleRes),
                        text = dto.descriptionText,
                    )
                }
                NavResult.FINISH
            }

            is OpenInternalBrowser -> {
                // The analytics event is optional and is tracked only when present.
                action.event?.let { baseAnalyticsManager.trackEvent(it) }
                navigate(SubItemsFragmentDirections.toAssetWebPage(action.url, action.titleId, true))
                NavResult.FINISH
            }

            else -> super.handle(action)
        }
    }

    override fun onBindingCreated(binding: FragmentAccountStatusBinding, savedInstanceState: Bundle?) {
        // super runs first so the base toolbar setup finishes before this fragment wires its own
        // views.
        super.onBindingCreated(binding, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Indices 0 and 1 match the first and second slots; a null Editable is sent as an empty
        // string.
        binding.npiFirstKey.doAfterTextChanged { accountStatusViewModel.setNpiDocumentKey(0, it?.toString().orEmpty()) }
        binding.npiSecondKey.doAfterTextChanged { accountStatusViewModel.setNpiDocumentKey(1, it?.toString().orEmpty()) }
        binding.npiSendButton.setOnClickListener { accountStatusViewModel.sendNpiData() }
        // Observers are registered last, after the adapter and the listeners are in place.
        initObservers()
    }
}
