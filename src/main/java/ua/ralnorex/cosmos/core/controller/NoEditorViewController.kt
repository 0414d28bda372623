/*
 * A view controller base with a binding and view state but no state editor, so its pause and
 * resume forwarding does nothing.
 */
package ua.ralnorex.cosmos.core.controller

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

abstract class NoEditorViewController<B : ViewDataBinding, VS : ViewState>(
    lifecycleOwner: LifecycleOwner,
    binding: B?,
    viewState: VS?
) :
    ViewController<B, VS, StateEditor>(lifecycleOwner, binding, viewState)
