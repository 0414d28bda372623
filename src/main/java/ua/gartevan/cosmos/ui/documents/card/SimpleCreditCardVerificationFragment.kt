/*
 * Shows the user's credit cards in a spinner and passes the chosen one to
 * CreditCardVerificationViewModel. The card list comes from the parent fragment's
 * VerificationCenterViewModel. Each list it publishes replaces the spinner items and selects the
 * first card. After a submit, the filtered list from this fragment's view model is handed back to
 * the parent through setCreditCards.
 */
package ua.gartevan.cosmos.ui.documents.card

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSimpleCreditCardVerificationBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterFragment
import ua.gartevan.cosmos.ui.documents.VerificationCenterViewModel

class SimpleCreditCardVerificationFragment :
    BaseVerificationCenterFragment<FragmentSimpleCreditCardVerificationBinding>(),
    AdapterView.OnItemSelectedListener {

    /**
     * Lazy, so the parent fragment is looked up on first use rather than at construction.
     */
    private val parentViewModel: VerificationCenterViewModel by lazy {
        requireParentFragment().getViewModel<VerificationCenterViewModel>()
    }

    override val viewModel: CreditCardVerificationViewModel by viewModel<CreditCardVerificationViewModel>()

    private lateinit var spinnerAdapter: CreditCardVerificationSpinnerAdapter

    override fun getLayoutId() = R.layout.V6

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Returns early when the adapter has no item for the position.
        val item = spinnerAdapter.getItem(position) ?: return
        viewModel.selectCard(position to item)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    private fun initObservers() {
        parentViewModel.creditCards.observe(
            viewLifecycleOwner,
            { items -> updateSpinnerData(items) }
        )
        // Wrapped in EventObserver, so each list posted by onSubmitClick is forwarded to the
        // parent through setCreditCards.
        viewModel.cardsLiveData.observe(
            viewLifecycleOwner,
            EventObserver<List<CreditCardTO>>(parentViewModel::setCreditCards)
        )
    }

    private fun updateSpinnerData(items: List<CreditCardTO>) {
        spinnerAdapter.replaceItems(items)
        // An empty list clears the spinner but leaves the view model's previously selected card in
        // place.
        if (items.isNotEmpty()) {
            viewModel.selectCard(0 to items.first())
        }
    }

    private fun setupSpinner() {
        spinnerAdapter = CreditCardVerificationSpinnerAdapter(requireContext()).also {
            it.setDropDownViewResource(R.layout.E1)
        }
        binding.spinner.onItemSelectedListener = this
        binding.spinner.adapter = spinnerAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // setupSpinner must run before initObservers, because updateSpinnerData uses the lateinit
        // spinnerAdapter.
        setupSpinner()
        initObservers()
    }
}
