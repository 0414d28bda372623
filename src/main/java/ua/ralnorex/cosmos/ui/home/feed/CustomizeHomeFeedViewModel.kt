/*
 * Holds the editable list of home-feed options and reports whether it differs from the list last
 * given to loadOptions. loadOptions stores that list as the baseline and turns each option into a
 * UI model whose toggle callback leads to setChecked. Toggles and moves replace the whole list in
 * optionsState, and hasChanges recomputes from each new list. onApplyClick sends the current list,
 * converted back to plain options, through applyEvents.
 */
package ua.ralnorex.cosmos.ui.home.feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.util.swap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.home.HomeFeedType

class CustomizeHomeFeedViewModel : ViewModel() {

    /**
     * Baseline for containsChanges; it is first set by loadOptions.
     */
    private lateinit var originalOptions: List<CustomFeedOption>

    private val optionsState = MutableStateFlow<List<CustomFeedOptionUiModel>>(emptyList())
    val options: StateFlow<List<CustomFeedOptionUiModel>> = optionsState.asStateFlow()

    val hasChanges: Flow<Boolean> = optionsState.map { options ->
        containsChanges(options)
    }

    private val applyChannel = Channel<List<CustomFeedOption>>()
    val applyEvents = applyChannel.receiveAsFlow()

    /**
     * The empty check means originalOptions is not read while the list is still the initial empty
     * one, before loadOptions has run.
     */
    private fun containsChanges(newContent: List<CustomFeedOptionUiModel>): Boolean {
        return if (newContent.isEmpty()) {
            false
        } else {
            // Each option is matched to the baseline by type and compared on enabled flag and
            // position. For example, baseline [A, B] and new list [B, A] gives B at index 0
            // against 1, so the result is true.
            newContent.any { option ->
                val originalOption = originalOptions.first { it.type == option.type }
                val enabledChanged = originalOption.enabled != option.enabled
                val orderChanged = originalOptions.indexOf(originalOption) != newContent.indexOf(option)
                enabledChanged || orderChanged
            }
        }
    }

    /**
     * Builds a changed copy instead of editing the list in place, so optionsState gets a new value
     * to emit.
     */
    private fun setChecked(widget: HomeFeedType, checked: Boolean) {
        with(optionsState) {
            val oldOptions = value
            value = oldOptions.toMutableList().apply {
                // The option is found by type in the current list, so it still works after the
                // options have been reordered.
                val oldOption = oldOptions.first { it.type == widget }
                val optionIndex = oldOptions.indexOf(oldOption)
                this[optionIndex] = oldOption.copy(enabled = checked)
            }
        }
    }

    private fun onOptionToggled(option: CustomFeedOption, checked: Boolean) {
        setChecked(option.type, checked)
    }

    /**
     * The send runs in viewModelScope, so it waits there until applyEvents is collected and stops
     * if the view model is cleared.
     */
    fun onApplyClick() {
        viewModelScope.launch {
            applyChannel.send(optionsState.value.map {
                it.toOption()
            })
        }
    }

    /**
     * The two indices are applied with swap on a copy of the current list.
     */
    fun moveOption(draggedItemIndex: Int, targetIndex: Int) {
        optionsState.update { oldList ->
            oldList.toMutableList().apply { swap(draggedItemIndex, targetIndex) }
        }
    }

    fun loadOptions(options: List<CustomFeedOption>) {
        originalOptions = options
        optionsState.value = options.map { option ->
            option.toUiModel {
                // The callback keeps the loaded option, but setChecked uses only its type.
                onOptionToggled(option, it)
            }
        }
    }
}

private fun CustomFeedOptionUiModel.toOption(): CustomFeedOption = CustomFeedOption(
    type = type,
    enabled = enabled
)

private fun CustomFeedOption.toUiModel(onCheckedChanged: (Boolean) -> Unit): CustomFeedOptionUiModel = CustomFeedOptionUiModel(
    type = type,
    enabled = enabled,
    onCheckedChanged = onCheckedChanged
)
