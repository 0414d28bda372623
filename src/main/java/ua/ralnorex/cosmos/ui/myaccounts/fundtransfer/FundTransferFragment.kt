/*
 * Runs a screen that moves an amount from one chosen account to another and then opens a success
 * or error result screen. Two bottom sheets, keyed by the tags FUND_TRANSFER_BS_ORIGIN and
 * FUND_TRANSFER_BS_TARGET, pick the origin and target accounts. Their selection state lives in
 * FundTransferViewModel and reaches the sheets through getDialogController. Every amount edit goes
 * to the view model, which answers through LiveData that drives the balance label, the currency
 * prefix, the error text and the submit button. Submitting calls transfer; a bonus warning event
 * first asks for confirmation, and a result event navigates away and resets the form.
 */
package ua.ralnorex.cosmos.ui.myaccounts.fundtransfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentFundTransferBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.alert.DialogButton
import ua.ralnorex.cosmos.core.dialog.alert.DialogParams
import ua.ralnorex.cosmos.core.dialog.alert.showAlertDialog
import ua.ralnorex.cosmos.ui.myaccounts.common.bottomsheet.AccountsBottomDialog
import ua.ralnorex.cosmos.ui.result.Result
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.utils.DecimalDigitsInputFilter
import ua.gartevan.cosmos.core.livedata.EventObserver

