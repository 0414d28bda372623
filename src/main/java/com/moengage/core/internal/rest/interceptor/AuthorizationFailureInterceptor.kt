/*
 * Reacts to the outcome already attached to the request: a success notifies the authentication
 * handler, while a 401 or 403 failure carrying the auth error header asks it to authorize the
 * device. Whatever the outcome, the same request is then passed down the chain.
 */
package com.moengage.core.internal.rest.interceptor

import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.rest.InterceptorResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import java.net.HttpURLConnection

internal class AuthorizationFailureInterceptor(private val authenticationHandler: AuthenticationHandler) : Interceptor {

    private val tag = "Core_RestClient_AuthorizationFailureInterceptor"

    override fun intercept(chain: Interceptor.Chain): InterceptorResponse {
        chain.debugLog(tag, "intercept(): Will Retry to authorize request if required ")
        // A null or any other response type falls to the else branch and only logs.
        val networkResponse = chain.interceptorRequest().networkResponse
        when (networkResponse) {
            is ResponseSuccess -> {
                authenticationHandler.onSuccessResponse()
            }

            is ResponseFailure -> {
                // a 401 or 403 carrying the auth error code header means the device has to be authorized again
                if (arrayOf(HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN)
                        .contains(networkResponse.errorCode) &&
                    networkResponse.responseHeaders.containsKey("MOENGAGE-AUTH-ERROR-CODE")
                ) {
                    chain.debugLog(tag, "intercept(): API Unauthorised response, try to authorize device")
                    // authorization is only retried when the failure carries authentication data
                    val authenticationData = networkResponse.authenticationData
                    if (authenticationData != null) {
                        authenticationHandler.authorizeDevice(authenticationData)
                    }
                }
            }

            else -> {
                chain.debugLog(tag, "intercept(): API Unknown response")
            }
        }
        // Reached in every branch after any handler call, forwarding the request as it was
        // received.
        return chain.proceed(chain.interceptorRequest())
    }
}
