/*
 * Holds the observable checked and visible state of one checkbox row, along with its text resource
 * id.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import androidx.lifecycle.MutableLiveData

class CheckboxModel(
    private val textId: Int,
    checkedInitially: Boolean = false,
    visibleInitially: Boolean = true,
) {

    val checked: MutableLiveData<Boolean> = MutableLiveData(checkedInitially)
    val visible: MutableLiveData<Boolean> = MutableLiveData(visibleInitially)

    fun getTextId(): Int {
        return textId
    }

    fun toggle() {
        // A null value counts as unchecked, so toggling it gives true.
        checked.value = !(checked.value ?: false)
    }
}
