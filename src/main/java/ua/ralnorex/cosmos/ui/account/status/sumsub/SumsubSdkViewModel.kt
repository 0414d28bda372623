package ua.ralnorex.cosmos.ui.account.status.sumsub

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.SNSCompletionResult
import com.ixrevan.sns.core.SNSMobileSDK
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.logError
import ua.ralnorex.cosmos.core.action.navigation.LoadingAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Bridge to the identity-verification SDK for the POI and POR checks. It asks the server for an
 * access token (FF sumSubAccessTokenCall) and launches the SDK with it. When the brand does not
 * use the SDK, the token cannot be had or the SDK ends without success, fallback opens the app's
 * own upload screen.
 */
class SumsubSdkViewModel(
    private val sumsubRepository: SumsubRepository,
    private val accountRepository: AccountRepository
) : ViewModel() {

    private val loading = CosmosLiveData<LoadingAction>()

    /**
     * True while the token is being fetched; tag is the verification type.
     */
    val loadingLiveData: LiveData<LoadingAction> = loading

    fun getAccountRepository(): AccountRepository = accountRepository

    /**
     * Starts verification after checking that the brand supports the SDK.
     */
    fun startVerificationDefaults(activity: FragmentActivity?, type: String, fallback: () -> Unit): NavResult =
        startVerification(activity, type, true, fallback)

    /**
     * type is "POI" or "POR" and is sent as the SDK level name. With checkSupport, a brand that
     * does not use the SDK goes straight to fallback.
     */
    fun startVerification(
        activity: FragmentActivity?,
        type: String,
        checkSupport: Boolean = false,
        fallback: () -> Unit
    ): NavResult {
        activity ?: return NavResult.CANCEL
        viewModelScope.launch {
            loading.value = LoadingAction(true, type)
            val token = try {
                if (checkSupport && !sumsubRepository.checkSumsubSupportBrand().support) {
                    null
                } else {
                    sumsubRepository.getSumsubToken(type).takeIf { it.success && it.token.isNotEmpty() }
                }
            } catch (e: Exception) {
                logError("Sumsub verification $type", e)
                null
            }
            loading.value = LoadingAction(false, type)
            if (token == null) {
                fallback()
            } else {
                launchSdk(activity, type, token.token, fallback)
            }
        }
        return NavResult.FINISH
    }

    private fun launchSdk(activity: FragmentActivity, type: String, accessToken: String, fallback: () -> Unit) {
        SNSMobileSDK.Builder(activity)
            .withAccessToken(accessToken) { null }
            .withCompleteHandler { result ->
                if (result is SNSCompletionResult.SuccessTermination) {
                    // The customer's verification status changed on the server.
                    viewModelScope.launch {
                        try {
                            accountRepository.fetchAccounts()
                        } catch (e: Exception) {
                            logError("Sumsub verification $type", e)
                        }
                    }
                } else {
                    fallback()
                }
            }
            .build()
            .launch()
    }
}
