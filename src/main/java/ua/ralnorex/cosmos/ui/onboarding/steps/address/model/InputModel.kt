/*
 * Wraps one text field as observable text, an error flag and the last editor action, ready for a
 * layout to bind. Any text change resets the error, including text set in code, so an error shows
 * only until the field next changes.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.model

import android.view.KeyEvent
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import ua.ralnorex.cosmos.ui.onboarding.entity.InputActionModel

data class InputModel(
  @StringRes
  val hintResId: Int
) {

  val textLiveData: MutableLiveData<String> = MutableLiveData("")
  val errorLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
  val actionLiveData: MutableLiveData<InputActionModel> = MutableLiveData()

  init {
    textLiveData.observeForever { clearError() }
  }

  fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
    actionLiveData.value = InputActionModel(view, actionId)
    // Returning true marks the action as handled; the owner reacts through actionLiveData.
    return true
  }

  fun validate(isValid: (String) -> Boolean) {
    // Null text counts as empty, so isNotBlank marks it as an error.
    val error = isValid(textLiveData.value.orEmpty()).not()
    errorLiveData.value = error
  }

  private fun clearError() {
    errorLiveData.value = false
  }

}
