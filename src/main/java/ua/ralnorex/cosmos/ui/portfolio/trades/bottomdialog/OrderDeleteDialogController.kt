package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import ua.ralnorex.cosmos.core.dialog.DialogController

/**
 * Delete order dialog controller.
 *
 * [viewStateProvider] provides access to [OrderDeleteDialogViewState] for [OrderDeleteDialogController].
 * [stateEditorProvider] provides access to [OrderDeleteDialogStateEditor] for [OrderDeleteDialogController].
 */
class OrderDeleteDialogController(
    viewStateProvider: () -> OrderDeleteDialogViewState,
    stateEditorProvider: () -> OrderDeleteDialogStateEditor
) : DialogController<OrderDeleteDialogViewState, OrderDeleteDialogStateEditor>(viewStateProvider, stateEditorProvider)
