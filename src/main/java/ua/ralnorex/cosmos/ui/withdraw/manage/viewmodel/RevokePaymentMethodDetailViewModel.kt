/*
 * Sends a request to revoke one withdrawal payment method and hands the server's reply to the
 * screen as a one-off event. The caller turns the loading flag on through setLoading.
 * revokePaymentMethod runs the request in a background coroutine and clears the flag when the call
 * returns.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel

import ua.gartevan.cosmos.data.managers.RestResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalRevokePaymentMethodParams
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalRevokePaymentMethodResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.logDebug

class RevokePaymentMethodDetailViewModel(
    private val accountRepository: AccountRepository
) : CosmosViewModel() {

    /**
     * Has no initial value; within this class only setLoading can set it to true.
     */
    val loading: CosmosLiveData<Boolean> = CosmosLiveData()

    /**
     * A default Channel has no buffer, so send waits until a collector of resultFlow takes the
     * value; with receiveAsFlow each reply reaches only one collector.
     */
    private val channel = Channel<WithdrawalRevokePaymentMethodResponse>()
    val resultFlow: Flow<WithdrawalRevokePaymentMethodResponse> = channel.receiveAsFlow()

    fun revokePaymentMethod(
        id: Int,
        type: Int,
        reason: String?,
        documentId: String?
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            logDebug(this,"RevokePaymentMethodDetailViewModel revokePaymentMethod request id = $id type = $type reason = $reason documentId = $documentId")
            // The view model itself is passed along with the request fields; a result that is not
            // a RestResult, or one that lacks data, gives null.
            val response: WithdrawalRevokePaymentMethodResponse? = (accountRepository.revokePaymentMethod(
                WithdrawalRevokePaymentMethodParams(
                id,
                type,
                reason,
                documentId,
                this@RevokePaymentMethodDetailViewModel
            )) as? RestResult<WithdrawalRevokePaymentMethodResponse>)?.data
            logDebug(this,"RevokePaymentMethodDetailViewModel revokePaymentMethod response = $response")
            // Cleared even when response is null, but in that case nothing is sent on resultFlow.
            loading.setValueIfChanged(false)
            response?.let {
                channel.send(it)
            }
        }
    }

    fun setLoading(show: Boolean) {
        loading.setValueIfChanged(show)
    }
}
