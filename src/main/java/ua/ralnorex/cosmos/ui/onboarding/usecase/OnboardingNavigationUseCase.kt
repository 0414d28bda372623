package ua.ralnorex.cosmos.ui.onboarding.usecase

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.core.error.provideErrorMessage
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CustomerUserExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetNativeOnboardingPropertiesCallExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetNativeOnboardingPropertiesParams
import ua.ralnorex.cosmos.utils.events.enums.LoginTypes
import ua.gartevan.cosmos.data.managers.CustomException
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.LoginUtils

class OnboardingNavigationUseCase(
    private val app: CosmosApplication,
    val repository: OnboardingRepository,
    private val getNativeOnboardingPropertiesCallExecutor: GetNativeOnboardingPropertiesCallExecutor,
    private val customerUserExecutor: CustomerUserExecutor,
) {
    /**
     * Stays null until fetchCustomerUser succeeds, and failed calls keep the previous value.
     */
    private val customerInfoState = MutableStateFlow<CustomerInfoResponse?>(null)

    /**
     * Maps the stored score level to its enum value; only the quick quiz step has one.
     */
    fun resolveScoreLevel(step: OnboardingStep?): MarketsScoreLevelEnum {
        return when (step) {
            OnboardingStep.QUIZ_QUICK -> {
                val scoreLevel = repository.scoreLevel
                when {
                    scoreLevel == MarketsScoreLevelEnum.HIGH.name -> MarketsScoreLevelEnum.HIGH
                    scoreLevel == MarketsScoreLevelEnum.MEDIUM.name -> MarketsScoreLevelEnum.MEDIUM
                    // A null or unrecognised stored level maps to UNKNOWN.
                    scoreLevel == MarketsScoreLevelEnum.LOW.name -> MarketsScoreLevelEnum.LOW
                    else -> MarketsScoreLevelEnum.UNKNOWN
                }
            }
            else -> MarketsScoreLevelEnum.UNKNOWN
        }
    }

    /**
     * Returns the next enabled step after [currentStep], starting from the first step when it is null.
     */
    suspend fun findNextStep(currentStep: OnboardingStep?): OnboardingStep {
        // A null step is treated like the step at ordinal 0, so the first candidate returned is
        // the entry at index 1.
        return calculateNextStep(currentStep, currentStep?.ordinal ?: 0)
    }

    /**
     * Recursive next step determination based on current state
     */
    private suspend fun calculateNextStep(completedStep: OnboardingStep?, currentStepIndex: Int): OnboardingStep {
        // Ordinals are indexes into the entries list, so reordering OnboardingStep changes the
        // flow. The QUIZ_QUICK branch routes by score, and every other step advances to the next
        // enabled entry.
        when (OnboardingStep.entries.getOrNull(currentStepIndex)) {
            OnboardingStep.QUIZ_QUICK -> {
                if (repository.isQuizNotFinishYet()) {
                    return OnboardingStep.QUIZ_QUICK
                }

                // The stored level is compared with the enum name. Any level other than HIGH,
                // including a missing one, goes to RISK_NOTIFICATION.
                if (repository.scoreLevel == MarketsScoreLevelEnum.HIGH.name) {
                    val nextStep = OnboardingStep.TIN
                    if (nextStep.isEnabled()) {
                        return nextStep
                    }
                } else {
                    return OnboardingStep.RISK_NOTIFICATION
                }

                // Reached only when the score is HIGH and TIN is disabled.
                return OnboardingStep.TERMS_AND_CONDITIONS
            }

            else -> {
                val nextStep = OnboardingStep.entries.getOrNull(currentStepIndex + 1)

                if (nextStep != null) {
                    if (nextStep.isEnabled()) {
                        // the quiz is skipped under SVG regulation
                        return if (nextStep == OnboardingStep.QUIZ_QUICK && isRegulationSvg()) {
                            OnboardingStep.TERMS_AND_CONDITIONS
                        } else {
                            nextStep
                        }
                    } else {
                        // next step is disabled - try next one
                        return calculateNextStep(completedStep, currentStepIndex + 1)
                    }
                } else {
                    return OnboardingStep.EMPTY
                }
            }
        }
    }

    /**
     * Checks if a specific onboarding step should be displayed to the user
     * based on remote configuration properties, native onboarding properties
     * and citizenship status.
     */
    private fun OnboardingStep.isEnabled(): Boolean {
        // False when the step has no required property, the property is missing, it is not a
        // StringTO, or its value is not "true" in any letter case.
        val propertyEnabled = requiredProperty?.let { type ->
            val properties = app.properties.propertiesResponse.properties
            val res = properties?.get(type) as? StringTO
            res?.value.toBoolean()
        } ?: false

        // Only ID and TIN can be switched off, and every other step counts as enabled.
        return when (this) {
            OnboardingStep.ID -> {
                // always shown for South African citizens
                repository.isCitizenshipZa() || (repository.nativeOnboardingProperties.nativeOnboardingStepIdNumberEnabled ?: propertyEnabled)
            }

            OnboardingStep.TIN -> {
                // never shown for South African citizens
                !repository.isCitizenshipZa() && (repository.nativeOnboardingProperties.nativeOnboardingStepTinEnabled ?: propertyEnabled)
            }

            else -> true
        }
    }

    suspend fun isOnboardingFinished(): Boolean {
        val apiResponse = repository.initOnboardingAccountData(true)
        val error = apiResponse.apiError.errorTO

        // Any non-empty API error becomes an exception. Otherwise a null completion flag is
        // treated as unfinished.
        if (error != null && !error.isEmpty) {
            throw CustomException(error.errorCodeNum, error.errorCode, error.message, errorTO = error)
        }

        return (apiResponse.fullRegistrationComplete == true)
    }

    /**
     * Determines the step at which the onboarding flow should be restored
     */
    suspend fun restoreOnboardingStep(): OnboardingStep {
        val userInfo = UserInfoLO.getInstance(app.registry).userInfo

        // Returns before any server refresh, so skipped users cause no network calls.
        if (UserUtils.isRegistrationCompleted(userInfo)) return OnboardingStep.EMPTY

        // Re-initialize onboarding state from server
        repository.initOnboardingForm()
        repository.initOnboardingAccountData(true)

        val userData = repository.onboardingAccountData.values
        // Empty answers count as unanswered, but whitespace-only answers count as completed.
        val userFields = userData.filterValues { it.isNotEmpty() }.toMap()
        val completedKeys = userFields.keys

        // Must run before the isEnabled checks below, because ID and TIN read the native
        // properties saved here.
        handleNativeOnboardingProperties(repository.country)

        // Reads the state cached by the last fetchCustomerUser call, and is false if that call
        // never succeeded.
        val isSvg = isRegulationSvg()

        fun firstAndValue(step: OnboardingStep): String? {
            // first() throws on an empty list, so callers check staticQuestions.isNotEmpty()
            // first.
            return step.staticQuestions.first().let { userFields[it] }
        }

        // Declaration order sets priority, and the first step that needs input wins. Only the
        // first matching branch of the when runs, so a step caught by an earlier case without
        // returning never reaches Case 5.
        for (step in OnboardingStep.entries) {
            when {
                // Case 1: Handling the ID step
                step == OnboardingStep.ID && step.staticQuestions.isNotEmpty() -> {
                    val idNumber = firstAndValue(step)

                    // show if the step is enabled AND the field is NOT filled
                    if (step.isEnabled() && (idNumber.isNullOrBlank())) {
                        return step
                    }
                }

                // Case 2: Handling the Quick Quiz step (QUIZ_QUICK)
                step == OnboardingStep.QUIZ_QUICK -> {
                    // We skip if svg regulation
                    if (isSvg) continue

                    // If not finished -> return this step to show it
                    // If finished -> skip to the next step
                    if (repository.isQuizNotFinishYet()) {
                        return step
                    }
                }

                // Case 3: Handling the Risk Notification step
                step == OnboardingStep.RISK_NOTIFICATION && isRiskNotificationRequired(userInfo) -> {
                    // if not regulation SVG
                    if (!isSvg) return step
                }

                // Case 4: Handling the TERMS_AND_CONDITIONS step
                step == OnboardingStep.TERMS_AND_CONDITIONS &&
                        step.staticQuestions.isNotEmpty() &&
                        step.isEnabled() -> {

                    // shown unless the stored answer is filled and not "false"
                    val isTermsAccepted = firstAndValue(step)
                    // Only the exact string "false" counts as declined.
                    if (isTermsAccepted.isNullOrBlank() || isTermsAccepted == "false") {
                        return step
                    }
                }

                // Case 5: steps with unanswered questions
                step.staticQuestions.isNotEmpty()
                        && !completedKeys.containsAll(step.staticQuestions)
                        && step.isEnabled()
                        && step != OnboardingStep.TERMS_AND_CONDITIONS -> {

                    // PHONE is skipped entirely after a phone login, even when its questions are
                    // unanswered.
                    if (step == OnboardingStep.PHONE) {
                        val loginInfo = LoginUtils.getLastLoginInfo(app)

                        // skip this step when the last login was by phone
                        if (loginInfo?.getType() == LoginTypes.PHONE) continue
                    }

                    return step
                }
            }
        }

        // If no required steps found
        return OnboardingStep.EMPTY
    }

    private fun isRiskNotificationRequired(userInfoResponse: UserInfoResponse): Boolean {
        // Required only when the score is not HIGH and the risk warning was not accepted.
        return userInfoResponse.scoreLevel != MarketsScoreLevelEnum.HIGH && !userInfoResponse.marketsSignUpTO.isRiskAccepted
    }

    fun isRegulationSvg(): Boolean = customerInfoState.value?.isRegulationSVG == true

    /**
     * Fetches customer user information from server.
     */
    suspend fun fetchCustomerUser(): CustomerInfoResponse? {
        logDebug(this, "fifi fetchCustomerUser start")

        val result = customerUserExecutor.execute(RequestParams(this))
        when (result) {
            is HttpRestResponse.SUCCESS -> {
                val response = result.response
                // The body code is compared as a string, so any value other than "200" throws,
                // even inside a successful HTTP response.
                if (response.code != "200") {
                    logError("fifi customerUserExecutor00 ${response.code} ${response.msg}")
                    throw CustomException(
                        errorCode = response.code,
                        errorMessage = response.msg
                    )
                } else {
                    // A null payload throws before the state is updated.
                    val customerInfo = (response.data ?: throw Exception("CustomerUser Data is null"))
                    logDebug(this, "fifi fetchCustomerUser customerInfo=$customerInfo")
                    customerInfoState.update { customerInfo }
                    return customerInfo
                }
            }

            is HttpRestResponse.EXCEPTION -> {
                val exception = result.throwable
                logError("fifi customerUserExecutor11  ${exception?.message}")
                // A response with no throwable still fails, with a generic exception.
                throw exception ?: Exception("Unknown network exception")
            }
        }
    }

    /**
     * Fetches and saves Native Onboarding Properties.
     */
    suspend fun handleNativeOnboardingProperties(countryCode: String) {
        val result = getNativeOnboardingPropertiesCallExecutor.execute(GetNativeOnboardingPropertiesParams(countryCode, this))

        // handle error
        provideErrorMessage(result)

        // Without data, the properties saved earlier stay in the repository.
        if (result.hasData()) {
            result.data?.let { repository.nativeOnboardingProperties = it }
        }
    }
}
