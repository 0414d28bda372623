/*
 * Drives the toolbar dropdown, first from Dropdown.Defaults and then from LiveData in an optional
 * ToolbarDropdownViewState. The init block applies the defaults first and then registers observers
 * tied to lifecycleOwner, so later emissions overwrite the default title, color and subtitle. A
 * tap on the root sends the current navAction, which itemsData can replace at any time. The
 * amount-visibility flow switches the title between plain and masked display. The warning popup
 * manager is built lazily on the first tap of the end icon.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ToolbarDropdownComponentBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.toolbar.component.Dropdown
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.WarningInfo
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState
import ua.ralnorex.cosmos.ui.utils.FixedAsteriskTransformationMethod
import ua.gartevan.cosmos.data.managers.AmountDisplayManager

class ToolbarDropdownViewController(
    lifecycleOwner: LifecycleOwner,
    binding: ToolbarDropdownComponentBinding,
    defaults: Dropdown.Defaults = Dropdown.Defaults(),
    viewState: ToolbarDropdownViewState? = null,
    stateEditor: DefaultsStateEditor<Dropdown.Defaults>? = null,
    navHandler: NavActionHandler,
) : ToolbarComponentViewController<ToolbarDropdownComponentBinding, Dropdown.Defaults, ToolbarDropdownViewState, DefaultsStateEditor<Dropdown.Defaults>>(
    lifecycleOwner, binding, defaults, viewState, stateEditor
) {

    private var navAction: NavAction? = defaults.navAction

    /**
     * The manager is built only on first use, from the binding's context and the owner's
     * lifecycle, so dropdowns that never show a warning never create one.
     */
    private val infoPopupManager: InfoPopupManager by lazy {
        createInfoPopupManager(binding, lifecycleOwner)
    }

    init {
        binding.setTitleText(defaults.labelText)
        binding.setSubtitleText(defaults.subLabelText)
        binding.setTextColor(defaults.subLabelTextColor)
        // The hidden flag is the inverse of showComponent.
        binding.setHiddenFlag(!defaults.showComponent)
        binding.setIconVisible(defaults.showDropdown)

        binding.root.setOnClickListener { onRootClick(navHandler) }
        // Each emission is cast to NavAction?, so a null value clears the action and later root
        // taps do nothing.
        viewState?.itemsData?.observe(lifecycleOwner) {
            navAction = it as NavAction?
        }
        // Hint values replace the title text that was first set from labelText.
        viewState?.hint?.observe(lifecycleOwner) {
            binding.setTitleText(it)
        }
        // Subtitle emissions change only the text color, not any text.
        viewState?.subtitle?.observe(lifecycleOwner) {
            binding.setTextColor(it)
        }
        // An empty string hides the subtitle view, and the text is still set either way; for
        // example, "" leaves subtitleView hidden with empty text.
        viewState?.iconVisibility?.observe(lifecycleOwner) {
            binding.subtitleView.isVisible = it.isNotEmpty()
            binding.setSubtitleText(it)
        }
        viewState?.progressData?.observe(lifecycleOwner) {
            binding.setLoadingFlag(it)
        }
        // The flow is observed as LiveData on the same owner; true shows the title plainly, and
        // false masks it with FixedAsteriskTransformationMethod.
        AmountDisplayManager.visibility
            .asLiveData().observe(lifecycleOwner) {
                if (it) {
                    binding.titleView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    binding.titleView.transformationMethod = FixedAsteriskTransformationMethod
                }
            }
        // Each emission sets the end icon's visibility and replaces its click listener, so a tap
        // always shows the message from the latest WarningInfo.
        viewState?.title?.observe(lifecycleOwner) { info ->
            binding.endIcon.isVisible = info.visible
            binding.endIcon.setOnClickListener { view ->
                showWarningPopup(info, view)
            }
        }
    }

    private fun createInfoPopupManager(
        binding: ToolbarDropdownComponentBinding,
        owner: LifecycleOwner
    ): InfoPopupManager = InfoPopupManager(
        context = binding.root.context,
        lifecycle = owner.lifecycle,
        tintColor = R.color.C1,
        titleTextColor = R.color.i2,
        descriptionTextColor = R.color.i2
    )

    private fun onRootClick(handler: NavActionHandler) {
        navAction?.let { handler.handle(it) }
    }

    /**
     * The popup is anchored to the tapped view, with an empty title and info.message as its body.
     */
    private fun showWarningPopup(info: WarningInfo, view: View) {
        infoPopupManager.show(
            anchor = view,
            title = "",
            text = info.message
        )
    }
}