class FundTransferFragment :
    ToolbarFragment<FragmentFundTransferBinding>(),
        DialogControllerProvider {
    /**
     * Gives each accounts sheet its chooser state by tag, and any other tag gets null. The tags
     * must match those passed to showAccountsSheet. The lambdas read the view model only when the
     * controller calls them.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? {
        return when (tag) {
            "FUND_TRANSFER_BS_ORIGIN" -> DialogController(
                { viewModel.originChooserState },
                { viewModel.originAccountChooserState }
            )
            "FUND_TRANSFER_BS_TARGET" -> DialogController(
                { viewModel.targetChooserState },
                { viewModel.targetAccountChooserState }
            )
            else -> null
        }
    }

    override val layoutId: Int
        get() = R.layout.Z4

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(Back(), Title(R.string.T90))

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    private val navArgs by navArgs<FundTransferFragmentArgs>()
    private val viewModel by viewModel<FundTransferViewModel>()

    override fun onBindingCreated(binding: FragmentFundTransferBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        setupAccountClicks()
        initObservers()
        updateAmountHint()
        setupAmountInput()

        binding.submitButton.setOnClickListener {
            viewModel.transfer(binding.amountInput.text.toString())
        }

        // Runs last, after the observers exist, so selection changes caused by the preselected
        // account reach the selection observers.
        viewModel.setPendingAccountId(navArgs.selectAccount)
    }

    private fun sendAmountToViewModel() {
        viewModel.onAmountEdited(binding.amountInput.text.toString())
    }

    private fun setupAmountInput() = with(binding) {
        amountInput.filters = arrayOf(DecimalDigitsInputFilter(2))

        // Normalises the amount when the field loses focus. For example, "11." becomes "11.0",
        // while ".5", "0" and "0.00" are cleared. Each setText here fires the text watcher, which
        // reports the new value to the view model.
        amountInput.setOnFocusChangeListener { view, isFocused ->
            if (isFocused.not()) {
                val value = amountInput.text.toString()

                when {
                    value.isEmpty() -> {
                        // No data
                    }

                    value.endsWith(".") -> {
                        // "11." can't be applied to getDouble()
                        amountInput.setText("${value}0")
                    }

                    // Reached only when the text doesn't end with a point. ".5" is caught by the
                    // first test and "0.00" by the second.
                    value.startsWith(".") ||
                            value.toDouble() == 0.0 -> {
                        // Clear field if it starts with a point or is 0 / 0.00
                        amountInput.setText("")
                    }
                }
            }
        }

        // Process text change here
        amountInput.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // A lone "." is cleared instead of reported. The setText call re-enters this
                // method with empty text, which is then passed to onAmountChanged, and the return
                // keeps "." itself from being sent.
                if (s.toString() == ".") {
                    amountInput.setText("") // Clear a lone point
                    return
                }

                viewModel.onAmountChanged(amountInput.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action required
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No action required
            }
        })
    }

    private fun updateAmountHint() {
        // Reads the current value instead of observing, so it is also called from the currency
        // symbol observer. While no symbol is known, the hint uses "$".
        val text = viewModel.currencySymbolLiveData.value

        binding.amountLayout.hint = app.localizationManager.getText(R.string.s4, text ?: "$")
    }

    private fun setupAccountClicks() {
        // The origin account field is feeInput; the target field is accountInput.
        binding.feeInput.setOnClickListener {
            showAccountsSheet("FUND_TRANSFER_BS_ORIGIN")
        }

        binding.accountInput.setOnClickListener {
            showAccountsSheet("FUND_TRANSFER_BS_TARGET")
        }
    }

    private fun navigateToError(fromAccount: String, toAccount: String) {
        findNavController().navigate(
                FundTransferFragmentDirections.toResultFragment(
                        title = app.localizationManager.getText(R.string.Oy),
                        description = app.localizationManager.getText(R.string.Ny, fromAccount, toAccount),
                        isError = true
                )
        )
    }

    private fun handleTransferResult(transferResult: Result) {
        // Field texts are read when the result arrives, before navigateToSuccess clears the
        // amount, so the result text shows the submitted values.
        val amount = binding.amountInput.text.toString()
        val fromAccount = binding.feeInput.text.toString()
        val toAccount = binding.accountInput.text.toString()

        when (transferResult) {
            Result.SUCCESS -> {
                navigateToSuccess(amount, fromAccount, toAccount)
            }

            Result.ERROR -> {
                navigateToError(fromAccount, toAccount)
            }
        }
    }

    private fun navigateToSuccess(amount: String, fromAccount: String, toAccount: String) {
        findNavController().navigate(
                FundTransferFragmentDirections.toResultFragment(
                        title = app.localizationManager.getText(R.string.Qy),
                        description = app.localizationManager.getText(
                                R.string.Py, viewModel.currencySymbolLiveData.value + amount, fromAccount, toAccount
                        ),
                        isError = false
                )
        )

        // Runs after the result description was built from the amount argument, so clearing the
        // field no longer affects it.
        resetAfterTransfer()
    }

    private fun showBalance(balance: String?) = with(binding.amountLabel) {
        // A null balance shows the label with an empty value; nothing here hides the label again.
        text = app.localizationManager.getText(R.string.E5, balance ?: "")
        visibility = View.VISIBLE
    }

    private fun initObservers() {
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        viewModel.tradingAccountsDataManager.getLoadingLiveData().observe(viewLifecycleOwner) {
            binding.setAmountValid(it)
        }

        viewModel.accountsLoadedLiveData.observe(viewLifecycleOwner) {
            // The whole form stays hidden until the accounts are loaded.
            binding.rootContainer.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.transferResultLiveData.observe(viewLifecycleOwner, EventObserver { transferResult ->
            handleTransferResult(transferResult)
        })

        viewModel.bonusWarningLiveData.observe(viewLifecycleOwner, EventObserver { amount ->
            showConfirmDialog(amount)
        })

        viewModel.loadingLiveData.observe(viewLifecycleOwner, EventObserver {
            binding.setAmountValid(it)
        })

        // Choosing a new origin refreshes its balance, reports the current amount and then clears
        // the amount. The clearing goes through the text watcher, which reports the empty amount
        // as well.
        viewModel.originChooserState.selectionState.observe(viewLifecycleOwner) { itemState ->
            viewModel.updateBalance(itemState?.id)
            binding.feeInput.setText(itemState?.name)
            viewModel.onAmountChanged(binding.amountInput.text.toString())

            binding.amountInput.setText("")
        }

        viewModel.targetChooserState.selectionState.observe(viewLifecycleOwner) { itemState ->
            binding.accountInput.setText(itemState?.name)
            viewModel.onAmountChanged(binding.amountInput.text.toString())
        }

        viewModel.currencySymbolLiveData.observe(viewLifecycleOwner) {
            binding.amountLayout.prefixText = it

            updateAmountHint()
        }

        // transferEnabledLiveData has two observers. This one toggles the submit button and
        // re-sends the amount through onAmountEdited; the one below sets or clears the amount
        // error.
        viewModel.transferEnabledLiveData.observe(viewLifecycleOwner) {
            binding.setSubmitEnabled(it)

            sendAmountToViewModel()
        }

        viewModel.availableBalanceLiveData.observe(viewLifecycleOwner){
            showBalance(it)
            viewModel.onAmountChanged(binding.amountInput.text.toString())
        }

        viewModel.convertedAmountLiveData.observe(viewLifecycleOwner) {
            binding.accountLabel.text = localizationManager.getText(R.string.k, it)
        }

        viewModel.transferEnabledLiveData.observe(viewLifecycleOwner) {
            // Error text appears only while transfer is disabled; null removes it.
            val error = if (it.not()) {
                viewModel.app.localizationManager.getText(R.string.My)
            } else {
                null
            }

            binding.amountLayout.error = error
        }

        viewModel.notExactlyTwoAccountsLiveData.observe(viewLifecycleOwner){
            // The target field is enabled only while this flag is true.
            binding.accountLayout.isEnabled = it
        }
    }

    private fun resetAfterTransfer() {
        viewModel.reloadAccounts()

        binding.amountInput.setText("")
    }

    private fun showConfirmDialog(amount: String) {
        // The confirm button restarts the transfer with the amount from the warning event and true
        // as the second argument. The other button carries no action.
        val alertDialogParams = DialogParams(
            app.localizationManager.getText(R.string.ve0),
            app.localizationManager.getText(R.string.ue0),
            DialogButton(
                app.localizationManager.getText(R.string.Tc),
                { viewModel.startTransfer(amount, true) }
            ),
            DialogButton(app.localizationManager.getText(R.string.Lc))
        )
        requireContext().showAlertDialog(alertDialogParams)
    }

    private fun showAccountsSheet(tag: String) {
        // Reuses a sheet already attached under this tag, such as one restored by the fragment
        // manager, or else creates one.
        val dialog = (childFragmentManager.findFragmentByTag(tag) as? AccountsBottomDialog)
            ?: AccountsBottomDialog(tag)

        // Shows the sheet only when it has no dialog yet, so a tap while it is open doesn't add a
        // second one.
        if (dialog.dialog == null) {
            dialog.show(childFragmentManager, tag)
        }
    }

    companion object
}
