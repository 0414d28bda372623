/*
 * Keeps the state of an onboarding quiz during registration. It loads the question form, the quick
 * default-answer configuration and the account data from REST executors, and caches the form and
 * the defaults as JSON in shared preferences. Answers go to the registration update call through a
 * free-form action, and each server reply is published on stepResponseFlow. getRemainingQuestions
 * works out what is still unanswered from the form's LIST questions, HIDE parent rules, static
 * step questions and values already known. Callback-based actions are turned into suspend calls
 * with suspendCancellableCoroutine, and clearOnboardingData resets the in-memory state, or the
 * stored JSON too.
 */
package ua.ralnorex.cosmos.ui.onboarding.data

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.actions.CosmosRiskCautionAcceptAction
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.dxmobile.cosmos.api.response.RiskCautionAcceptResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.json.JSONObject

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OnboardingEventQuestion
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.api.http.data.response.KycStatus
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.data.bonus.RequestSuccessResponce
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.onboarding.entity.ApiError
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingAccountData
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingForm
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuestion
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuizDefaultAnswerConfiguration
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStepResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CustomerUserExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetNativeOnboardingPropertiesResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingConfigrationAccountDataExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingConfigrationFormExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingQuizDefaultAnswerExecutor
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.equalsIgnoreCase

