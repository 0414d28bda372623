/*
 * A view controller base without data binding: it passes null as the binding, so getView returns
 * null unless binding is set later.
 */
package ua.ralnorex.cosmos.core.controller

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

abstract class NoBindingViewController<VS : ViewState, SE : StateEditor>(
    lifecycleOwner: LifecycleOwner,
    viewState: VS?,
    stateEditor: SE?
) : ViewController<ViewDataBinding, VS, SE>(lifecycleOwner, null, viewState, stateEditor)
