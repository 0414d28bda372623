/*
 * Holds the four manual address fields and turns them into the step's result. Fields are filled by
 * typing or from a place fetched through the repository, which also sets the shared mode to
 * MANUAL. onContinueClick runs from outside or from the GO action on the zip field. It validates
 * all four fields and, only if all pass, hands their text to completeStep.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.model

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.ui.onboarding.entity.InputActionModel
import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.OnboardingAddressRepository
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.logError

class EnterManuallyComponentModel(
  private val viewModelScope: CoroutineScope,
  private val repository: OnboardingAddressRepository,
  private val _searchChangeMode: MutableLiveData<InputMode>,
  private val completeStep: (Array<Pair<String, String>>) -> Unit
) {

  val addressInput = InputModel(R.string.YN)
  val buildNoInput = InputModel(R.string.WN)
  val cityInput = InputModel(R.string.XN)
  val zipCodeInput = InputModel(R.string.ZN)

  private val inputs get() = listOf(addressInput, buildNoInput, cityInput, zipCodeInput)

  init {
    // Only the zip field's editor action is watched, so GO on the other fields does nothing here.
    _searchChangeMode.observeForever { onSearchModeChanged(it) }
    zipCodeInput.actionLiveData.observeForever { onEditorAction(it) }
  }

  private fun onSearchModeChanged(mode: InputMode) {
    if (mode == InputMode.AUTOMATIC) {
      inputs.forEach { it.errorLiveData.value = false }
    }
  }

  private fun onEditorAction(input: InputActionModel) {
    if (input.actionId == EditorInfo.IME_ACTION_GO) {
      hideKeyboard(input.view)
    }
  }

  private fun hideKeyboard(view: TextView) {
    // The keyboard stays open when validation fails, so the user can still correct the flagged
    // field.
    if (onContinueClick()) KeyboardUtils.hideKeyboardForView(view)
  }

  private fun clearFields() {
    fillFields(PlaceModel.empty)
  }

  // Only the non-null parts of the place overwrite the fields
  private fun fillFields(placeModel: PlaceModel): Unit? {
    placeModel.street?.let { addressInput.textLiveData.value = it }
    placeModel.buildNo?.let { buildNoInput.textLiveData.value = it }
    placeModel.city?.let { cityInput.textLiveData.value = it }
    return placeModel.zipCode?.let { zipCodeInput.textLiveData.value = it }
  }

  fun setAutomaticMode() {
    _searchChangeMode.value = InputMode.AUTOMATIC
  }

  fun fetchPlace(placeId: String) {
    // LiveData values may only be set on the main thread, so the fetch runs on IO and the field
    // updates switch back to Main.
    viewModelScope.launch(Dispatchers.IO) {
      runCatching {
        val place = repository.getPlace(placeId)
        withContext(Dispatchers.Main) {
          // Clearing first stops parts the new place leaves null from keeping values from an
          // earlier place.
          clearFields()
          fillFields(place)
          _searchChangeMode.value = InputMode.MANUAL
        }
      }
        .onFailure {
          logError("Error fetching place", it)
          // Any failure, including one thrown inside the Main block, empties the fields and leaves
          // the mode unchanged.
          withContext(Dispatchers.Main) { clearFields() }
        }
    }
  }

  fun onContinueClick(): Boolean {
    // Every field is validated, not just up to the first failure, so each blank field gets its own
    // error flag.
    inputs.forEach { input -> input.validate(String::isNotBlank) }
    // Valid only if no error flag is true; for example, a city of two spaces fails isNotBlank, so
    // completeStep is skipped and false is returned.
    val isValid = inputs.map { it.errorLiveData.value }.firstOrNull() { it == true } == null
    if (isValid) {
      val address = addressInput.textLiveData.value.orEmpty()
      val buildNo = buildNoInput.textLiveData.value.orEmpty()
      val city = cityInput.textLiveData.value.orEmpty()
      val zipCode = zipCodeInput.textLiveData.value.orEmpty()
      // Values are passed untrimmed, although validation ignored surrounding whitespace.
      completeStep(arrayOf("address_1" to address, "buildNo" to buildNo, "city" to city, "zip_code" to zipCode))
    }
    return isValid
  }

}
