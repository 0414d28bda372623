package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import androidx.lifecycle.MutableLiveData

class CheckboxModel(
    private val textId: Int,
    checkedInitially: Boolean = false,
    visibleInitially: Boolean = true,
) {

    private val checked: MutableLiveData<Boolean> = MutableLiveData(checkedInitially)
    private val visible: MutableLiveData<Boolean> = MutableLiveData(visibleInitially)

    fun getTextId(): Int {
        return textId
    }

    fun getChecked(): MutableLiveData<Boolean> {
        return checked
    }

    fun getVisible(): MutableLiveData<Boolean> {
        return visible
    }

    fun toggle() {
        // A null value counts as unchecked, so toggling it yields true.
        checked.value = !(checked.value ?: false)
    }
}
