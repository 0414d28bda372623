/*
 * Runs a Firebase OAuth sign-in through the Apple provider from the given activity and posts the
 * outcome on authResultLiveData. doAppleSignIn enters doFirebaseSignIn, which first reuses a
 * pending auth result. Without one, handleSignIn builds the provider and either reauthenticates
 * the current user or starts a fresh provider sign-in. Every success path hands the AuthResult to
 * one listener, which builds a SocialAuthLoginDto from the email and ID token. Failures are only
 * logged, so no value is posted for them.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.controller

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.ralmetro.android.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.login.login.base.SocialAuthLoginDto
import ua.gartevan.cosmos.core.livedata.Event

class FirebaseAuthController(private val activity: AppCompatActivity) : KoinComponent {

    /**
     * Filled from the Firebase success callback via postValue, with each result wrapped in an
     * Event.
     */
    val authResultLiveData = CosmosLiveData<Event<SocialAuthLoginDto>>()
    /**
     * Koin injects this lazily on first use. It supplies the provider locale and the fallback text
     * placed in the DTO.
     */
    val localizationManager: LocalizationManager by inject()

    private fun doFirebaseLogIn(provider: OAuthProvider.Builder,
                                listener: OnSuccessListener<AuthResult>) {

        // The reauthentication runs only while a user is signed in. If there is no current user,
        // the apply block is skipped and the listener never fires.
        FirebaseAuth.getInstance().currentUser?.apply {
            startActivityForReauthenticateWithProvider(activity, provider.build())
                ?.addOnSuccessListener { authResult: AuthResult ->
                    log("activityLogIn:onSuccess:" + authResult.user)
                    listener.onSuccess(authResult)
                }?.addOnFailureListener { e ->
                    logError("activityLogIn:onFailure", e)
                }
        }
    }

    private fun doFirebaseSignIn(firebaseAuthProvider: String, listener: OnSuccessListener<AuthResult>) {

        // handleSignIn runs only when g() yields null. Otherwise a successful pending result is
        // passed to the listener.
        FirebaseAuth.getInstance().pendingAuthResult
            ?.addOnSuccessListener { authResult: AuthResult ->
                log("checkPending:onSuccess:$authResult")
                listener.onSuccess(authResult)
            }
            ?.addOnFailureListener { e ->
                logError("checkPending:onFailure", e)
            } ?: handleSignIn(firebaseAuthProvider, listener)
    }

    private fun doFirebaseSignUp(provider: OAuthProvider.Builder, listener: OnSuccessListener<AuthResult>) {

        FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, provider.build())
            .addOnSuccessListener { authResult: AuthResult ->
                log("activitySignIn:onSuccess:" + authResult.user)
                listener.onSuccess(authResult)
            }
            .addOnFailureListener { e ->
                logError("activitySignIn:onFailure", e)
            }
    }

    /**
     * Branches on the signed-in state: an existing Firebase user is reauthenticated with the
     * provider, and with no user a new provider sign-in is started.
     */
    private fun handleSignIn(firebaseAuthProvider: String, listener: OnSuccessListener<AuthResult>) {

        val provider = OAuthProvider.newBuilder(firebaseAuthProvider).apply {
            // Sends the app's translation language as the provider's locale parameter.
            addCustomParameter("locale", localizationManager.getTranslationLanguage())
        }

        if (FirebaseAuth.getInstance().currentUser != null) {
            doFirebaseLogIn(provider, listener)
        } else {
            doFirebaseSignUp(provider, listener)
        }
    }

    private fun log(message: String) {
        ErrorLogger.logInfo(message, FirebaseAuthController::class.java.name)
    }

    private fun logError(message: String, exception: Exception) {
        ErrorLogger.logThrowableWithMessageNoCrashlytics(exception, message, FirebaseAuthController::class.java.name)
    }

    // ------------------------------------------ APPLE ----------------------------------------------

    fun doAppleSignIn() {
        doFirebaseSignIn(FIREBASE_APPLE_AUTH_PROVIDER) { authResult ->
            val email = authResult.user?.email ?: ""
            // Passing false reads the token without forcing a refresh. A missing user, token or
            // result collapses to "".
            val idToken: String = authResult.user?.getIdToken(false)?.result?.token ?: ""

            // If either value is empty, the DTO carries the localized R.string.df0 text as its
            // fourth argument. When both are present, that argument is "".
            if (email.isEmpty() || idToken.isEmpty()) {
                val appName = localizationManager.getText(R.string.df0)
                authResultLiveData.postValue(Event(SocialAuthLoginDto(SocialNetworkTypeEnum.APPLE, email, idToken, appName)))
            } else {
                authResultLiveData.postValue(Event(SocialAuthLoginDto(SocialNetworkTypeEnum.APPLE, email, idToken, "")))
            }
        }
    }

    @Suppress("unused")
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    companion object {
        /**
         * Provider ID passed to OAuthProvider.newBuilder for the Apple flow.
         */
        private const val FIREBASE_APPLE_AUTH_PROVIDER = "apple.com"
    }
}
