/*
 * Runs Facebook sign-in for a fragment and turns the outcome into a SocialAuthLoginDto event on
 * loginLiveData. The constructor registers a callback with the Facebook LoginManager on this
 * controller's own CallbackManager. login() first logs out any earlier Facebook session, then
 * requests public_profile and email permissions. On success a Graph "me" request fetches the
 * email: a non-empty email yields a DTO with the access token, while a missing email, Graph
 * failures and SDK errors yield a DTO carrying only an error message. Cancellation publishes
 * nothing.
 */
package ua.ralnorex.cosmos.ui.login.login.facebook

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.ralmetro.android.R
import org.json.JSONObject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.login.login.base.SocialAuthLoginDto
import ua.gartevan.cosmos.core.livedata.Event

class FacebookAuthStateController(
        private val application: CosmosApplication,
        private val analyticsManager: BaseAnalyticsManager,
) {
    /**
     * Passed to logInWithReadPermissions so the SDK routes the login result to the callback
     * registered in init.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Success carries email and token with a null error; every failure carries empty email and
     * token with a message.
     */
    val loginLiveData: CosmosLiveData<Event<SocialAuthLoginDto>> = CosmosLiveData()

    init {
        LoginManager.getInstance().registerCallback(callbackManager, createLoginCallback())
    }

    private fun createLoginCallback(): FacebookCallback<LoginResult> =
            object : FacebookCallback<LoginResult> {
                // Cancellation only sends a performance event; nothing is published to
                // loginLiveData.
                override fun onCancel() {
                    sendPerformanceEvent(application.applicationContext.getString(R.string.T1))
                }

                // SDK errors publish the generic message, log the throwable and send its stack
                // trace as the performance parameter.
                override fun onError(error: FacebookException) {
                    showLoginError(application.getLocalizationManager().getText(R.string.vx))
                    ErrorLogger
                            .logThrowable(error, "EXCEPTION_LOG_TAG")
                    sendPerformanceEvent(Log.getStackTraceString(error))
                }

                // A successful login still needs the Graph me request to read the email; its
                // callback runs asynchronously after executeAsync.
                override fun onSuccess(result: LoginResult) {
                    GraphRequest
                            .newMeRequest(
                                    result.accessToken
                            ) { `object`: JSONObject?, response: GraphResponse? ->
                                if (`object` != null) {
                                    val email: String = `object`.optString("email")
                                    // optString returns an empty string for a missing field, so an
                                    // account that withholds its email fails with its own message.
                                    if (email.isEmpty()) {
                                        showLoginError(application.getLocalizationManager().getText(R.string.wx))
                                        return@newMeRequest
                                    }
                                    loginLiveData.setValueIfChanged(
                                            Event(
                                                    SocialAuthLoginDto(
                                                            SocialNetworkTypeEnum.FACEBOOK,
                                                            email,
                                                            result.accessToken.token
                                                    )
                                            )
                                    )
                                } else if (response != null) {
                                    showLoginError(application.getLocalizationManager().getText(R.string.vx))
                                    ErrorLogger.logErrorMessage(
                                            "Error getting info from facebook via newMeRequest: " +
                                                    (response.error?.errorMessage ?: ""),
                                            "EXCEPTION_LOG_TAG"
                                    )
                                } else {
                                    showLoginError(application.getLocalizationManager().getText(R.string.vx))
                                    ErrorLogger.logInfo(
                                            "Error getting info from facebook via newMeRequest: object=null and response=null",
                                            "EXCEPTION_LOG_TAG"
                                    )
                                }
                            }
                            .apply {
                                // Several fields are requested, but only email is read.
                                val parameters = Bundle()
                                parameters.putString("fields", "id,name,email,gender,birthday")
                                this.parameters = parameters
                            }
                            .executeAsync()
                }

                // A null or empty message falls back to a generic localized text. Each error
                // publishes a DTO and tracks one analytics category event.
                private fun showLoginError(errorMessage: String?) {
                    val errMsg =
                            if (errorMessage.isNullOrEmpty()) {
                                application
                                        .getLocalizationManager()
                                        .getText(R.string.cz)
                            } else {
                                errorMessage
                            }
                    loginLiveData.setValueIfChanged(
                            Event(
                                    SocialAuthLoginDto(
                                            SocialNetworkTypeEnum.FACEBOOK,
                                            "",
                                            "",
                                            errMsg
                                    )
                            )
                    )
                    analyticsManager.trackEvent(
                            createCategoryEventWithoutFields(
                                    R.string.JN,
                                    R.string.CF,
                                    R.string.E2
                            )
                    )
                }
            }

    /**
     * The vararg parameters become the event's list: one localized string on cancel, the stack
     * trace on error.
     */
    private fun sendPerformanceEvent(vararg customParameters: String) {
        application.getVendorFactory().getBaseAnalyticsManager()
                .trackEvent(
                        OldPerformanceEvent(
                                application.applicationContext.getString(R.string.ID),
                                false,
                                customParameters.toList()
                        )
                )
    }

    /**
     * Without an attached activity it logs and returns before touching the SDK. Otherwise any
     * earlier Facebook session is logged out so the new attempt starts fresh.
     */
    fun login(fragment: Fragment) {
        fragment.activity
                ?: run {
                    ErrorLogger
                            .logInfo(
                                    fragment.activity?.javaClass
                                            ?.name + " cannot be casted to ComponentActivity"
                            )
                    return
                }
        logOut()
        LoginManager.getInstance()
                .logInWithReadPermissions(
                        fragment,
                        callbackManager,
                        READ_PERMISSIONS
                )
    }

    fun logOut() {
        LoginManager.getInstance()
                .logOut()
    }

    companion object {
        /**
         * email permission is what lets the Graph request return the email read on success.
         */
        private val READ_PERMISSIONS: List<String> =
                listOf(
                        "public_profile",
                        "email"
                )
    }
}
