/*
 * Loads the detail rows of one fund history entry and runs cancellation of a pending deposit or
 * withdrawal. setParams fetches the detail from HistoryFundStorage, turns each row into row models
 * according to its format code, and publishes them with the canCancel flag through details.
 * cancelDeposit and cancelWithdrawal share the loading flag and cancelChannel. Each sets loading
 * to true, sends its request on the IO dispatcher, then on the main dispatcher clears loading and
 * sends one CancelRequestEvent tagged "DEPOSIT" or "WITHDRAWAL".
 */
package ua.ralnorex.cosmos.ui.account.history.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalRepository
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.account.history.data.HistoryFundStorage
import ua.ralnorex.cosmos.ui.account.history.details.request.HistoryFundDetailRequestParams
import ua.ralnorex.cosmos.ui.account.history.details.request.dto.CancelRequestEvent
import ua.ralnorex.cosmos.ui.account.history.domain.DepositCancelResultModel
import ua.ralnorex.cosmos.ui.onboarding.entity.ApiError
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel

class HistoryFundDetailsViewModel(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val historyFundStorage: HistoryFundStorage,
    private val withdrawalRepository: WithdrawalRepository
) : CosmosViewModel() {

    /**
     * Holds the latest screen model. Only setParams writes it, and only when the fetch returned
     * data.
     */
    private val mutableDetails = MutableLiveData<HistoryDetailsUiModel>()
    val details: LiveData<HistoryDetailsUiModel> = mutableDetails

    /**
     * A rendezvous channel with no buffer. Each send suspends until a collector of cancelFlow
     * takes the event, and receiveAsFlow hands each event to just one collector.
     */
    private val cancelChannel = Channel<CancelRequestEvent>()
    val cancelFlow = cancelChannel.receiveAsFlow()

    /**
     * Starts false. Each cancel method sets it to true before launching and back to false once its
     * result is ready.
     */
    val loading = CosmosLiveData(false)

    fun cancelDeposit(transactionId: String) {
        loading.setValueIfChanged(true)

        viewModelScope.launch(Dispatchers.IO) {
            val json = JSONObject().apply {
                put("transactionId", transactionId)
            }

            // Turns the listener callback into a suspension, so the coroutine waits here until
            // dataChanged resumes it with the parsed response.
            val response = suspendCancellableCoroutine<FreeFormApiResponse<DepositCancelResultModel>> { cont ->
                FreeFormAction(
                    AndroidActionData(app.applicationContext, FifoUIEventPerformer()),
                    object : SimpleLiveObjectListener() {
                        override fun dataChanged(liveObject: LiveObject?) {
                            val freeFormResponse = liveObject?.current as FreeFormResponse

                            // Gson maps the raw response body text onto DepositCancelResultModel.
                            val body = GsonUtils.fromJson(
                                freeFormResponse.body,
                                DepositCancelResultModel::class.java
                            )
                            // The error is always wrapped in an ApiError, even when errorTO is
                            // null, in which case all its fields are null. The body, not the
                            // error, decides the result below.
                            cont.resume(
                                FreeFormApiResponse(
                                    body = body,
                                    error = ApiError(
                                        freeFormResponse.errorTO?.errorCode,
                                        freeFormResponse.errorTO?.errorCodeNum,
                                        freeFormResponse.errorTO?.message,
                                        freeFormResponse.errorTO
                                    )
                                )
                            )
                        }
                    }
                )
                    .setBody(json.toString())
                    .setRequestPath("/dxmobile/cancelPendingDepositCall")
                    .execute()
            }

            // Clearing loading and sending the event both happen on the main dispatcher.
            withContext(Dispatchers.Main) {
                loading.setValueIfChanged(false)

                // A null body counts as failure, so collectors always hear a result for this call.
                // Success means the result code is exactly "0".
                cancelChannel.send(CancelRequestEvent("DEPOSIT", response.body?.code == "0"))
            }

            // Runs only after send has returned, that is, after a collector has taken the event.
            runCatching {
                loading.setValueIfChanged(false)
            }
        }
    }

    fun cancelWithdrawal(requestId: Long) {
        loading.setValueIfChanged(true)

        viewModelScope.launch(Dispatchers.IO) {
            // Success is counted only when data is exactly true. A null or false value sends a
            // failed event.
            val response = withdrawalRepository.cancelRequest(requestId)

            withContext(Dispatchers.Main) {
                loading.setValueIfChanged(false)

                cancelChannel.send(CancelRequestEvent("WITHDRAWAL", response.data == true))
            }

            runCatching {
                loading.setValueIfChanged(false)
            }
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher and passes its own coroutine scope into the
     * request params. If the result has no data, nothing is published and details keeps its
     * earlier value.
     */
    fun setParams(id: String, type: String) {
        viewModelScope.launch {
            val params = HistoryFundDetailRequestParams(id, type, this)
            val result = historyFundStorage.fetchDetail(params)

            if (result.hasData()) {
                val rows = mutableListOf<HistoryFundDetailsRowModel>()

                result.data?.rows?.forEach {
                    // A null title key looks up the empty key. Any exception from the lookup
                    // leaves the title empty.
                    val title = try {
                        localizationManager.getTextForKey(it.title.key ?: "")
                    } catch (ex: Exception) {
                        ""
                    }

                    // A content key wins over the raw value, and the empty string is used if both
                    // are null. An exception also gives an empty string.
                    var description = try {
                        it.content.key?.let { key -> localizationManager.getTextForKey(key) }
                            ?: it.content.value ?: ""
                    } catch (ex: Exception) {
                        ""
                    }

                    // format "1": the content is a timestamp in milliseconds
                    if (it.format == "1") {
                        // A non-numeric or empty description is kept as it is.
                        description = description.toLongOrNull()
                            ?.let { ms -> TimeUtils.millis2String(ms, "dd/MM/yyyy") }
                            ?: description
                    }

                    // Format "2" ignores the description. It adds a header Item marked 2, then one
                    // PaymentItem per method, and sets showDivider on the last one. Example: three
                    // methods give a header plus three items, with the divider only on the third.
                    // If paymentMethods is null, the row adds nothing.
                    if (it.format == "2") {
                        it.paymentMethods?.let {
                            rows.add(HistoryFundDetailsRowModel.Item(title, "", "", 2))
                            it.forEach {
                                rows += HistoryFundDetailsRowModel.PaymentItem(
                                    paymentMethod = it
                                )
                            }
                            (rows.lastOrNull() as? HistoryFundDetailsRowModel.PaymentItem)
                                ?.showDivider = true
                        }
                    } else if (it.format == "3") {
                        // For format "3", the row's description field is treated as a localization
                        // key rather than shown as raw text.
                        rows.add(
                            HistoryFundDetailsRowModel.Item(
                                title,
                                description,
                                localizationManager.getTextForKey(it.description ?: "")
                            )
                        )
                    } else {
                        // Every other format, including "1", keeps the row's description as raw
                        // text.
                        rows.add(
                            HistoryFundDetailsRowModel.Item(
                                title,
                                description ?: "",
                                it.description ?: ""
                            )
                        )
                    }
                }


                // Only entries of type "1" get the localized footer row, placed after all detail
                // rows.
                if (type == "1") {
                    rows.add(HistoryFundDetailsRowModel.Foot(localizationManager.getText(R.string.Us)))
                }

                // canCancel falls back to false when the data carries no value.
                mutableDetails.value = HistoryDetailsUiModel(
                    canCancel = result.data?.canCancel ?: false,
                    items = rows
                )
            }
        }
    }
}
