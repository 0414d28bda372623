package ua.ralnorex.cosmos.core.dialog

/**
 * Hands a dialog the view state it observes and the state editor it writes to. Both are read
 * through their providers on every access, so the dialog always gets the owner's current objects;
 * a missing provider gives null.
 */
open class DialogController<VS, SE>(
    private val viewStateProvider: (() -> VS)? = null,
    private val stateEditorProvider: (() -> SE)? = null,
) {

    val viewState: VS?
        get() = viewStateProvider?.invoke()

    val stateEditor: SE?
        get() = stateEditorProvider?.invoke()
}
