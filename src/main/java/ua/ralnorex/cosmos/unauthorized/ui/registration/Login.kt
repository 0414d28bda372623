/*
 * Handles a login result. Success leads to funnel data, and errors go to one of three outlets.
 * Every path calls onSocialLoginResult and returns true.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.unauthorized.ui.login.data.ReactiveData
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.ErrorMessage
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.isGuestLogin
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.socialNetworkName

suspend fun RegistrationViewModel.handleLoginResult(
    scope: CoroutineScope,
    result: RestResult<AuthResultTO>,
    credentials: CredentialsTO,
    social: SocialNetworkTypeEnum?,
    intermediateError: ErrorTO?
): Boolean {
    logDebug(scope, "fifi login=${result.status} 333")
    when (result.status) {
        // On success, funnel data comes from the returned permissions. The social-login hook is
        // skipped for guest logins, and the funnel data is then posted as a one-shot Event.
        RestResult.RestStatus.SUCCESS -> {
            app.vendorFactory.analyticsManager.trackLoginScreenCompleted()
            val funnelData = fetchFunnelDataSuspend(result.data?.data?.permissions)
            logDebug(scope, "fifi funnelData=$funnelData")
            if (!app.isGuestLogin(credentials.login)) {
                onSocialLogin(social)
            }
            commonResultStateLiveData.postValue(Event(funnelData))
            onSocialLoginResult(result.isSuccess, social)
            return true
        }

        RestResult.RestStatus.ERROR -> {
            logDebug(scope, "fifi login RestStatus.ERROR 444")
            // Falls back to an empty string when no error code is present, so the contains check
            // below is false.
            val errorCode = result.data?.data?.error?.errorCode.orEmpty()

            val error = result.data?.data?.error
            // For error number 1021015, a recall token in the permissions goes to socialChannel to
            // continue the social flow. If there is no token, the raw error is posted instead.
            if (error != null && error.errorCodeNum == 1021015) {
                val recallToken = result.data!!.data.permissions.lookup("recall_token")
                if (recallToken != null) {
                    socialChannel.send(
                        ReactiveData(
                            login = credentials.login,
                            recallToken = recallToken,
                            socialNetworkType = social?.socialNetworkName().orEmpty()
                        )
                    )
                } else {
                    signUpResultLiveData.postValue(Event(error))
                }
            } else if (intermediateError != null
                && errorCode.contains("error_invalid_credentials")
            ) {
                // Reached only when an intermediate error was passed in and the code mentions
                // invalid credentials. The progress flag is reset and the error is sent to
                // errorChannel.
                registrationProgress.postValue(false)
                result.data?.data?.error?.let {
                    errorChannel.send(
                        ErrorMessage(
                            it.errorCodeNum,
                            errorCode = errorCode,
                            errorTO = it
                        )
                    )
                }
            } else {
                // If the result has no message, nothing is posted and the progress flag stays as
                // it was.
                result.message?.let {
                    registrationProgress.postValue(false)
                    val errorTO = ErrorTO().apply {
                        // Uses -99999 when the response carries no error number.
                        errorCodeNum = result.data?.data?.error?.errorCodeNum ?: -99999
                        message = it
                    }
                    signUpResultLiveData.postValue(Event(errorTO))
                }
            }
            onSocialLoginResult(result.isSuccess, social)
            return true
        }

        else -> {}
    }
    // Any status other than SUCCESS or ERROR only reports the social-login result.
    onSocialLoginResult(result.isSuccess, social)
    return true
}
