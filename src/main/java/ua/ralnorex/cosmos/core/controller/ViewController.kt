/*
 * Base for controllers tied to a binding, a view state and a state editor, driven by the owner's
 * lifecycle. The constructor registers the controller as a lifecycle observer; on pause and resume
 * it forwards getTag to the state editor, and on destroy it unregisters itself, runs onCleared,
 * then drops the binding. Subclasses overriding onPause or onResume must call super to keep that
 * forwarding.
 */
package ua.ralnorex.cosmos.core.controller

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import ua.ralnorex.cosmos.core.fragment.TriggerObserver

/**
 * A class that interacts directly with the View
 */
abstract class ViewController<B : ViewDataBinding, VS : ViewState, SE : StateEditor>(
    protected val lifecycleOwner: LifecycleOwner,
    var binding: B? = null,
    protected val viewState: VS? = null,
    protected val stateEditor: SE? = null
) : LifecycleObserver {

    private val triggerObservers: HashMap<String, TriggerObserver> = HashMap()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    protected val bindingInternal: B?
        get() =
            binding

    open fun getTag() = ""

    fun getView() = binding?.root

    /**
     * Caches one TriggerObserver per name, so repeated calls with the same name, including the
     * empty default, return the same instance.
     */
    protected fun getOrCreateTriggerObserver(triggerName: String = ""): TriggerObserver {
        var observer = triggerObservers[triggerName]
        if (observer == null) {
            observer = TriggerObserver(triggerName)
            triggerObservers[triggerName] = observer
        }
        return observer
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        // onCleared runs before binding is set to null, so overrides can still reach the view.
        onCleared()
        binding = null
    }

    open fun onCleared() {}

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        stateEditor?.pause(getTag())
    }

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        stateEditor?.resume(getTag())
    }
}
