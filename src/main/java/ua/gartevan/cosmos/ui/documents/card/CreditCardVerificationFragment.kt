/*
 * Shows a spinner of credit cards for verification and passes the chosen card to this screen's
 * view model. onViewCreated binds the view model and builds the spinner adapter before it observes
 * the parent fragment's card list, because the observer writes into that adapter. Each new list
 * clears the adapter and refills it. Each selection is sent to selectCard as a position-and-card
 * pair.
 */
package ua.gartevan.cosmos.ui.documents.card

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCreditCardVerificationBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterFragment
import ua.gartevan.cosmos.ui.documents.VerificationCenterViewModel

@StabilityInferred(parameters = 0)
class CreditCardVerificationFragment :
  BaseVerificationCenterFragment<FragmentCreditCardVerificationBinding>(), AdapterView.OnItemSelectedListener {

  private lateinit var spinnerAdapter: CreditCardVerificationSpinnerAdapter

  /**
   * Resolved from the parent fragment, so it is the instance the parent uses. It is lazy, so the
   * lookup waits until first use in initObservers, after the fragment is attached, and
   * requireParentFragment throws if there is no parent.
   */
  private val parentViewModel: VerificationCenterViewModel by lazy { resolveParentViewModel(this) }
  override val viewModel: CreditCardVerificationViewModel by viewModel()

  override fun getLayoutId(): Int = R.layout.A4

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.viewModel = viewModel

    setupSpinner()
    initObservers()
  }

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // getItem may return null, and then no selection is reported.
    spinnerAdapter.getItem(position)?.also {
      viewModel.selectCard(
        position to it
      )
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {}

  private fun initObservers() {
    val adapter = spinnerAdapter
    parentViewModel.creditCards.observe(viewLifecycleOwner) { creditCards ->
      adapter.clear()
      adapter.addAll(creditCards)
    }
  }

  private fun setupSpinner() = with(binding) {

    spinnerAdapter = CreditCardVerificationSpinnerAdapter(requireContext()).also {
      it.setDropDownViewResource(R.layout.E1)
    }

    documentSpinner.onItemSelectedListener = this@CreditCardVerificationFragment
    documentSpinner.adapter = spinnerAdapter
  }

  private fun resolveParentViewModel(fragment: Fragment): VerificationCenterViewModel =
    fragment.requireParentFragment().getViewModel<VerificationCenterViewModel>()
}
