/*
 * Holds the state of one onboarding text field as LiveData: text, the current error string id,
 * focus and the last editor action. Every value set on text triggers validate, which records the
 * first failing validator's titleId, or null, in error and hasError. A private icon LiveData is
 * recomputed whenever hasError or hasFocus changes.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.personal.model

import android.view.KeyEvent
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.validation.Validator
import ua.ralnorex.cosmos.ui.onboarding.entity.InputActionModel

class OnboardingInputModel(private val validators: List<Validator>) {
    val text = MutableLiveData<String?>()
    private val hasError = MutableLiveData(false)
    val error = MutableLiveData<Int?>()
    val hasFocus = MutableLiveData(false)
    private val icon: LiveData<Int>

    val action = MutableLiveData<InputActionModel>()

    init {
        icon = MediatorLiveData<Int>().apply {
            addSource(hasError) { value = computeIconResource() }
            addSource(hasFocus) { value = computeIconResource() }
        }
        // observeForever needs no lifecycle, so validation runs on every assignment to text,
        // whether from the UI or from code.
        text.observeForever {
            validate()
        }
    }

    /**
     * Validators run in list order and only the first failure is reported; an empty list means
     * always valid.
     */
    private fun findValidationError(): Int? {
        for (validator in validators) {
            if (!validator.validateValue(text.value)) {
                return validator.titleId
            }
        }
        return null
    }

    /**
     * Reruns the validators without touching error or hasError, so validity can be checked without
     * showing an error.
     */
    val isValid: Boolean
        get() = findValidationError() == null

    /**
     * Always returns true, so the action counts as handled; observers of action receive the view
     * and actionId.
     */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        action.value = InputActionModel(view, actionId)
        return true
    }

    fun onFocusChanged(hasFocus: Boolean) {
        this.hasFocus.value = hasFocus
    }

    fun validate() {
        val errorMessage = findValidationError()
        hasError.value = errorMessage != null
        error.value = errorMessage
    }

    /**
     * Error outranks focus: with both true, the first branch is chosen.
     */
    private fun computeIconResource(): Int {
        return when {
            hasError.value == true -> R.drawable.D0
            hasFocus.value == true -> R.drawable.E0
            else -> R.drawable.F0
        }
    }
}
