/*
 * Holds a toggle that starts true and a mediator that mirrors it as a non-null flag for enabling
 * the continue button.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel

internal class ReactiveUserWelcomeViewModel : CosmosViewModel() {

    private val mediatorState = MediatorLiveData(false)
    private val toggleState = MutableLiveData(true)

    fun setMediatorValue(mediatorState :MediatorLiveData<Boolean>, enable: Boolean?) {
        mediatorState.value = enable == true
    }

    init {
        // The mediator copies values only while observed; null maps to false through enable ==
        // true.
        mediatorState.addSource(toggleState) { enable ->
            setMediatorValue(mediatorState,enable)
        }
    }


    fun getMediatorState(): LiveData<Boolean> {
        return mediatorState
    }

    internal fun getToggleState(): LiveData<Boolean> {
        return toggleState
    }

    fun toggle() {
        // A null value counts as true, so toggling then gives false.
        val isSelected = toggleState.value ?: true
        toggleState.value = !isSelected
    }
}