class OnboardingRepository(
    val app: CosmosApplication,
    private val preferences: SharedPreferencesManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val customerUserExecutor: CustomerUserExecutor,
    transportServiceManager: TransportServiceManager,
) {
    var nativeOnboardingProperties = GetNativeOnboardingPropertiesResponse.EMPTY

    /**
     * Question names handled by the fixed onboarding steps, collected from every OnboardingStep
     * entry. getAllQuestions drops them and getRemainingQuestions subtracts them.
     */
    val staticQuestions = OnboardingStep.entries.flatMap { it.staticQuestions }

    private val quizDefaultAnswerExecutor =
        OnboardingQuizDefaultAnswerExecutor(app, transportServiceManager)
    /**
     * EMPTY works as a "not loaded" marker: initQuizQuickDefaultAnswer loads only while the field
     * equals it, and clearOnboardingData puts it back.
     */
    var quizQuickDefaultAnswerConfiguration =
        OnboardingQuizDefaultAnswerConfiguration.EMPTY
        private set

    private val accountDataExecutor =
        OnboardingConfigrationAccountDataExecutor(app, transportServiceManager)
    /**
     * EMPTY means not loaded yet. Its values map supplies citizenship, country and
     * knownQuestionNames, and it is changed in place by skippedQuestion and by the phone copy in
     * initOnboardingAccountData.
     */
    var onboardingAccountData = OnboardingAccountData.EMPTY
        private set

    /**
     * Stays null until a successful account data load, then holds the same object that was stored
     * in onboardingAccountData.
     */
    private val _accountDataState = MutableStateFlow<OnboardingAccountData?>(null)
    val accountDataFlow: StateFlow<OnboardingAccountData?> = _accountDataState.asStateFlow()

    private val formExecutor =
        OnboardingConfigrationFormExecutor(app, transportServiceManager)
    var onboardingForm = OnboardingForm.EMPTY
        private set

    /**
     * Set by every initOnboardingForm call, so a failed fetch publishes OnboardingForm.EMPTY
     * rather than leaving null.
     */
    private val _formState = MutableStateFlow<OnboardingForm?>(null)
    val formFlow: StateFlow<OnboardingForm?> = _formState.asStateFlow()

    /**
     * Replaced by each reply to sendAnswers. scoreLevel reads from it and gives "" until the first
     * reply arrives.
     */
    private val _stepResponseState = MutableStateFlow<OnboardingStepResponse?>(null)
    val stepResponseFlow: StateFlow<OnboardingStepResponse?> = _stepResponseState.asStateFlow()

    val scoreLevel get() = _stepResponseState.value?.scoreLevel ?: ""

    /**
     * Answers given in this session, in insertion order. They take priority over account data in
     * skippedQuestion, and entries for questions that become hidden are removed.
     */
    private val answers = linkedMapOf<String, String>()
    val questionMap = linkedMapOf<String, List<Pair<String, String>>>()

    /**
     * Maps a question name to the question named by its first HIDE parent. getAllQuestions builds
     * it only while it is empty, and clearOnboardingData empties it.
     */
    private val parentQuestionMap = HashMap<String, String>()

    val citizenship get() = onboardingAccountData.values["citizenship"] ?: ""

    val country get() = onboardingAccountData.values["country"] ?: ""

    /**
     * Union of answered names and account data keys, e.g. answers {a} plus values {country, b}
     * gives {a, country, b}.
     */
    val knownQuestionNames: Set<String> get() = answers.keys + onboardingAccountData.values.keys

    /**
     * Suspends until the action's listener fires once. The response body is parsed into
     * OnboardingStepResponse, published on the flow and then returned. If the listener never
     * fires, the caller stays suspended until it is cancelled.
     */
    private suspend fun sendAnswers(answersJson: String): OnboardingStepResponse {
        return suspendCancellableCoroutine {
            FreeFormAction(
                AndroidActionData(
                    app.applicationContext,
                    FifoUIEventPerformer()
                ),
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        val freeFormResponse = liveObject.current as FreeFormResponse
                        val data = Gson()
                            .fromJson(
                                freeFormResponse.body,
                                OnboardingStepResponse::class.java
                            )
                        _stepResponseState.update { _ -> data }
                        it.resumeWith(Result.success(data))
                    }
                }
            ).setBody(answersJson)
                .setRequestPath("/dxmobile/registrationUpdateCustomerAccountCall")
                .execute()
        }
    }

    /**
     * Runs without waiting for the result. The reply is only checked for a non-empty error, which
     * is logged.
     */
    private fun sendRiskCautionAcceptRequest() {
        CosmosRiskCautionAcceptAction(app.applicationContext, null,
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val response = (liveObject.current as RiskCautionAcceptResponse)

                    if (!response.getError().isEmpty()) {
                        ErrorLogger.logServerError(response.getError())
                    }
                }
            }
        ).execute()
    }

    /**
     * A question is hidden when any HIDE parent's expected answer matches. An in-memory answer to
     * the parent is used if present, and account data only otherwise. Example: parent {question a,
     * answer no}, answers[a]=no hides it; answers[a]=yes keeps it even if account data has a=no.
     * This may trigger an account data request if none is loaded.
     */
    private suspend fun skippedQuestion(
        questions: List<OnboardingQuestion>,
    ): Set<String> {
        val hiddenQuestions = sortedSetOf<String>()
        val data = initOnboardingAccountData()
        for (question in questions) {
            val hideParents = question.parent.filter { it.strategy == "HIDE" }

            hideParents.forEach { parent ->
                // пробуем находить в сохраненных данных с онбординга вопрос
                // если находим сразу скипаем извлечение с док
                if (answers[parent.question] != null) {
                    if (answers[parent.question] == parent.answer) {
                        hiddenQuestions.add((question.name))
                    }
                } else {
                    // если не находим проверяем доки
                    if (parent.answer == data.values[parent.question]) {
                        hiddenQuestions.add((question.name))
                    }
                }
            }
        }
        // Answers to questions that are now hidden must not count as known in knownQuestionNames.
        answers.keys.removeAll(hiddenQuestions)

        // удаляем вопросы с OnboardingAccountData которые скрываются
        for (name in hiddenQuestions) {
            // data is the same object as onboardingAccountData, so this removes the hidden names
            // from the cached account data itself.
            data.values.remove(name)
        }
        return hiddenQuestions
    }

    /**
     * Lookup order is memory first, then the stored preferences JSON, then the network. The fetch
     * writes the preferences, so later calls skip it.
     */
    suspend fun initOnboardingForm() {
        if (onboardingForm == OnboardingForm.EMPTY) {
            if (ObjectUtils.isEmpty(preferences.getOnboardingFormJson())) {
                fetchOnboardingForm()
            } else {
                onboardingForm = GsonUtils.fromJson(
                    preferences.getOnboardingFormJson(),
                    object : TypeToken<OnboardingForm>() {}.type
                )
            }
        }
        _formState.update { onboardingForm }
    }

    /**
     * Same memory, preferences and network order as initOnboardingForm, but nothing is published
     * to a flow.
     */
    suspend fun initQuizQuickDefaultAnswer() {
        if (quizQuickDefaultAnswerConfiguration == OnboardingQuizDefaultAnswerConfiguration.EMPTY) {
            if (ObjectUtils.isEmpty(preferences.getQuizDefaultAnswerJson())) {
                fetchQuizQuickDefaultAnswer()
            } else {
                quizQuickDefaultAnswerConfiguration =
                    GsonUtils.fromJson(
                        preferences.getQuizDefaultAnswerJson(),
                        object : TypeToken<OnboardingQuizDefaultAnswerConfiguration>() {}.type
                    )
            }
        }
    }

    /**
     * The cached info is checked first. A network refresh happens only when that is missing or not
     * PASSED, because || stops at the first true result.
     */
    suspend fun isProofOfIdVerified(): Boolean {
        return getCachedCustomerInfo()?.poiStatus == KycStatus.PASSED.status ||
                getCachedCustomerInfo(refresh = true)?.poiStatus == KycStatus.PASSED.status
    }

    suspend fun isQuizNotFinishYet() = getRemainingQuestions().isNotEmpty()

    /**
     * Case-insensitive check that is false when account data has no citizenship, since that value
     * is then "".
     */
    fun isCitizenshipZa() = citizenship.equalsIgnoreCase("za")

    // global state на финиш онбординга
    suspend fun completeRegistration() {
        // Marks registration finished with risk accepted. Once any response arrives, the risk
        // caution request is sent and the caller resumes. The response contents are not examined.
        suspendCancellableCoroutine<Unit> {
            MarketsSignUpAction(app, FifoUIEventPerformer(),
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        val marketsSignUpResponse = liveObject.current as MarketsSignUpActionResponseTO
                        sendRiskCautionAcceptRequest()
                        it.resumeWith(Result.success(Unit))
                    }
                },
                MarketsSignUpTO().apply {
                    setRegistrationFinished(true)
                    setRiskAccepted(true)
                }
            ).execute()
        }
    }

    /**
     * The vararg parameter shadows the field, so this.answers refers to the stored map. The same
     * key given twice ends with the last value, both here and in toMap.
     */
    suspend fun saveAnswers(vararg answers: Pair<String, String>): OnboardingStepResponse {
        for ((key, value) in answers) {
            // сохраняем ответы раз они при доке дадут сразу скипдать
            this.answers[key] = value
        }

        val answersMap = JSONObject(answers.toMap())
        // Example: saveAnswers("income" to "high") sends {"values":{"income":"high"}}.
        return sendAnswers("""{"values":${answersMap.toString()}}""")
    }

    /**
     * Null names are ignored. The event carries the country from the current account data.
     */
    fun sendAnalyticsEvent(eventName: String?) {
        eventName?.let {
            analyticsManager.trackEvent(
                OnboardingEventQuestion(
                    currentQuestionName = it,
                    country = country
                )
            )
        }
    }

    /**
     * Sends the current customer id and the flag to the fast-pick configuration call. The result
     * always carries an ApiError object, and its fields are null when the response has no errorTO.
     */
    suspend fun updateQuizSelector(fastEnableOfCustomer: Boolean = true): FreeFormApiResponse<RequestSuccessResponce> {
        val customerId = UserInfoLO.getInstance(app.registry).userInfo.customerId
        val json = JSONObject().apply {
            put("customerId", customerId)
            put("fastEnableOfCustomer", fastEnableOfCustomer)
        }
        return suspendCancellableCoroutine { continuation ->
            FreeFormAction(
                AndroidActionData(app.applicationContext, FifoUIEventPerformer()),
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        val freeFormResponse = liveObject.current as FreeFormResponse
                        val successResponse = GsonUtils.fromJson(
                            freeFormResponse.body, RequestSuccessResponce::class.java
                        )
                        val errorTO = freeFormResponse.errorTO
                        continuation.resumeWith(
                            Result.success(
                                FreeFormApiResponse(
                                    body = successResponse,
                                    error = ApiError(
                                        errorCode = errorTO?.errorCode,
                                        errorCodeNum = errorTO?.errorCodeNum,
                                        errorMessage = errorTO?.message,
                                        errorTO = freeFormResponse.errorTO
                                    )
                                )
                            )
                        )
                    }
                }
            )
                .setBody(json.toString())
                .setRequestPath("/dxmobile/maintainFastPickQuestionnaireConfigurationCall")
                .execute()
        }
    }

    suspend fun updateUserInfo(): UserInfoResponse? {
        return suspendCancellableCoroutine { continuation ->
            val lo = UserInfoLO.getInstance(app.registry)
            // The listener is added before requesting the update so the change is not missed. It
            // removes itself on the first non-null change, so it resumes only once.
            lo.addLiveObjectListener(object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject?) {
                    if (liveObject == null) return
                    lo.removeLiveObjectListener(this)
                    continuation.resumeWith(Result.success(lo.userInfo))
                }
            })
            lo.requestStateMachineUpdate()
        }
    }

    /**
     * Setting the fields back to EMPTY makes the next init calls reload them. With clearPref the
     * stored JSON is emptied too, so the loads go to the network. The flows keep their last
     * values.
     */
    fun clearOnboardingData(clearPref: Boolean = false) {
        questionMap.clear()
        parentQuestionMap.clear()
        answers.clear()
        onboardingForm = OnboardingForm.EMPTY
        onboardingAccountData = OnboardingAccountData.EMPTY
        nativeOnboardingProperties = GetNativeOnboardingPropertiesResponse.EMPTY
        quizQuickDefaultAnswerConfiguration = OnboardingQuizDefaultAnswerConfiguration.EMPTY
        if (clearPref) {
            preferences.setQuizQuickIndex(0)
            preferences.setOnboardingFormJson("")
            preferences.setQuizQuickAnswersJson("")
            preferences.setQuizDefaultAnswerJson("")
        }
    }

    suspend fun fetchOnboardingForm() {
        // On a non-success response the current form and the stored JSON are left as they were.
        when (val response = formExecutor.execute(RequestParams(this))) {
            is HttpRestResponse.SUCCESS -> {
                onboardingForm = response.response.data
                preferences.setOnboardingFormJson(GsonUtils.toJson(onboardingForm))
            }

            else -> {}
        }
    }

    suspend fun fetchQuizQuickDefaultAnswer() {
        // On a non-success response the current configuration and the stored JSON are left as they
        // were.
        when (val response = quizDefaultAnswerExecutor.execute(RequestParams(this))) {
            is HttpRestResponse.SUCCESS -> {
                quizQuickDefaultAnswerConfiguration = response.response.data
                preferences.setQuizDefaultAnswerJson(GsonUtils.toJson(quizQuickDefaultAnswerConfiguration))
            }

            else -> {}
        }
    }

    /**
     * Flattens every step's questions, keeps LIST types, drops static-step names and keeps the
     * first question for each name. Then it removes the ones that skippedQuestion reports hidden.
     */
    suspend fun getAllQuestions(): List<OnboardingQuestion> {
        val questions = onboardingForm.steps.flatMap { it.questions }
            // отфильтровываем по типам
            .filter { it.type in listTypes }
            // удаляем вопросы из основного онбординга
            .filterNot { it.name in staticQuestions }
            // дедупликация по имени
            .distinctBy { it.name }

        if (parentQuestionMap.isEmpty()) {
            questions.forEach { qt ->
                qt.parent.firstOrNull { it.strategy == "HIDE" }
                    ?.let { parentQuestionMap[qt.name] = it.question }
            }
        }

        val hiddenNames = skippedQuestion(questions)
        return questions.filter { it.name !in hiddenNames }
    }

    suspend fun getCachedCustomerInfo(refresh: Boolean = false): CustomerInfoResponse? {
        // The network is used when nothing is cached or when refresh is requested. The result is
        // stored only for code "200", and a failure returns null while leaving any earlier cache
        // untouched.
        return if (TextUtils.isEmpty(preferences.getCustomerInfo()) || refresh) {
            val response = customerUserExecutor.execute(RequestParams(this))
            if (response is HttpRestResponse.SUCCESS) {
                val data =
                    response.response
                if (data.code == "200") {
                    preferences.setCustomerInfo(GsonUtils.toJson(data.data))
                    data.data
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            GsonUtils.fromJson(
                preferences.getCustomerInfo(),
                CustomerInfoResponse::class.java
            )
        }
    }

    /**
     * Example: all questions [a, id, b] with b known gives [a], because "id" is in fieldKeys.
     */
    suspend fun getRemainingQuestions(): List<String> {
        return (getAllQuestions().map { it.name }
                - staticQuestions.toSet()
                - fieldKeys
                - knownQuestionNames)
    }

    /**
     * Loads at most once unless forceRefresh is set. If the load fails, whatever was held before
     * is returned, which is EMPTY on the first try.
     */
    suspend fun initOnboardingAccountData(forceRefresh: Boolean = false): OnboardingAccountData {
        if (onboardingAccountData == OnboardingAccountData.EMPTY || forceRefresh) {
            when (val response = accountDataExecutor.execute(RequestParams(this))) {
                is HttpRestResponse.SUCCESS -> {
                    onboardingAccountData = response.response.data
                    // The phone from user info overwrites the value under the PHONE step's first
                    // static question. return@let skips the assignment when that phone is empty.
                    UserInfoLO.getInstance(app.registry)?.userInfo?.userData?.phone?.let {
                        onboardingAccountData.values[OnboardingStep.PHONE.staticQuestions.first()] =
                            it.takeIf { str -> str.isNotEmpty() } ?: return@let
                    }
                    _accountDataState.update { response.response.data }
                }

                else -> {}
            }
        }
        return onboardingAccountData
    }


}

/**
 * Names in fieldKeys never count as remaining questions, and getAllQuestions keeps only question
 * types listed in listTypes.
 */
val fieldKeys = listOf("id", "tax_information_disclaimer")
val listTypes = listOf("LIST")
