/*
 * Drives Google One Tap sign-in and reports the outcome as a SocialAuthLoginDto on authState.
 * requestSignIn builds a BeginSignInRequest that accepts both saved passwords and Google ID
 * tokens, then launches the returned pending intent through the launcher the caller supplies. The
 * host must pass that launcher's ActivityResult into onActivityResult, which reads a
 * SignInCredential from it and turns it into a DTO. Failures before the One Tap UI opens are
 * posted as a DTO with a blank email, a blank token and a localized error. The progress flag given
 * to requestSignIn is raised before beginSignIn and lowered in both the success and the failure
 * listener.
 */
package ua.ralnorex.cosmos.ui.login.login.google

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.ralmetro.android.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.login.login.base.SocialAuthLoginDto
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.logDebug

/**
 * This class only starts the intent; the result comes back only if the launcher's callback
 * forwards its ActivityResult to onActivityResult.
 */
class GoogleAuthStateController(
    private val activity: AppCompatActivity,
    private val signInLauncher: ActivityResultLauncher<IntentSenderRequest>
) : KoinComponent {

    /**
     * The same client that begins sign-in also decodes the result intent in onActivityResult.
     */
    private val signInClient: SignInClient = Identity.getSignInClient(activity)

    /**
     * Resolved through Koin but read only through localizationManager, so the manager is first
     * fetched when an error text is built.
     */
    private val localizationLazy = inject<LocalizationManager>()

    private val localizationManager get() = localizationLazy.value

    private val socialNetwork = SocialNetworkTypeEnum.GOOGLE

    /**
     * Carries both successful credentials and failures; observers tell them apart by the error
     * field, which is empty only when handleSignInCredential found both an id and a token.
     */
    val authState = CosmosLiveData<Event<SocialAuthLoginDto>>()

    fun requestSignIn(progressState: CosmosLiveData<Boolean>) {
        progressState.setValueIfChanged(true)

        // Both option sets are marked supported, so One Tap may return a saved password or a
        // Google ID token, and setFilterByAuthorizedAccounts(false) also offers accounts not yet
        // used with this app.
        val signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(activity.getString(R.string.P30))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()

        // beginSignIn is asynchronous, and listeners registered with the activity are removed when
        // that activity stops.
        val launchingTask = signInClient.beginSignIn(signInRequest)

        launchingTask
            .addOnSuccessListener(activity) { result ->
                try {
                    // Progress is lowered before the UI is launched, so it is not left on while
                    // the user picks an account.
                    progressState.setValueIfChanged(false)
                    val intentSenderRequest = IntentSenderRequest.Builder(
                         result.pendingIntent.intentSender
                    ).build()
                    signInLauncher.launch(intentSenderRequest)
                } catch (e: IntentSender.SendIntentException) {
                    ErrorLogger.logErrorMessage("Couldn't start One Tap UI: ${e.localizedMessage}")
                    postError(localizationManager.getText(R.string.df0), e)
                }
            }
            .addOnFailureListener(activity) { e ->
                progressState.setValueIfChanged(false)
                ErrorLogger.logErrorMessage(e.localizedMessage ?: "Google credentials not found")
                postError(localizationManager.getText(R.string.df0), e)
            }
    }

    private fun handleSignInCredential(credential: SignInCredential) {
        val userId = credential.id
        val token = credential.googleIdToken
        // A credential missing either value still yields a DTO, only with a localized error; for
        // example, a saved-password credential has an id but a null googleIdToken, so it lands
        // here.
        val errorMessage = if (userId.isNullOrEmpty() || token.isNullOrEmpty()) {
            ErrorLogger.logErrorMessage("Couldn't obtain user id or token for google auth")
            logDebug(this, "fifi handleSignInResult Couldn't obtain user id or token for google auth")
            localizationManager.getText(R.string.df0)
        } else ""

        authState.setValueIfChanged(
            Event(
                SocialAuthLoginDto(
                    socialNetwork = socialNetwork,
                    email = credential.id,
                    socialToken = credential.googleIdToken ?: "",
                    error = errorMessage
                )
            )
        )
    }

    /**
     * Logs the throwable at info level, then posts a DTO with blank email and token that carries
     * only the message.
     */
    private fun postError(message: String, throwable: Exception) {
        ErrorLogger.logInfoThrowable(throwable, message)

        authState.setValueIfChanged(
            Event(
                SocialAuthLoginDto(
                    socialNetwork = socialNetwork,
                    email = "",
                    socialToken = "",
                    error = message
                )
            )
        )
    }

    /**
     * Only a result that has data and RESULT_OK reaches handleSignInCredential; a cancelled dialog
     * or a null intent posts nothing to authState.
     */
    fun onActivityResult(result: ActivityResult) {
        logDebug(this, "fifi onClick onActivityResult")
        result.data?.let {
            logDebug(this, "fifi onClick result.resultCode=${result.resultCode}")
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // getSignInCredentialFromIntent throws ApiException when no credential can be
                    // read; the catch below only logs it, so authState gets no event in that case.
                    val credential = signInClient.getSignInCredentialFromIntent(it)
                    handleSignInCredential(credential)
                } catch (e: Throwable) {
                    logDebug(this, "fifi onActivityResult=${e.message}")
                    ErrorLogger.logInfo(e.message ?: "", GoogleAuthStateController::class.java.simpleName)
                }
            }
        }
    }

    companion object
}
