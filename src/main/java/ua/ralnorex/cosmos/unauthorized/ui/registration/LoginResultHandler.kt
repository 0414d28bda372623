/*
 * Turns the outcome of a login request made during verification-code registration into view-model
 * updates: navigation, error events, channel messages and loading flags. One handler is built per
 * attempt with its credentials, first-registration flag and optional earlier error, and handle is
 * called with the RestResult. Every outcome also reports the social-register result to the view
 * model.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum

import kotlinx.coroutines.CoroutineScope

import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.ErrorMessage
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.isGuestLogin

class LoginResultHandler(
    private val viewModel: VerificationCodeViewModel,
    private val credentials: CredentialsTO,
    private val userFirstRegister: Boolean,
    private val scope: CoroutineScope,
    private val intermediateError: ErrorTO?,
    private val socialNetworkTypeEnum: SocialNetworkTypeEnum?
) {

    /**
     * Always returns true. Statuses other than SUCCESS or ERROR only record the social-register
     * result and leave the loading flags untouched.
     */
    suspend fun handle(result: RestResult<out AuthResultTO?>): Boolean {
        return when (result.status) {
            RestResult.RestStatus.SUCCESS -> {
                viewModel.app.vendorFactory.analyticsManager.trackLoginScreenCompleted()
                // Declared var because first registrations get a copy with userFirstRegister set.
                var funnelData = viewModel.fetchFunnelData(result.data?.data?.permissions)
                if (!viewModel.app.isGuestLogin(credentials.login))
                    viewModel.app.loginInfo.isKeepLoggedIn = true
                if (userFirstRegister) funnelData = funnelData.copy(userFirstRegister = true)
                viewModel.navigationLiveData.postValue(Event(funnelData))
                // Setting value directly, unlike postValue above, requires the caller to be on the
                // main thread.
                viewModel.loadingLiveData.value = false
                viewModel.guestLoadingLiveData.value = false

                viewModel.trackSocialRegisterResult(result.isSuccess, socialNetworkTypeEnum)
                true
            }
            RestResult.RestStatus.ERROR -> {
                // A missing error code becomes an empty string, so the contains check below fails.
                val errorCode = result.data?.data?.error?.errorCode ?: ""
                if (result.data?.data?.error?.errorCodeNum == 1021015) {
                    // The !! holds because errorCodeNum can equal 1021015 only if data and error
                    // are non-null. A found recall token goes to funnelChannel; otherwise the
                    // error itself is posted.
                    val recallToken = result.data!!.data.permissions.lookup("recall_token")
                    if (recallToken != null) viewModel.funnelChannel.send(recallToken)
                    else viewModel.errorEventLiveData.postValue(Event(result.data!!.data.error))
                } else if (intermediateError != null && errorCode.contains("error_invalid_credentials")) {
                    result.data?.data?.error?.let { error ->
                        viewModel.registerErrorChannel.send(
                            ErrorMessage(
                                error.errorCodeNum,
                                errorCode = errorCode,
                                errorTO = error
                            )
                        )
                    }
                } else {
                    // Nothing is posted when the result has no message, and a missing error number
                    // falls back to -99999.
                    result.message?.let {
                        viewModel.errorEventLiveData.postValue(Event(ErrorTO().apply {
                            errorCodeNum = result.data?.data?.error?.errorCodeNum ?: -99999
                            message = it
                        }))
                    }
                }
                viewModel.loadingLiveData.value = false
                viewModel.guestLoadingLiveData.value = false

                viewModel.trackSocialRegisterResult(result.isSuccess, socialNetworkTypeEnum)
                true
            }
            else -> {
                viewModel.trackSocialRegisterResult(result.isSuccess, socialNetworkTypeEnum)
                true
            }
        }
    }
}
