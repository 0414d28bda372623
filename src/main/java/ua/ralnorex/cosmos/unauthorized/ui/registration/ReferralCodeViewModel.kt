/*
 * Runs each referral check in its own coroutine and sends the result into a conflated channel,
 * which the screen reads as a flow. A result not yet read is replaced by the next one, so a slow
 * reader sees only the newest. Checks are not ordered, so two quick calls may deliver their
 * results in either order.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ValidateReferralCodeExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ValidateReferralCodeParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ValidateReferralCodeResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse

/**
 * Checks a referral code with the server. Each check emits true or false on
 * referralCodeValidation, or null when the server could not be asked.
 */
class ReferralCodeViewModel(
    private val validateReferralCodeExecutor: ValidateReferralCodeExecutor
) : ViewModel() {

    private val validation = Channel<Boolean?>(Channel.CONFLATED)

    fun referralCodeValidation(): Flow<Boolean?> = validation.receiveAsFlow()

    fun validateReferralCode(code: String) {
        viewModelScope.launch {
            val response = validateReferralCodeExecutor.execute(ValidateReferralCodeParams(code, this@ReferralCodeViewModel))
            // The result is null for anything other than a SUCCESS response whose body is a
            // BaseResponse carrying data with a valid value.
            @Suppress("UNCHECKED_CAST")
            val result = ((response as? HttpRestResponse.SUCCESS<*>)?.response as? BaseResponse<ValidateReferralCodeResponse>)
                ?.data?.valid
            validation.send(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel ends the flow for whoever collects it.
        validation.close()
    }
}
