/*
 * Drives a toolbar warning icon and the popup it opens. The constructor sets the icon's visibility
 * from defaults, ties it to the view state's visibility LiveData when a state is given, wires the
 * click listener and registers a destroy observer. The first click builds the PopupWindow lazily.
 * Inflating it fills the lateinit views, styles the container, posts a pointer-centering pass and
 * starts observing the message text. Companion helpers receive the controller explicitly and do
 * the view work.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ToolbarWarningButtonComponentBinding
import ua.ralnorex.cosmos.base.setBackgroundDrawableRes
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.core.controller.DefaultsStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.Warning
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarMarginCallButtonViewState
import ua.gartevan.cosmos.utils.logDebug

class ToolbarWarningButtonViewController(lifecycleOwner: LifecycleOwner, binding: ToolbarWarningButtonComponentBinding, defaults: Warning.Defaults, viewState: ToolbarMarginCallButtonViewState? = null, stateEditor: DefaultsStateEditor<Warning.Defaults>? = null) : ToolbarComponentViewController<ToolbarWarningButtonComponentBinding, Warning.Defaults, ToolbarMarginCallButtonViewState, DefaultsStateEditor<Warning.Defaults>>(lifecycleOwner, binding, defaults, viewState, stateEditor) {
    init {
        // The starting visibility comes from the defaults, and GONE also frees the icon's layout
        // space. A later value from the view state overrides it.
        binding.icon.visibility = if (defaults.visible) { View.VISIBLE } else { View.GONE }

        // Without a view state, visibility stays as the defaults set it and the popup gets no
        // message text.
        viewState?.let { observeViewState(it) }

        setupClickListener()

        registerDismissOnDestroy()
    }

    /**
     * These views are assigned only in initPopupViews, when popupWindow is first built. Reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var popupText: TextView

    private lateinit var popupContainer: LinearLayout

    private lateinit var marginView: View



    /**
     * The window is built on first access, normally the first icon click, and every later show
     * reuses it.
     */
    private val popupWindow: PopupWindow by lazy {
        createPopup(binding, this, viewState, lifecycleOwner)
    }

    private fun initPopupViews(popupView: View) {
        popupText = popupView.findViewById(R.id.warning_text)
        popupContainer = popupView.findViewById(R.id.warning_container)
        marginView = popupView.findViewById(R.id.warning_pointer)
        setBackgroundDrawableRes(popupContainer, R.drawable.bg_toolbar_warning_popup)
        setBackgroundTintAttr(popupContainer, R.attr.toolbarWarningPopupBackground)
        centerMarginView()
    }


    private fun registerDismissOnDestroy() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Failures from dismissing are logged instead of thrown.
                runCatching { popupWindow.dismiss() }.onFailure { logDebug(this, "fifi dismiss error=${it.message}") }
            }
        })
    }



    private fun setupClickListener() {
        // When bindingInternal is null, no listener is set and the icon never opens the popup.
        val binding = bindingInternal

        binding?.let { b ->
            b.icon?.setOnClickListener { view ->
                showPopup(this, view)
            }
        }
    }

    private fun observeViewState(viewState: ToolbarMarginCallButtonViewState) {
        viewState.visibility.observe(lifecycleOwner) { visible ->
            applyVisibility(this, visible)
        }
    }

    private fun centerMarginView() {
        val binding = bindingInternal
        binding?.let { b ->
            b.icon.post {
                applyCenteredMargin(b, this)
            }
        }
    }

    companion object {
        private fun createPopup(binding: ToolbarWarningButtonComponentBinding, controller: ToolbarWarningButtonViewController, state: ToolbarMarginCallButtonViewState?, owner: androidx.lifecycle.LifecycleOwner): PopupWindow {
            val popupView = LayoutInflater.from(binding.root.context).inflate(R.layout.toolbar_warning_popup, null)
            // This must come before observing the message. LiveData may deliver its current value
            // at once, and updateText writes to popupText, which initPopupViews assigns.
            controller.initPopupViews(popupView)

            state?.messageText?.observe(owner) { message ->
                updateText(controller, message)
            }

            return PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.isOutsideTouchable = true
                // Focusable lets the popup take focus, and with outside touches enabled, tapping
                // elsewhere closes it.
                it.isFocusable = true
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        private fun updateText(controller: ToolbarWarningButtonViewController, message: String) {
            controller.popupText.text = message
        }

        private fun showPopup(controller: ToolbarWarningButtonViewController, anchor: View) {
            controller.popupWindow.showAsDropDown(anchor)
        }

        private fun applyVisibility(controller: ToolbarWarningButtonViewController, visible: Boolean) {
            val binding = controller.bindingInternal
            binding?.icon?.visibility = if (visible) { View.VISIBLE } else { View.GONE }
        }

        // Centers the popup pointer horizontally under the warning button
        private fun applyCenteredMargin(binding: ToolbarWarningButtonComponentBinding, controller: ToolbarWarningButtonViewController) {
            val buttonWidth = binding.icon.width
            val marginWidth = controller.marginView.layoutParams.width
            // The cast requires the pointer's parent to be a ConstraintLayout. The width read is
            // the declared layout width, not a measured one.
            val params = controller.marginView.layoutParams as ConstraintLayout.LayoutParams

            // Example: a 48 px icon and a 16 px pointer give (48 - 16) / 2 = 16 px. For odd
            // differences, integer division drops the half pixel.
            params.marginStart = (buttonWidth - marginWidth) / 2

            controller.marginView.layoutParams = params
        }
    }
}
