/*
 * Declares an empty interface with no members or supertypes.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button

interface ToolbarTextButtonViewState
