/*
 * Loads the user's withdrawal payment methods when the view model is created and turns each one
 * into a display model for the screen. The fetch runs in a background coroutine. The finished list
 * goes to paymentMethods. The loading flag starts true and is cleared once the list is built,
 * whether or not any methods came back.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel

import ua.gartevan.cosmos.data.managers.RestResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalPaymentMethodResponse
import ua.ralnorex.cosmos.ui.withdraw.manage.model.ManagePaymentMethodsModel
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.logDebug

class ManagePaymentMethodsViewModel(
    private val localizationManager: LocalizationManager,
    private val accountRepository: AccountRepository
) : CosmosViewModel() {

    /**
     * Starts true so the screen shows progress before the first fetch ends; loadPaymentMethods
     * only ever sets it to false.
     */
    val loading: CosmosLiveData<Boolean> = CosmosLiveData(true)

    /**
     * Written only by loadPaymentMethods; the UI observes the read-only paymentMethods view of it.
     */
    private val _paymentMethods = CosmosLiveData<List<ManagePaymentMethodsModel>>()
    val paymentMethods: LiveData<List<ManagePaymentMethodsModel>> = _paymentMethods

    init {
        // The fetch starts on construction, so observers that attach later still receive the
        // latest loading state and list.
        loadPaymentMethods()
    }

    fun loadPaymentMethods() {
        viewModelScope.launch(Dispatchers.Default) {
            logDebug(this,"ManagePaymentMethodsViewModel getManagePaymentMethods request")
            // The as? cast checks only that the result is a RestResult, because the type argument
            // is erased at runtime; any other result, or missing data, leaves pmResponse null.
            val pmResponse: WithdrawalPaymentMethodResponse? =
                (accountRepository.fetchAccountInfo(RequestParams(this)) as? RestResult<WithdrawalPaymentMethodResponse>)?.data
            logDebug(this,"ManagePaymentMethodsViewModel getManagePaymentMethods response = $pmResponse")
            val pm = mutableListOf<ManagePaymentMethodsModel>()
            // Items keep the server's order; a null response or null data list gives an empty list
            // rather than an error.
            pmResponse?.data?.forEach { item ->
                pm.add(ManagePaymentMethodsModel(
                    id = item.id,
                    type = item.type,
                    typeString = when(item.type) {
                        // Type codes 1 to 5 each pick a localized label; any other code gets an
                        // empty label, and accountInfo below follows the same rule.
                        1 -> {
                            localizationManager.getText(R.string.payment_method_card)
                        }
                        2 -> {
                            localizationManager.getText(R.string.payment_method_crypto_wallet)
                        }
                        3 -> {
                            localizationManager.getText(R.string.payment_method_bank_account)
                        }
                        4 -> {
                            localizationManager.getText(R.string.payment_method_email)
                        }
                        5 -> {
                            localizationManager.getText(R.string.payment_method_account)
                        }
                        else -> ""
                    },
                    // Identifier shown for the method depends on its type
                    accountInfo = when(item.type) {
                        // Example: an item of type 2 shows its walletAddress, and an item of type
                        // 5 shows accountNumber just as type 3 does; missing details become empty
                        // strings.
                        1 -> item.details?.cardNumber.orEmpty()
                        2 -> item.details?.walletAddress.orEmpty()
                        3 -> item.details?.accountNumber.orEmpty()
                        4 -> item.details?.email.orEmpty()
                        5 -> item.details?.accountNumber.orEmpty()
                        else -> ""
                    },
                    status = item.status,
                    expireDater = item.details?.expireDate.orEmpty(),
                    network = item.details?.network.orEmpty(),
                    bankName = item.details?.bankName.orEmpty(),
                    ifscCode = item.details?.ifscCode.orEmpty(),
                ))
            }
            // Loading is cleared before the list is published, and both happen on every completed
            // fetch, including one that yields no methods.
            loading.setValueIfChanged(false)
            _paymentMethods.setValueIfChanged(pm)
        }
    }
}
