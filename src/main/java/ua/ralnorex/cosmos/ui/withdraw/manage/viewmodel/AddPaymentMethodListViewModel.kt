/*
 * Loads the withdrawal payment method types the user may add and turns each known type into a list
 * entry with an icon and a localized title. The work starts from init on a background coroutine:
 * it asks WithdrawalDataStorage for the allowed types, maps them, then clears loading and
 * publishes paymentMethods. Each entry keeps its numeric type, which uses the same codes 2 to 5
 * that AddPaymentMethodDetailViewModel branches on to build its fields.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalDataStorage
import ua.ralnorex.cosmos.ui.withdraw.manage.model.AddPaymentMethodListModel
import ua.gartevan.cosmos.utils.logDebug

class AddPaymentMethodListViewModel(
    private val localizationManager: LocalizationManager,
    private val withdrawalDataStorage: WithdrawalDataStorage
) : CosmosViewModel() {

    /**
     * Starts as true because the load begins in init. It is set to false only once the list has
     * been built.
     */
    val loading = CosmosLiveData<Boolean>(true)

    private val mutablePaymentMethods = CosmosLiveData<List<AddPaymentMethodListModel>>()

    val paymentMethods: LiveData<List<AddPaymentMethodListModel>> = mutablePaymentMethods

    init {
        loadPaymentMethods()
    }

    private fun loadPaymentMethods() {
        viewModelScope.launch(Dispatchers.Default) {
            logDebug(
                this,
                "AddPaymentMethodListViewModel getAddPaymentMethodsList request"
            )
            // Both the response and its data list may be null. In that case forEach is skipped and
            // an empty list is published.
            val data = withdrawalDataStorage.getWithdrawalAllowedPaymentMethod()
            logDebug(
                this,
                "AddPaymentMethodListViewModel getAddPaymentMethodsList response = $data"
            )
            val paymentMethodsList = mutableListOf<AddPaymentMethodListModel>()
            // Entries keep the order of the returned types, and codes outside 2 to 5 are dropped.
            // For example, [3, 7, 2] yields bank transfer followed by crypto wallet.
            data?.data?.forEach { type ->
                when (type) {
                    // crypto wallet
                    2 -> {
                        paymentMethodsList.add(
                            AddPaymentMethodListModel(
                                type = type,
                                icon = R.drawable.ic_payment_crypto,
                                title = localizationManager.getText(R.string.payment_method_crypto)
                            )
                        )
                    }
                    // bank transfer
                    3 -> {
                        paymentMethodsList.add(
                            AddPaymentMethodListModel(
                                type = type,
                                icon = R.drawable.ic_payment_bank,
                                title = localizationManager.getText(R.string.payment_method_bank)
                            )
                        )
                    }
                    // Skrill
                    4 -> {
                        paymentMethodsList.add(
                            AddPaymentMethodListModel(
                                type = type,
                                icon = R.drawable.ic_payment_skrill,
                                title = localizationManager.getText(R.string.payment_method_skrill)
                            )
                        )
                    }
                    // INR bank transfer
                    5 -> {
                        paymentMethodsList.add(
                            AddPaymentMethodListModel(
                                type = type,
                                icon = R.drawable.ic_payment_inr_bank,
                                title = localizationManager.getText(R.string.payment_method_inr_bank)
                            )
                        )
                    }
                }
            }
            // loading is cleared before the list is set, and an empty result still ends loading.
            loading.setValueIfChanged(false)
            mutablePaymentMethods.setValueIfChanged(paymentMethodsList)
        }
    }
}
