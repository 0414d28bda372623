/*
 * Runs after the GeeTest captcha succeeds: it parses the captcha result, optionally asks the view
 * model for an SMS provider, sends a signup verification request through the repository, and
 * routes the result code to view-model channels and state. The work runs in viewModelScope on the
 * main thread under a 15-second timeout. Both loading flags are set at the start and cleared on
 * every exit path except result code 4, which hands over to viewModel.login. The constructor
 * values describe the contact and operation and are copied into the request unchanged.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.geetest.captcha.GTCaptcha4Client
import com.ralmetro.android.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GTCaptchaResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SendSignupVerificationRequest
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.VerificationCodeErrorMessage
import ua.gartevan.cosmos.utils.LoginUtils
import ua.gartevan.cosmos.utils.logDebug

class VerificationCodeSuccessListener(
    private val viewModel: VerificationCodeViewModel,
    private val type: Int,
    private val operationType: Int,
    private val countryCode: Int,
    private val phone: String,
    private val email: String,
    private val password: String,

    ) : GTCaptcha4Client.OnSuccessListener {
    /**
     * Called by the captcha client with a status flag and the raw JSON result string. A false
     * status is logged and then returns before any state changes.
     */
    override fun onSuccess(status: Boolean, result: String) {
        logDebug(this, "VerificationCodeViewModel sendVerificationCode onSuccess status=$status response = $result")
        if (!status) return
        // The main dispatcher is needed because the loading flags are set through value rather
        // than postValue.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            try {
                // On timeout, withTimeout throws TimeoutCancellationException, which is caught
                // below to clear the loading flags; work finished before then is not undone.
                withTimeout(15000L) {
                    viewModel.loadingLiveData.value = true
                    viewModel.guestLoadingLiveData.value = true
                    val gtCaptchaResponse = GsonUtils.fromJson(result, GTCaptchaResponse::class.java)
                    val smsProviderResponse: GetSmsProviderResponse?
                    val smsProvider: String
                    val callSdk: Boolean
                    val countryDbValue: String
                    // Only type 2 fetches an SMS provider. Every other type sends a blank
                    // provider, false callSdk and a blank country value.
                    if (type == 2) {
                        // A null provider response clears both loading flags and leaves the
                        // timeout block without sending any request.
                        smsProviderResponse = viewModel.getSmsProvider() ?: return@withTimeout run {
                            logDebug(this, "sendVerificationCode getSmsProvider null ")
                            viewModel.loadingLiveData.value = false
                            viewModel.guestLoadingLiveData.value = false
                        }
                        smsProvider = smsProviderResponse.provider
                        callSdk = smsProviderResponse.callSdk
                        countryDbValue = smsProviderResponse.countryDbValue
                        viewModel.setSmsProviderResponseFor(smsProviderResponse)
                    } else {
                        smsProvider = ""
                        callSdk = false
                        countryDbValue = ""
                    }

                    // From here on, this result shadows the captcha string parameter.
                    val result = viewModel.unauthorizedUserRepository.sendSignupVerification(
                        SendSignupVerificationRequest(
                            type = type,
                            operationType = operationType,
                            countryCode = countryCode,
                            phone = phone,
                            email = email,
                            lotNumber = gtCaptchaResponse.lotNumber,
                            captchaOutput = gtCaptchaResponse.captchaOutput,
                            passToken = gtCaptchaResponse.passToken,
                            genTime = gtCaptchaResponse.genTime,
                            captchaChannel = 1,
                            expectedProvider = smsProvider,
                            callSdk = callSdk,
                            countryDbValue = countryDbValue,
                            geetestCaptchaId = selectCaptchaId(type == 1, operationType),
                            source = this
                        )
                    )
                    logDebug(
                        this,
                        "VerificationCodeViewModel sendSignupVerificationEmailCallRsp response: ${result.data}"
                    )
                    // Without data, both flags are cleared and any message is sent on
                    // signUpChannel with key 0.
                    if (!result.hasData()) {
                        viewModel.loadingLiveData.value = false
                        viewModel.guestLoadingLiveData.value = false
                        result.message?.let {
                            viewModel.signUpChannel.send(VerificationCodeErrorMessage(0, it))
                        }
                        return@withTimeout
                    }
                    val data = result.data ?: return@withTimeout
                    val resultCode = data.resultCode
                    when (resultCode) {
                        4 -> {
                            // Email takes precedence; otherwise the login is the country code
                            // followed by the phone, e.g. 44 and "7000" give "447000". The login
                            // is saved, then used with the given password for viewModel.login.
                            val login = if (email.isNotBlank()) email else "${countryCode}${phone}"
                            LoginUtils.SaveLoginValue(viewModel.app, login, countryCode.toString())
                            viewModel.login(viewModel.buildCredentials(login, password))
                        }
                        // Codes 9, 11 and 3 send localized texts on signUpChannel, keyed by the
                        // same number; the text for 11 is HTML converted to plain text.
                        9 -> viewModel.signUpChannel.send(
                            VerificationCodeErrorMessage(
                                key = 9,
                                message = viewModel.localizationManager.getText(R.string.GE)
                            )
                        )
                        11 -> viewModel.signUpChannel.send(
                            VerificationCodeErrorMessage(
                                key = 11,
                                message = Utils.fromHtml(viewModel.localizationManager.getText(R.string.QA)).toString()
                            )
                        )
                        3 -> viewModel.signUpChannel.send(VerificationCodeErrorMessage(
                            key = 3,
                            message = viewModel.localizationManager.getText(R.string.pH)
                        ))
                        1 -> {
                            if (type == 1) SPStaticUtils.put("key_verification_code_" + operationType + "_" + email, System.currentTimeMillis())
                            else SPStaticUtils.put("key_verification_code_" + operationType + "_" + phone, System.currentTimeMillis())
                            viewModel.setVerificationCodeIdFor(data.id)
                            viewModel.setVerifyRequestIdFor(data.verifyRequestId ?: "")
                            // A missing verifyRequestId or codeDigest is stored as an empty
                            // string.
                            viewModel.setEmailFor(data.codeDigest ?: "")
                            viewModel.smsSentChannel.send(true)
                        }
                        else -> viewModel.signUpChannel.send(
                            VerificationCodeErrorMessage(
                                key = 0,
                                message = data.sendFailReason ?: ""
                            )
                        )
                    }
                    // The loading flags stay set for code 4 because a login has been started;
                    // every other code clears them here.
                    if (resultCode != 4) {
                        viewModel.loadingLiveData.value = false
                        viewModel.guestLoadingLiveData.value = false
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // A timeout clears both flags, and no message is sent.
                viewModel.loadingLiveData.value = false
                viewModel.guestLoadingLiveData.value = false
            }
        }
    }
}
