/*
 * Controls the toolbar search input. The constructor pushes the Defaults into the state editor,
 * adds a text watcher that reports every edit to the editor, and sets the hint, clear icon and
 * optional tag. Two LiveData streams from the view state drive the view back. Boolean values from
 * searchText show or hide the whole box, opening the keyboard when it is shown and clearing the
 * input when it is hidden. String values from searchVisibility are written into the input and
 * toggle the clear icon.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ralmetro.android.databinding.ToolbarSearchBoxComponentBinding
import ua.ralnorex.cosmos.ui.toolbar.component.SearchBox
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search.ToolbarSearchBoxStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search.ToolbarSearchBoxViewState
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.setVisibleOrGone

class ToolbarSearchBoxViewController(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarSearchBoxComponentBinding,
    defaults: SearchBox.Defaults,
    viewState: ToolbarSearchBoxViewState,
    stateEditor: ToolbarSearchBoxStateEditor
) : ToolbarComponentViewController<
    ToolbarSearchBoxComponentBinding,
    SearchBox.Defaults,
    ToolbarSearchBoxViewState,
    ToolbarSearchBoxStateEditor>(
    lifecycleOwner, binding, defaults, viewState, stateEditor
) {

    init {
        setupDefaults(defaults)
        observeState(binding, viewState)
    }

    private fun updateSearchText(binding: ToolbarSearchBoxComponentBinding, searchText: String) {
        // Skipping setText when the text already matches avoids firing the text watcher again with
        // identical text.
        if (searchText != binding.searchInput.text.toString()) {
            binding.searchInput.setText(searchText)
        }
        // The clear icon is visible only for non-empty text. For example, "a" shows it and ""
        // hides it.
        binding.icon.setVisibleOrGone(searchText.length > 0)
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboardWhenReady(binding?.searchInput)
    }

    private fun setupDefaults(defaults: SearchBox.Defaults) {
        // The editor receives the defaults before the watcher is attached, so they are set before
        // any search key is reported.
        stateEditor?.setDefaults(defaults)
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every change is reported to the state editor, including the programmatic setText
            // calls from clearText and updateSearchText. Clearing the input therefore sends an
            // empty search key.
            override fun afterTextChanged(editable: Editable?) {
                stateEditor?.setSearchKey(editable.toString())
            }

        })
        binding?.searchInput?.hint = defaults.hint
        binding?.icon?.setOnClickListener { onClearClick(it) }
        binding?.icon?.tag = "keep_onclick_listeners"
        // The input's tag is set only when the Defaults supply one.
        defaults.tag?.let { binding?.searchInput?.setTag(it) }
    }

    private fun onClearClick(view: View) {
        clearText()
    }

    private fun observeState(binding: ToolbarSearchBoxComponentBinding, viewState: ToolbarSearchBoxViewState) {
        // Values from searchText are used as the visibility flag passed to onFocusChanged.
        viewState.searchText.observe(lifecycleOwner) {
            onFocusChanged(binding, it)
        }
        // Values from searchVisibility are the text written into the input.
        viewState.searchVisibility.observe(lifecycleOwner) {
            updateSearchText(binding, it)

        }
    }

    private fun onFocusChanged(binding: ToolbarSearchBoxComponentBinding, visible: Boolean) {
        binding.root.setVisibleOrGone(visible)
        // Showing the box also requests the keyboard once the input is ready. Hiding it empties
        // the input, which through the watcher also resets the search key.
        if (visible) {
            showKeyboard()
        } else {
            clearText()
        }
    }

    fun clearText() {
        binding?.searchInput?.setText("")
    }
}
