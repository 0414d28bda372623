/*
 * Turns sign-in results from the Google, Facebook and Firebase (Apple) controllers into
 * SocialCredentialsTO events, sent to a sign-in stream or a registration stream depending on
 * isSignInMode. Call the matching init method before its signInWith method, because until then the
 * provider controller is null and the sign-in call does nothing. Every init method attaches the
 * same authResultObserver to its provider's LiveData, with the activity as lifecycle owner. A
 * result with both an email and a token is built into credentials and posted. Any other result
 * shows a toast.
 */
package ua.gartevan.cosmos.ui.unauthorized.social.auth.controller

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO
import com.fenvetro.dxmobile.cosmos.common.auth.controller.FirebaseAuthController
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.ralmetro.android.R

import org.koin.java.KoinJavaComponent

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.login.login.base.SocialAuthLoginDto
import ua.ralnorex.cosmos.ui.login.login.facebook.FacebookAuthStateController
import ua.ralnorex.cosmos.ui.login.login.google.GoogleAuthStateController
import ua.ralnorex.cosmos.unauthorized.ui.registration.storage.ReferralCodeStorage
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class SocialAuthController(
    private val cosmosApplication: CosmosApplication,
    private val activity: AppCompatActivity,
    private val analyticsManager: BaseAnalyticsManager,
) {

    private var googleAuthStateController: GoogleAuthStateController? = null
    private var firebaseAuthController: FirebaseAuthController? = null
    private var facebookAuthStateController: FacebookAuthStateController? = null

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this
     * controller has to be constructed early in the activity's lifecycle.
     */
    private val googleSignInLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) {
        // If initGoogleAuth has not run, the controller is null and this result is dropped.
        googleAuthStateController?.onActivityResult(it)
    }

    /**
     * This flag is read when credentials are posted, not when sign-in starts, so changing it while
     * a provider flow is open changes where that result goes.
     */
    var isSignInMode = false

    val signInLiveData: LiveData<Event<SocialCredentialsTO>>
        get() = signInEvents
    private val signInEvents = MutableLiveData<Event<SocialCredentialsTO>>()
    private val registerLiveData = MutableLiveData<Event<SocialCredentialsTO>>()

    /**
     * Resolved from Koin lazily, on the first postCredentials call.
     */
    private val tracePerformanceHelper by KoinJavaComponent.inject<TracePerformanceHelper>(TracePerformanceHelper::class.java)

    private fun postCredentials(networkType: SocialNetworkTypeEnum, accessToken: String, email: String) {

        logDebug("fifi isSignInMode=$isSignInMode")

        val credentials = buildCredentials(networkType, accessToken, email)

        // Sign-in marks the "social" trace event and feeds signInLiveData; registration marks
        // "registerSocial" and feeds getRegisterLiveData().
        when (isSignInMode) {
            true -> {
                tracePerformanceHelper.markEvent("social")
                signInEvents.postValue(Event(credentials))
            }

            false -> {
                tracePerformanceHelper.markEvent("registerSocial")
                registerLiveData.postValue(Event(credentials))
            }
        }

    }

    private fun buildCredentials(
        networkType: SocialNetworkTypeEnum,
        accessToken: String,
        email: String,
    ): SocialCredentialsTO {
        // The as cast throws ClassCastException if the vendor factory returns any other
        // credentials type.
        val credentials = cosmosApplication.vendorFactory
            .newCredentialsTO(true) as SocialCredentialsTO
        // The account type follows the last login, so a user whose last login was demo gets
        // DEMO_ACCOUNT here.
        credentials.accountType = if (cosmosApplication.loginInfo.isLastLoginDemo) AccountTypeEnum.DEMO_ACCOUNT else AccountTypeEnum.REAL_ACCOUNT
        credentials.socialNetworkType = networkType
        credentials.socialAccessToken = accessToken
        credentials.login = email
        credentials.referrerCode = ReferralCodeStorage.takeReferralCode()
        logDebug("getSocialLoginCredentials referrerCode = ${credentials.referrerCode} socialNetworkType = ${credentials.socialNetworkType}")
        return credentials
    }

    /**
     * All three providers share this one observer, so every provider's result goes through the
     * same validation and routing.
     */
    private val authResultObserver = Observer<Event<SocialAuthLoginDto>> {
        // A null from getContentIfNotHandled ends the callback with nothing posted and no toast.
        val socialData = it.getContentIfNotHandled() ?: return@Observer
        val networkType = socialData.socialNetwork
        logDebug("fifi authObserver $networkType")
        // Both fields must be non-empty; for example, a result with a token but an empty email
        // shows the error toast instead of posting.
        if (socialData.email.isNotEmpty() && socialData.socialToken.isNotEmpty()) {
            postCredentials(socialData.socialNetwork, socialData.socialToken, socialData.email)
        } else {
            logDebug("fifi socialData.error=${socialData.error}")
            // Falls back to the localized R.string.df0 text when the provider supplied no error
            // message.
            showToast(
                socialData.error
                    ?: cosmosApplication.localizationManager.getText(R.string.df0),
            )
        }
    }

    fun signInWithApple() {
        logDebug("fifi doAppleSignIn firebaseAuthController=$firebaseAuthController")
        firebaseAuthController?.doAppleSignIn()
    }

    fun signInWithFacebook(fragment: Fragment) {
        logDebug("fifi doFacebookSignIn facebookAuthStateController=$facebookAuthStateController")
        facebookAuthStateController?.login(fragment)
    }

    fun signInWithGoogle(cosmosLiveData: CosmosLiveData<Boolean>) {
        logDebug("fifi doGoogleSignIn googleAuthController=$googleAuthStateController")
        googleAuthStateController?.requestSignIn(cosmosLiveData)
    }

    fun getRegisterLiveData(): LiveData<Event<SocialCredentialsTO>> {
        return registerLiveData
    }

    /**
     * Returns early when the R.string.gx resource is empty or Facebook is already set up, so
     * repeated calls never add a second observer.
     */
    fun initFacebookAuth() {
        logDebug("fifi initFacebookAuth=${cosmosApplication.getString(R.string.gx)}")
        if (cosmosApplication.getString(R.string.gx).isEmpty() || facebookAuthStateController != null) {
            return
        }

        facebookAuthStateController = FacebookAuthStateController(
            cosmosApplication,
            analyticsManager,
        )

        facebookAuthStateController?.loginLiveData?.observe(activity, authResultObserver)
    }

    fun initFirebaseAuth() {
        logDebug("fifi initFirebaseAuth=${cosmosApplication.getString(R.string.P30)}")
        // Firebase and Google setup are both gated on the same R.string.P30 resource.
        if (cosmosApplication.getString(R.string.P30).isEmpty() || firebaseAuthController != null) {
            return
        }

        firebaseAuthController = FirebaseAuthController(activity)
        firebaseAuthController?.authResultLiveData?.observe(activity, authResultObserver)
    }

    fun initGoogleAuth() {
        logDebug("fifi initGoogleAuth=${cosmosApplication.getString(R.string.P30)}")
        if (cosmosApplication.getString(R.string.P30).isEmpty() || googleAuthStateController != null) {
            return
        }

        googleAuthStateController = GoogleAuthStateController(activity, googleSignInLauncher)
        googleAuthStateController?.authState?.observe(activity, authResultObserver)
    }

    fun showToast(message: String) {
        // Uses the application context, so the toast does not depend on the activity still being
        // alive.
        android.widget.Toast.makeText(cosmosApplication, message, android.widget.Toast.LENGTH_SHORT).show()
    }

}
