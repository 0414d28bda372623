package ua.ralnorex.cosmos.core.dialog

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler

/**
 * Controller that also carries the owner's navigation handler and a callback for the events the
 * dialog reports. Dialogs fall back to NavAssistant when navActionHandler is null.
 */
open class CosmosDialogController<VS, SE, E : DialogEvent>(
    viewStateProvider: (() -> VS)? = null,
    stateEditorProvider: (() -> SE)? = null,
    val dialogEventHandler: ((E) -> Unit)? = null,
    val navActionHandler: NavActionHandler? = null,
) : DialogController<VS, SE>(viewStateProvider, stateEditorProvider)
