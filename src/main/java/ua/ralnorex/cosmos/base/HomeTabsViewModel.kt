/*
 * Contract for the home tabs view model. It combines account snapshot state and editing, the
 * margin call toolbar button state and navigation, and exposes one state holder for each toolbar
 * element.
 */
package ua.ralnorex.cosmos.base

import ua.ralnorex.cosmos.core.viewmodel.NavigableViewModel
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarRichBoxViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarTextStateHolder
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarMarginCallButtonViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotStateEditor
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotViewState

interface HomeTabsViewModel : AccountSnapshotViewState,
    AccountSnapshotStateEditor,
    ToolbarMarginCallButtonViewState,
    NavigableViewModel {

    /**
     * Primary and secondary toolbar text use separate holders of the same type, so each can change
     * independently.
     */
    val toolbarTextState: ToolbarTextStateHolder
    val toolbarDropdownState: ToolbarDropdownViewState
    val toolbarSecondaryTextState: ToolbarTextStateHolder
    val toolbarRichBoxState: ToolbarRichBoxViewState
    val toolbarActionButtonState: ToolbarActionButtonViewState
}
