/*
 * Backs the quick quiz onboarding step: it builds the list of choice questions, tracks the answers
 * the user picks and submits them to finish the step. At startup it restores saved answers from
 * preferences into repository.questionMap. It then rebuilds the question list on each form
 * emission and calls refreshItems. refreshItems merges stored answers into the default-answer
 * configuration, drops hidden questions and posts row groups for the screen. saveAnswer and
 * submitQuiz share repository.questionMap, which is the single source for the current answers.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.gson.reflect.TypeToken
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.analytics.events.NewBootEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.data.fieldKeys
import ua.ralnorex.cosmos.ui.onboarding.data.listTypes
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingAnswer
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuestion
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuizQuickModel
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

class OnboardingQuizQuickViewModel(
    private val app: CosmosApplication,
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase,
    private val analyticsManager: BaseAnalyticsManager,
    val repository: OnboardingRepository,
    val preferences: SharedPreferencesManager
) : BaseOnboardingViewModel(
    navigationUseCase = navigationUseCase,
    completeStepUseCase = completeStepUseCase
) {

    override val currentStep: OnboardingStep
        get() = OnboardingStep.QUIZ_QUICK

    /**
     * Replaced on each form emission; refreshItems, findHiddenQuestions and submitQuiz all read
     * it, so before the first emission they see an empty list.
     */
    var questions: List<OnboardingQuestion> = arrayListOf()
    /**
     * Maps a question name to the question that can hide it; it is filled only while empty, so
     * later form emissions do not change it once it has entries.
     */
    val parentQuestions = HashMap<String, String>()

    /**
     * One inner list per visible question: a Header first, then one row per answer in the
     * question's order.
     */
    val items = CosmosLiveData<List<List<OnboardingQuizQuickModel>>>()

    init {
        showLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val json = preferences.getQuizQuickAnswersJson()
            if (!json.isNullOrEmpty()) {
                // Stored shape is question name to pairs: first (name, answer name), optionally
                // (name_other, typed text); the TypeToken keeps the generic type for Gson.
                val existAnswers = GsonUtils.fromJson<LinkedHashMap<String, List<Pair<String, String>>>>(
                    json,
                    object : TypeToken<LinkedHashMap<String, List<Pair<String, String>>>>() {}.type
                )
                if (existAnswers.isNotEmpty()) {
                    // Saved answers overwrite any entries already in the map under the same
                    // question names.
                    repository.questionMap.putAll(existAnswers)
                }
            }

            repository.formFlow.collect {
                // Must run before refreshItems, which reads quizQuickDefaultAnswerConfiguration.
                repository.initQuizQuickDefaultAnswer()
                // Keeps list-type questions, drops static ones, keeps the first of each name, then
                // drops fieldKeys names; parentQuestions is filled before the fieldKeys filter, so
                // it can name questions that are not shown.
                questions =
                    repository.onboardingForm.steps.flatMap { it.questions.asIterable() }
                        .filter { listTypes.contains(it.type) }
                        .filter { !repository.staticQuestions.contains(it.name) }
                        .distinctBy { it.name }
                        .apply {
                            if (parentQuestions.isEmpty()) {
                                this.forEach {
                                    // Only the first HIDE parent of a question is recorded.
                                    val parent = it.parent.find { parent -> parent.strategy == "HIDE" }
                                    parent?.let { p ->
                                        parentQuestions.put(it.name, p.question)
                                    }
                                }
                            }
                        }
                        .filter { !repository.staticQuestions.contains(it.name) }
                        .filter { !fieldKeys.contains(it.name) }
                refreshItems()
            }
        }

        // Tracked once per ViewModel, on the calling thread, without waiting for the background
        // load.
        analyticsManager.trackEvent(FullStoryEvent(
            "questionnaires_open",
            preferences.getMediaSource())
        )
    }

    /**
     * nextStep is not used; only the submit event is tracked.
     */
    override fun onNextStep(nextStep: OnboardingStep) {
        analyticsManager.trackEvent(NewBootEvent(FullStoryActionFields.ONBOARDING_QUESTIONNAIRES_ANSWER.fieldName,
            FullStoryActionFields.SUBMIT.fieldName))
    }

    fun refreshItems() {
        val defaultAnswerConfiguration = repository.quizQuickDefaultAnswerConfiguration
        repository.questionMap.entries.forEach {
            // Copies each stored answer into its configuration entry: [("q","a1"),("q_other","x")]
            // gives defaultAnswerKey "a1" and inputAnswer "x"; a single pair gives inputAnswer "".
            // saveAnswer always stores at least one pair.
            defaultAnswerConfiguration.getDefaultAnswerList(it.key).apply {
                questionKey = it.key
                inputAnswer = if (it.value.size == 2) it.value[1].second else ""
                defaultAnswerKey = it.value[0].second
            }
        }
        val hiddenQuestions = findHiddenQuestions()
        val filterQuestions = questions.filter {
            !hiddenQuestions.contains(it.name)
        }
        // An exception here leaves the previously posted list in place.
        try {
            val result = ArrayList<List<OnboardingQuizQuickModel>>()

            filterQuestions.forEach { question ->
                val items = ArrayList<OnboardingQuizQuickModel>()
                items.add(OnboardingQuizQuickModel.Header(question))

                defaultAnswerConfiguration.getDefaultAnswerList(question.name).apply {
                    // With no stored or default answer, the first answer is written back as the
                    // default, so it is shown as selected and later calls keep it.
                    if (TextUtils.isEmpty(defaultAnswerKey)) {
                        defaultAnswerKey = question.answers.firstOrNull()?.name ?: ""
                    }
                    question.answers.forEach {
                        // At most one row per question is selected: the one whose name equals
                        // defaultAnswerKey.
                        val isSelect = defaultAnswerKey == it.name

                        // The comparison with true treats a null hasOtherOption as false.
                        if (it.hasOtherOption == true) {
                            items.add(OnboardingQuizQuickModel.ItemOther(
                                answer = it,
                                question = question,
                                inputAnswer = inputAnswer,
                                defaultAnswerWhenEmpty = question.answers.firstOrNull()?.name ?: "",
                                select = isSelect
                            ))
                        } else {
                            val label = when (it.name) {
                                "tk_2_years" -> "Didn't trade\n(stocks/bonds/forex)"
                                "tk_none_feb2022" -> "Didn't trade in last 3 years"
                                else -> ""
                            }

                           // Plain answers use item type 1.
                           items.add(
                               OnboardingQuizQuickModel.ItemClick(
                                   answer = it,
                                   question = question,
                                   select = isSelect,
                                   itemType = 1
                               )
                           )
                        }
                    }
                }
                result.add(items)
            }
            // postValue because this runs on the IO dispatcher when called from init.
            this.items.postValue(result)
        } catch (e: Exception) {
            // the list is left unchanged when it can't be built
        }
    }

    /**
     * Replaces all pairs for the question, so saving with empty text drops an earlier _other
     * entry; a null answer is stored as an empty name. The whole map is persisted on every call.
     */
    fun saveAnswer(question: OnboardingQuestion, answer: OnboardingAnswer?, inputAnswer: String = "") {
        val pairs = arrayListOf<Pair<String, String>>()
        pairs.add(Pair(question.name, answer?.name ?: ""))
        if (!TextUtils.isEmpty(inputAnswer)) {
            pairs.add(Pair(question.name + "_other", inputAnswer))
        }

        repository.questionMap[question.name] = pairs
        preferences.setQuizQuickAnswersJson(GsonUtils.toJson(repository.questionMap))
        refreshItems()
    }

    /**
     * A question is hidden when any HIDE parent's answer equals the first stored answer of that
     * parent. Example: questionMap["trading"] = [("trading","no")] and a parent (question
     * "trading", answer "no") hides the child. The removal below changes only the in-memory map;
     * preferences keep the answer until the next saveAnswer.
     */
    private fun findHiddenQuestions(): Set<String> {
        val result = TreeSet<String>()
        questions.forEach {
            val hiddenParents = it.parent.filter { parent -> parent.strategy == "HIDE" }
            hiddenParents.forEach { parent ->
                if (parent.answer == repository.questionMap[parent.question]?.firstOrNull()?.second) {
                    result.add(it.name)
                }
            }
        }
        // answers of hidden questions are dropped
        repository.questionMap.keys -= result
        return result
    }

    fun submitQuiz() {
        requestInProgress.setValueIfChanged(true)

        viewModelScope.launch(Dispatchers.IO) {
            // Pairs are added in question order, so the submitted values follow the question list.
            val values = arrayListOf<Pair<String, String>>()
            val hiddenQuestions = findHiddenQuestions()
            val filterQuestions = questions.filter { !hiddenQuestions.contains(it.name) }
            val defaultAnswerConfiguration = repository.quizQuickDefaultAnswerConfiguration

            filterQuestions.forEach { question ->
                repository.questionMap[question.name]?.let {
                    values.addAll(it)
                } ?: run {
                    // With nothing stored, the configured default answer is used, else the first
                    // answer; a question with no answers is sent with an empty name.
                    val defaultAnswer = defaultAnswerConfiguration.getDefaultAnswerKey(question.name)
                    var answer = question.answers.find { it.name ==  defaultAnswer}
                    if (answer == null) {
                        answer = question.answers.firstOrNull()
                    }
                    values.addAll(buildAnswers(
                        question = question,
                        answer = answer,
                        inputAnswer = ""
                    ))
                }
            }

            checkRequestTimeout()

            completeStepUseCase.completeStep(*values.toTypedArray())

            // The step is handled only while isLoading is true; if findNextStep returns null,
            // requestInProgress stays true and no step is sent.
            if (isLoading) {
                handleStep(currentStep)
                navigationUseCase.findNextStep(OnboardingStep.QUIZ_QUICK)?.let { nextStep ->
                    onNextStep(nextStep)
                    requestInProgress.setValueIfChanged(false)
                    stepChannel.send(nextStep)

                    // The timeout job is cancelled only after the next step has been sent.
                    requestTimeoutJob?.cancel()
                }
            }
        }
    }

    /**
     * Builds the same pair shape as saveAnswer, so defaults and stored answers are submitted
     * alike.
     */
    private fun buildAnswers(question: OnboardingQuestion, answer: OnboardingAnswer?, inputAnswer: String): List<Pair<String, String>> {
        val result = arrayListOf<Pair<String, String>>()

        result.add(Pair(question.name, answer?.name ?: ""))

        if (!TextUtils.isEmpty(inputAnswer)) {
            result.add(Pair("${question.name}_other", inputAnswer))
        }

        return result
    }

    /**
     * The close event is tracked before the back click is dispatched.
     */
    override fun onBackClick() {
        analyticsManager.trackEvent(NewBootEvent(FullStoryActionFields.ONBOARDING_QUESTIONNAIRES_ANSWER.fieldName,
            FullStoryActionFields.CLOSE.fieldName))
        dispatchBackClick(true)
    }
}
