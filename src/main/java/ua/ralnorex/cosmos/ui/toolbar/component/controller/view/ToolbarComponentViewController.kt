/*
 * Base class for toolbar component controllers. It hands the binding, view state and state editor
 * to ViewController and, at construction, pushes the component's defaults into the state editor.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.core.controller.ViewState

abstract class ToolbarComponentViewController<B : ViewDataBinding, D, VS : ViewState, SE : DefaultsStateEditor<D>>(
    lifecycleOwner: LifecycleOwner,
    binding: B? = null,
    defaults: D? = null,
    viewState: VS? = null,
    stateEditor: SE? = null
) : ViewController<B, VS, SE>(lifecycleOwner, binding, viewState, stateEditor) {

    init {
        // Both values are required, so nothing is seeded when either is null; this runs after the
        // ViewController initializer.
        if (defaults !== null && stateEditor !== null) {
            stateEditor.setDefaults(defaults)
        }
    }
}
