/*
 * Holds registration state across steps: answers keyed by input key, views and user inputs stored
 * per step, and the visible-step list in stepsUtils. buildSteps loads the registration model from
 * the questionnaire JSON and filters steps by the current answers. validateStep checks the stored
 * inputs of a step against answers, marks errors on the registered views, and publishes only a
 * passing result. Call setQuestionnaireJson before buildSteps, storeUserInputs and registerView
 * before validateStep, and setCompanyChangeResponse before loadCompanyChangeDetails.
 */
package ua.gartevan.dynamicregistration.ui

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputLayout
import ua.gartevan.dynamicregistration.companychangemodel.CompanyChangeDetailsModel
import ua.gartevan.dynamicregistration.components.core.ComponentsEnum
import ua.gartevan.dynamicregistration.components.core.ValidatorsEnum
import ua.gartevan.dynamicregistration.generator.UserInput
import ua.gartevan.dynamicregistration.jsonmodels.RegistrationResponseModel
import ua.gartevan.dynamicregistration.registrationmodel.Question
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel

class DynamicRegistrationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Keyed by a user input's uniqueKey; a question's free-text companion uses the key
     * "<name>_other".
     */
    private val answers: MutableMap<String, String?> = mutableMapOf()
    /**
     * Step number to input key to the View that shows that input's error.
     */
    private val stepViews = mutableMapOf<Int, MutableMap<String, View>>()
    private var currentStep = 0
    private var pendingText: String? = null
    private var editable = false
    private var lastError: String = ""
    private var phoneRegexByCountry: Map<String, String> = emptyMap()
    private var stepUserInputs = mutableMapOf<Int, List<UserInput>>()
    /**
     * Replaced by loadRegistrationModel and loadCompanyChangeDetails, so it holds whichever
     * repository was created last.
     */
    private lateinit var repository: RegistrationRepository
    private var questionnaireJson: String? = null
    private var companyChangeResponse: String? = null
    /**
     * Assigned only by buildSteps; refreshSteps reads it unchecked, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stepsUtils: LinearRegistrationStepsUtils
        private set
    private var completionCallback: (() -> Unit)? = null

    // --- LiveData & ивенты ---
    private val venitiesNavigationEvents = MutableLiveData<Unit>()
    private val venitiesValidationResult = MutableLiveData<Boolean>()
    private val companyDetailsLiveData = MutableLiveData<CompanyChangeDetailsModel?>()
    private var localizationsLiveData: MutableLiveData<Map<String, String>> = MutableLiveData()
    /**
     * Set to Unit on every triggerReload, so observers fire on each call even though the value
     * never changes.
     */
    private val reloadTrigger = androidx.lifecycle.MutableLiveData<Unit>()
    fun getReloadTrigger(): LiveData<Unit> = reloadTrigger

    /**
     * Builds a new repository on each call from whatever questionnaireJson holds at that moment.
     */
    fun createQuestionnaireRepository(): RegistrationRepository {
        return RegistrationRepositoryImpl(json = questionnaireJson)
    }
    fun getLastError(): String = lastError

    fun getCurrentStep(): Int = currentStep
    fun getAnswers(): MutableMap<String, String?> = answers
    fun getPendingText(): String? = pendingText

    fun isEditable(): Boolean = editable

    fun clearFieldError(userInputKey: String) {
        // Acts only on views of the current step and returns silently when none is registered
        // under the key.
        val view = stepViews[currentStep]?.get(userInputKey) ?: return
        when (view) {
            is TextInputLayout -> { view.error = null; view.isErrorEnabled = false }
            is RadioButton -> view.error = null
            is CheckBox -> view.error = null
        }
    }
    fun buildSteps() {

        // Reads the LiveData's value at once, so a model not yet set gives null and an empty step
        // list.
        val steps = loadRegistrationModel().value?.registrationForm?.steps
        if (steps == null) {
            // Skips computeVisibleSteps, so visibleStepCount stays 0 here, with no congratulations
            // step.
            stepsUtils = LinearRegistrationStepsUtils(emptyList())
            return
        }
        stepsUtils = LinearRegistrationStepsUtils(steps)
        // computeVisibleSteps also appends the congratulations step last, so a loaded form always
        // has at least one visible step.
        stepsUtils.computeVisibleSteps(answers)
    }

    // ====== Публичные LiveData ======

    /** События навигации. */
    fun getNavigationEvents(): LiveData<Unit> = venitiesNavigationEvents


    /** Результат валидации шага. */
    fun getValidationResult(): LiveData<Boolean> = venitiesValidationResult


    /** JSON сформированных ответов. */
    private val _answersJson = MutableLiveData<String?>()
    val answersJson: LiveData<String?> get() = _answersJson

    fun postAnswers(answers: String) {
        if (answers.isNotEmpty()) {
            // Wraps the raw text without parsing it, so "[1,2]" becomes {"values":[1,2]}; an empty
            // string leaves the previous value.
            _answersJson.value = """{"values":$answers}"""
        }
    }

    fun clearAnswersJson() {
        // Sets an empty string, not null, so observers must treat "" as cleared.
        _answersJson.value = ""
    }

    fun resetCompanyChangeDetails() {
        companyDetailsLiveData.postValue(CompanyChangeDetailsModel())
    }

    /** Объединить ответы с уже сохранёнными. */
    fun mergeAnswers(sbAnswers: Map<String, String>): Map<String, String?> {
        // Incoming values overwrite existing keys; the returned map is the ViewModel's own mutable
        // map, not a snapshot.
        answers.putAll(sbAnswers)
        return answers
    }

    /** Зарегистрировать View поля шага. */
    fun registerView(stepNumber: Int, key: String, view: View) {
        // Creates the step's map on first use; a second view under the same key replaces the
        // first.
        stepViews.getOrPut(stepNumber) { mutableMapOf() }[key] = view
    }

    /** Забыть все View шага. */
    fun clearStepViews(stepNumber: Int) {
        // Keeps the step's empty map, so a later validateStep finds no view and computes validity
        // without marking errors.
        stepViews[stepNumber]?.clear()
    }

    /** Проверка значения по regex страны; если regex не задан — значение валидно. */
    private fun matchesPhonePattern(phone: String, country: String?): Boolean {
        // A null country, an unknown country or an empty regex all count as valid; otherwise the
        // whole value must match.
        val pattern = country?.let { phoneRegexByCountry[it] }
        return pattern.isNullOrEmpty() || phone.matches(Regex(pattern))
    }

    /**
     * Counts every character, so "12-345" passes a minimum of 6.
     */
    private fun hasMinLength(s: String, min: Int): Boolean = s.length >= min
    fun storeUserInputs(stepNumber: Int, userInputList: List<UserInput>) {
        stepUserInputs[stepNumber] = userInputList
    }

    fun triggerReload() {
        reloadTrigger.value = Unit
    }

    fun setCompletionCallback(callback: (() -> Unit)?) {
        this.completionCallback = callback
    }

    fun setLastError(errorKey: String) {
        lastError = errorKey
    }

    fun setCurrentStep(step: Int) {
        currentStep = step
    }

    fun setPhoneRegexByCountry(map: Map<String, String>) {
        phoneRegexByCountry = map
    }

    fun setPendingText(text: String?) {
        pendingText = text
    }

    fun setEditable(value: Boolean) {
        editable = value
    }

    // ====== Инициализация/сидирование ответов ======

    fun initializeAnswers(stepNumber: Int, listQuestion: List<Question>) {
        // With no inputs stored for the step, every question is reset to "", overwriting any
        // earlier answer.
        val userInputs = stepUserInputs.get(stepNumber)
        for (question in listQuestion) {
            val otherKey = question.name + "_other"
            val hasValue = userInputs?.any { question.name == it.uniqueKey } == true
            val hasOther = userInputs?.any { otherKey == it.uniqueKey } == true
            if (!hasValue) {
                answers[question.name] = ""
            }
            // Seeds "<name>_other" only when some answer of the question offers an other option
            // and no input already has that key.
            if (!hasOther && hasSelectedAnswer(question)) {
                answers[otherKey] = ""
            }
        }
    }

    /** Загрузить данные смены компании из сохранённого JSON. */
    fun loadCompanyChangeDetails() {
        repository = createCompanyChangeRepository()
        // Takes the LiveData's current value once, so later changes to it are not forwarded.
        companyDetailsLiveData.value = repository.loadCompanyChangeDetails().value
    }

    /** Инжект JSON ответа смены компании */
    fun setCompanyChangeResponse(companyChangeResponse: String?) {
        this.companyChangeResponse = companyChangeResponse
    }

    /** Заполнить локализации */
    fun setLocalizations(localizations: Map<String, String>) {
        localizationsLiveData.value = localizations
    }

    fun setQuestionnaireJson(sbQuestionnaireJson: String?) {
        questionnaireJson = sbQuestionnaireJson
    }

    fun refreshSteps() {
        stepsUtils.computeVisibleSteps(answers)
    }

    /**
     * Валидация полей шага stepNumber. Отмечает ошибки в UI.
     * Возвращает true/false. Если шаг валиден и notifyUI=true — публикует результат в LiveData.
     */
    fun validateStep(stepNumber: Int, notifyUI: Boolean = true): Boolean {
        val inputs = stepUserInputs.get(stepNumber)
        // No stored inputs for the step makes the step fail.
        var allOk = inputs != null
        // True for a visible step with exactly one question whose first input is a LIST;
        // stepsUtils is checked first because it may not be built yet.
        val listIndicator = inputs != null &&
                ::stepsUtils.isInitialized &&
                stepsUtils.getVisibleStep(stepNumber).questions.size == 1 &&
                inputs[0].type == ComponentsEnum.LIST.type

        if (inputs != null) {
            for (u in inputs) {
                // Only inputs both required and marked not-empty are checked.
                if (!u.isRequired || !u.isNotEmpty) continue
                if (u.type == ComponentsEnum.LABEL.type || u.type == ComponentsEnum.NONE.type) continue
                // шаг из одного LIST-вопроса: поле EDIT_TEXT не проверяется
                if (listIndicator && u.type == ComponentsEnum.EDIT_TEXT.type) continue

                val value = answers[u.uniqueKey]
                val stepView = stepViews[stepNumber]
                // Requires registerView to have run for this step; a missing key gives a null
                // view, which receives no error.
                val v = stepView!![u.uniqueKey]

                val isValid: Boolean = when {
                    value == null -> false
                    u.validator == ValidatorsEnum.TIN.type ||
                            u.validator == ValidatorsEnum.TIN2.type -> {
                        // The country is the answer to the first related key; with none, "" is
                        // used, which passes unless a regex is stored for "".
                        val country = if (u.related.isEmpty()) "" else answers[u.related[0]]
                        matchesPhonePattern(value ?: "", country)
                    }
                    u.type == ComponentsEnum.PHONE.type ->
                        hasMinLength(value, 6)

                    u.type == ComponentsEnum.CHECKBOX.type ->
                        value.isNotBlank() && value.toBoolean()

                    // For a two-input LIST step, a value containing "other" also needs the second
                    // input answered: "other" with a blank second answer fails.
                    listIndicator && inputs.size == 2 && u.type == ComponentsEnum.LIST.type ->
                        !value.isNullOrBlank() && (!value.contains("other") || !answers[inputs[1].uniqueKey].isNullOrBlank())

                    else -> !value.isNullOrBlank()
                }

                // раздаём ошибки на вью
                if (isValid) {
                    if (v is TextInputLayout) v.error = null
                    if (v is RadioButton) v.error = null
                    if (v is CheckBox) v.error = null
                } else {
                    if (v is TextInputLayout) v.error = u.error
                    if (v is RadioButton) v.error = u.error
                    if (v is CheckBox) v.error = u.error
                }

                if (v is TextInputLayout) v.isErrorEnabled = v.error != null
                // The loop never stops early, so every failing field is marked in one pass.
                allOk = allOk && isValid
            }
        }

        // A failing step is only returned, never posted to the validation LiveData.
        if (allOk && notifyUI) {
            postValidation(allOk)
        }
        return allOk
    }

    /** LiveData с данными смены компании. */
    fun getCompanyChangeDetails(): LiveData<CompanyChangeDetailsModel?> = companyDetailsLiveData

    /** Создаёт репозиторий данных смены компании (из сохранённого JSON) */
    fun createCompanyChangeRepository(): RegistrationRepository {
        return RegistrationRepositoryImpl(json = companyChangeResponse)
    }

    /**
     * Uses a throwaway repository, leaving the repository field untouched.
     */
    fun parseRegistrationResponse(registrationResponseJson: String): RegistrationResponseModel? =
        repositoryFromJson(registrationResponseJson).loadRegistrationResponse().value

    private fun repositoryFromJson(json: String): RegistrationRepository =
        RegistrationRepositoryImpl(json = json)

    private fun postValidation(valid: Boolean) {
        venitiesValidationResult.value = valid
    }

    fun getCompletionCallback(): (() -> Unit)? = this.completionCallback

    /**
     * Returns the mutable LiveData so callers can emit navigation events themselves.
     */
    fun getMutableNavigationEvents() = venitiesNavigationEvents

    fun getLocalizationsLive(): MutableLiveData<Map<String, String>> = localizationsLiveData

    /**
     * Null until storeUserInputs has run for that step.
     */
    fun getStepUserInputs(step: Int) = stepUserInputs[step]

    fun loadRegistrationModel(): LiveData<RegistrationModel> {
        repository = createQuestionnaireRepository()
        return repository.loadRegistration()
    }

    /**
     * True when any answer of the question offers the other option.
     */
    private fun hasSelectedAnswer(question: Question): Boolean {
        return question.answers.any {
            it.hasOtherOption
        }
    }

    companion object
}
