/*
 * Backs the screen where a user fills in the details of a new withdrawal payment method of one
 * numeric type. On creation it first resolves the user's country ISO code and then builds the
 * ordered field list for that type, which it publishes through detailItems. The screen edits those
 * field models and passes them back to addPaymentMethod. That method flattens them into a JSON
 * object on a background coroutine and calls the account repository. It then clears loading and
 * hands any non-null response once to whoever collects resultFlow.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel

import ua.gartevan.cosmos.data.managers.RestResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.CryptoCurrencyItem
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CountryModel
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalAddPaymentMethodResponse
import ua.ralnorex.cosmos.ui.withdraw.manage.model.AddPaymentMethodDetailModel
import ua.ralnorex.cosmos.ui.withdraw.manage.model.PaymentDetailItem
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingCountry
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalAddPaymentMethodParams
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.logDebug

/**
 * type selects the field set in buildDetailItems: 2 crypto wallet, 3 bank transfer, 4 Skrill, 5
 * INR bank transfer. Any other value produces an empty field list, yet addPaymentMethod still
 * sends that type with whatever details it is given.
 */
class AddPaymentMethodDetailViewModel(
    private val type: Int,
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val accountRepository: AccountRepository
) : CosmosViewModel() {

    var editing: Boolean = false

    /**
     * Has no initial value. It is set only through setLoading from outside, and addPaymentMethod
     * clears it after the repository call returns.
     */
    val loading = CosmosLiveData<Boolean>()

    val cryptoCurrencyEntries = CryptoCurrencyItem.entries

    /**
     * Read only when buildDetailItems runs during init to fill the NETWORK item's label. Assigning
     * it later does not change the selectedValue of the item already published.
     */
    var selectedCryptoCurrency: CryptoCurrencyItem = CryptoCurrencyItem.USDT_ERC20

    /**
     * Built once from Countries.COUNTRIES, with each ISO code uppercased. This gives the same
     * uppercase form that loadUserCountryIso produces for countryIso.
     */
    val countries = Countries.COUNTRIES.entries.map { entry ->
        OnboardingCountry(
            entry.value.iso.uppercase(),
            true
        )
    }

    /**
     * Stays unset until init calls loadUserCountryIso. It is then used for two things: looking up
     * the bank region's display name, and supplying the value actually sent for BANK_REGION.
     */
    var countryIso: String = ""

    private val mutableDetailItems = CosmosLiveData<List<AddPaymentMethodDetailModel>>()

    val detailItems: LiveData<List<AddPaymentMethodDetailModel>> = mutableDetailItems

    /**
     * A rendezvous channel holds no buffer, so send suspends until a collector of resultFlow takes
     * the response. receiveAsFlow hands each response to only one collector.
     */
    private val resultChannel = Channel<WithdrawalAddPaymentMethodResponse>(Channel.RENDEZVOUS)

    val resultFlow: Flow<WithdrawalAddPaymentMethodResponse> = resultChannel.receiveAsFlow()

    /**
     * The order matters because the bank-transfer branch of buildDetailItems reads countryIso to
     * name the region. If the calls were reversed, it would look up the unset value.
     */
    init {
        loadUserCountryIso()
        buildDetailItems()
    }

    /**
     * Passes the user's stored country through Countries.getCountry and then getCountryISO, and
     * uppercases the result, so a code such as "de" becomes "DE".
     */
    private fun loadUserCountryIso() {
        countryIso = Countries.getCountryISO(
            Countries.getCountry(UserInfoLO.getInstance(app.registry).userInfo.userData.country)
        ).uppercase()
    }

    private fun buildDetailItems() {
        val detailItemList = mutableListOf<AddPaymentMethodDetailModel>()
        // Each branch adds fields in display order. TextView entries carry a chosen value
        // (network, region), while EditText entries collect typed input.
        when (type) {
            // crypto wallet
            2 -> {
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentTextViewDetail(
                        paymentDetailType = PaymentDetailItem.NETWORK,
                        selectedValue = app.getString(selectedCryptoCurrency.value)
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.WALLET_ADDRESS
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.COMMENT
                    )
                )
            }
            // bank transfer
            3 -> {
                // If findByCode finds no match, the region label falls back to blank.
                // addPaymentMethod still sends countryIso for that field regardless.
                val country = CountryModel.findByCode(
                    code = countryIso
                )
                val countryName = country?.countryName(
                    localizationManager = localizationManager
                ) ?: ""

                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.BANK_NAME
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.BANK_ADDRESS
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentTextViewDetail(
                        paymentDetailType = PaymentDetailItem.BANK_REGION,
                        selectedValue = countryName
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.ACCOUNT_NUMBER
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.IBAN
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.ABA_SWIFT
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.BENEFICIARY_NAME
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.COMMENT
                    )
                )
            }
            // Skrill
            4 -> {
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.SKRILL_EMAIL
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.BENEFICIARY_NAME
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.COMMENT
                    )
                )
            }
            // INR bank transfer
            5 -> {
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.ACCOUNT_NUMBER
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.RECEIVER_NAME
                    )
                )
                detailItemList.add(
                    AddPaymentMethodDetailModel.AddPaymentEditTextDetail(
                        paymentDetailType = PaymentDetailItem.IFSC_CODE
                    )
                )
            }
        }
        // Called only from init, so the list is published once per view model.
        mutableDetailItems.setValueIfChanged(detailItemList)
    }

    fun setLoading(isLoading: Boolean) {
        loading.setValueIfChanged(isLoading)
    }

    /**
     * paymentDetails is expected to be the list from detailItems after the user has edited it.
     * comment and documentId travel beside the JSON rather than inside it.
     */
    fun addPaymentMethod(paymentDetails: List<AddPaymentMethodDetailModel>, comment: String, documentId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            val details = JsonObject()
            // Each item becomes one property keyed by its detail type's value. If a key repeats,
            // the later item replaces the earlier one in the JsonObject.
            paymentDetails.forEach { paymentDetailItem ->
                when (paymentDetailItem) {
                    is AddPaymentMethodDetailModel.AddPaymentTextViewDetail -> {
                        // For the bank region, the ISO code is sent instead of the displayed
                        // localized country name, for example "DE" rather than the name shown on
                        // screen.
                        if (paymentDetailItem.paymentDetailType == PaymentDetailItem.BANK_REGION) {
                            details.addProperty(paymentDetailItem.paymentDetailType.value, countryIso)
                        } else {
                            details.addProperty(paymentDetailItem.paymentDetailType.value, paymentDetailItem.selectedValue)
                        }
                    }
                    is AddPaymentMethodDetailModel.AddPaymentEditTextDetail -> {
                        details.addProperty(paymentDetailItem.paymentDetailType.value, paymentDetailItem.inputValue)
                    }
                }
            }
            val addPaymentMethodParams = WithdrawalAddPaymentMethodParams(
                type,
                details,
                comment,
                documentId,
                this@AddPaymentMethodDetailViewModel
            )
            logDebug(
                this,
                "AddPaymentMethodDetailViewModel request type = $type details = $details comment = $comment documentId = $documentId"
            )
            (accountRepository.addPaymentMethod(addPaymentMethodParams) as? RestResult<WithdrawalAddPaymentMethodResponse>)?.data.let { data ->
                logDebug(
                    this,
                    "AddPaymentMethodDetailViewModel data = $data"
                )
                // let is applied without a safe call, so this block runs even when the cast fails
                // or data is null. loading is therefore cleared after every request that returns,
                // while only a non-null response is sent.
                loading.setValueIfChanged(false)
                data?.let {
                    // Suspends until the screen collects resultFlow, which keeps this coroutine
                    // alive until then.
                    resultChannel.send(it)
                }
            }
        }
    }
}
