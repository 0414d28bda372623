/*
 * Binds a toolbar image button: the icon comes from the type's drawable, while visibility, enabled
 * state, tag and action come from ImageButton.Defaults. An optional ToolbarActionButtonViewState
 * then takes over those values through LiveData observers on lifecycleOwner. Badge and selectable
 * state subtypes add extra observers. A tap sends the current ToolbarAction to the handler, and an
 * error is logged when either the action or the handler is missing.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import androidx.lifecycle.LifecycleOwner
import com.ralmetro.android.databinding.ToolbarImageButtonComponentBinding
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarActionHandler
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarButtonBadgeViewState
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarSelectableButtonViewState
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType

class ToolbarImageButtonViewController(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarImageButtonComponentBinding,
    type: ImageButtonType,
    defaults: ImageButton.Defaults,
    actionHandler: ToolbarActionHandler?,
    viewState: ToolbarActionButtonViewState? = null,
    stateEditor: DefaultsStateEditor<ImageButton.Defaults>? = null,
) : ToolbarComponentViewController<ToolbarImageButtonComponentBinding, ImageButton.Defaults, ToolbarActionButtonViewState, DefaultsStateEditor<ImageButton.Defaults>>(
    lifecycleOwner, binding, defaults, viewState, stateEditor
) {

    private var toolbarAction: ToolbarAction? = defaults.action

    init {
        binding.root.setOnClickListener { onImageButtonClick(actionHandler) }
        binding.setContainerVisible(defaults.visible)
        binding.setEnabledFlag(defaults.enabled)
        binding.setIconResId(type.drawableRes)
        // The root's tag is set only when defaults.tag is non-null; otherwise it is left
        // unchanged.
        defaults.tag?.let { tag -> binding.root.tag = tag }
        viewState?.observeButtonState()
    }

    /**
     * titleData drives the enabled flag, enabledData drives container visibility and iconData
     * replaces the action, each value cast to a nullable type. bindingInternal is nullable, so
     * updates are skipped while it is null.
     */
    private fun ToolbarActionButtonViewState.observeButtonState() {
        titleData.observe(lifecycleOwner) { bindingInternal?.setEnabledFlag(it as Boolean?) }
        enabledData.observe(lifecycleOwner) { bindingInternal?.setContainerVisible(it as Boolean?) }
        iconData.observe(lifecycleOwner) { toolbarAction = it as ToolbarAction? }
        // The two checks are independent, so a state that is both a badge and a selectable state
        // gets both sets of observers.
        if (this is ToolbarButtonBadgeViewState) observeBadge()
        if (this is ToolbarSelectableButtonViewState) observeSelectableState()
    }

    private fun ToolbarSelectableButtonViewState.observeSelectableState() {
        selectedState.observe(lifecycleOwner) { bindingInternal?.setSelectedFlag(it as Boolean?) }
    }

    private fun ToolbarButtonBadgeViewState.observeBadge() {
        // badgeCount is read as Boolean? for label visibility, and badgeText sets the label text.
        badgeCount.observe(lifecycleOwner) { bindingInternal?.setLabelVisible(it as Boolean?) }
        badgeText.observe(lifecycleOwner) { bindingInternal?.setLabelText(it as String?) }
    }

    private fun onImageButtonClick(actionHandler: ToolbarActionHandler?) {
        // A null action logs through the outer elvis operator, and a null handler with a non-null
        // action logs through the inner one; both log the same message.
        toolbarAction?.let { it -> actionHandler?.handle(it) ?: logError() } ?: logError()
    }

    private fun logError() {
        ErrorLogger.logErrorMessage("No toolbar action handler!", "__toolbar")
    }
}
