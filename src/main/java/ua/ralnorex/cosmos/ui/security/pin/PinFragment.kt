/*
 * Runs the PIN keypad screen. onBindingCreated first resolves a PinViewModel through Koin, using
 * the pin state from the navigation arguments, then sets up the error popup, the views and the
 * LiveData observers in that order. Key taps go from EnterPinAdapter straight into
 * viewModel.stateEditor. The fragment only redraws the PIN dots, the attempts row and messages
 * from the view state. A verified result either opens the pending next state or navigates with
 * ClosePin, which handle resolves to navigateBack.
 */
package ua.ralnorex.cosmos.ui.security.pin

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPinBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.ClosePin
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenPin
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.custom.GridSpaceItemDecoration
import ua.ralnorex.cosmos.ui.custom.error.controller.ErrorAppearance
import ua.ralnorex.cosmos.ui.custom.error.controller.SimpleContainerPopupErrorViewController
import ua.ralnorex.cosmos.ui.security.pin.adapter.DeleteLastSymbol
import ua.ralnorex.cosmos.ui.security.pin.adapter.EnterNumberAction
import ua.ralnorex.cosmos.ui.security.pin.adapter.EnterPinAdapter
import ua.ralnorex.cosmos.ui.security.pin.adapter.EnterPinItem
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.CloseButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.gartevan.cosmos.core.livedata.EventObserver

/**
 * PIN keypad screen. viewState.isCancellable picks the layout: cancellable (compact) shows the toolbar, full hides
 * it and shows the action button and PIN text rows.
 */
@StabilityInferred(parameters = 0)
class PinFragment :
    ToolbarFragment<FragmentPinBinding>() {

    companion object {}

    /**
     * Lazily reads PinFragmentArgs from the fragment arguments the first time getArgs is called.
     */
    private val navArgsLazy = navArgs<PinFragmentArgs>()

    /**
     * Assigned at the start of onBindingCreated; any member reading it earlier, including
     * getToolbarComponents, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PinViewModel

    /**
     * Stays null until onBindingCreated, which is why onPinInput reaches it with a safe call.
     */
    private var errorController: SimpleContainerPopupErrorViewController? = null

    /**
     * Reads the title from viewModel, so it only works once onBindingCreated has assigned
     * viewModel.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(),
            Title(viewModel.viewState.titleRes),
            ImageButton(ImageButtonType.CLOSE, CloseButtonDefaults()),
        )

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override val layoutId: Int get() = R.layout.fragment_pin

    override fun onBindingCreated(
        binding: FragmentPinBinding,
        savedInstanceState: Bundle?
    ) {
        // parametersOf carries a single PinState into the Koin definition; it falls back to VERIFY
        // when the arguments hold none.
        viewModel = getViewModel { createDefinitionParameters() }
        super.onBindingCreated(binding, savedInstanceState)
        // The custom back-press callback is enabled only for the full, non-cancellable layout.
        customBackPressCallback.isEnabled = !viewModel.viewState.isCancellable

        // Anchors the validation popup to the PIN dots inside the root view, offset by
        // pin_error_offset. It is driven by the view model's errorViewState and errorStateEditor.
        errorController = SimpleContainerPopupErrorViewController(
            app,
            binding.pinDotsComponent.root as ViewGroup,
            binding.root as ViewGroup,
            viewLifecycleOwner,
            viewModel.errorViewState, viewModel.errorStateEditor, ErrorAppearance.VALIDATION,
            resources.getDimension(R.dimen.pin_error_offset).toInt()
        )

        initViews()

        initObservers()
    }

    fun initObservers() {
        viewModel.viewState.pinInput.observe(viewLifecycleOwner, ::onPinInput)
        // Results and messages are wrapped in EventObserver, while pinInput and attempts get plain
        // observers that receive every update.
        viewModel.viewState.resultEvent.observe(viewLifecycleOwner, EventObserver(::handlePinResult))
        viewModel.viewState.messageEvent.observe(viewLifecycleOwner, EventObserver<Int>(::showMessage))
        viewModel.viewState.attempts.observe(viewLifecycleOwner, ::showAttemptsLeft)
    }

    override fun handleToolbarAction(action: ToolbarAction) {
        // Only a toolbar navigation action carrying ClosePin is sent to navAssistant here; every
        // other toolbar action goes to the base class.
        if (action is ToolbarNavAction && action.navAction == ClosePin) {
            navAssistant.navigate(action.navAction)
        } else super.handleToolbarAction(action)
    }

    override fun handle(action: NavAction): NavResult {
        return when (action) {
            // ClosePin ends up here after navAssistant.navigate, either from the toolbar close or
            // from closePin, and pops this screen.
            ClosePin -> navigateBack()
            else -> super.handle(action)
        }
    }

    private fun initViews() {
        val isViewInCompactMode = viewModel.viewState.isCancellable
        binding.recyclerView.apply {
            // Three columns turn the 12 keypad items into four rows.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = buildPinAdapter()
            addItemDecoration(
                GridSpaceItemDecoration(3, resources.getDimension(R.dimen.pin_keypad_spacing).toInt(), false)
            )
        }

        // Compact mode shows only the toolbar; the full layout hides it and shows the first,
        // fourth and fifth text rows.
        binding.toolbarSection.root.isVisible = isViewInCompactMode
        binding.firstTextView.isVisible = !isViewInCompactMode
        binding.fourthTextView.isVisible = !isViewInCompactMode
        binding.fifthTextView.isVisible = !isViewInCompactMode
        // The header font and text size both switch on the same compact flag so the header matches
        // the chosen layout.
        binding.thirdTextView.typeface = ResourcesCompat.getFont(
            requireContext(),
            if (isViewInCompactMode) R.font.pin_header_font_compact else R.font.pin_header_font
        )
        binding.thirdTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(
                if (isViewInCompactMode) R.dimen.pin_header_text_size_compact else R.dimen.pin_header_text_size
            )
        )
        binding.thirdTextView.text = localizationManager.getText(viewModel.viewState.subtitleRes)
        binding.firstTextView.text = localizationManager.getText(R.string.pin_action_button)
        binding.firstTextView.setOnClickListener(::onActionButtonClick)
        binding.fourthTextView.text = viewModel.formattedPin
        binding.fifthTextView.text =
            localizationManager.getText(R.string.pin_info_format, viewModel.storedPin)

        binding.pinDotsComponent.root.tag = "error_tag"
    }

    private fun closePin() = navAssistant.navigate(ClosePin)

    private fun onActionButtonClick(view: View) {
        viewModel.stateEditor.resetAttempts()
    }

    private fun buildPinAdapter() = EnterPinAdapter(viewModel.stateEditor).apply {
        // Phone-keypad layout:
        //    1   2   3
        //    4   5   6
        //    7   8   9
        //        0   ⌫
        // The bottom-left cell stays empty and the bottom-right cell is the
        // delete-last-symbol action.
        val items = mutableListOf<EnterPinItem>()
        // Traced: i = 1..9 give digits "1".."9", i = 10 gives the blank cell, i = 11 gives "0",
        // and i = 12 gives delete.
        for (i in 1..12) {
            when {
                i in 1..9 || i == 11 -> {
                    val digit = (i % 11).toString() // 1..9 stay as-is, 11 → "0"
                    items += EnterPinItem(digit, EnterNumberAction(digit))
                }
                i == 12 -> items += EnterPinItem("", DeleteLastSymbol, true)
                else -> items += EnterPinItem("")
            }
        }
        submitList(items)
    }

    private fun getArgs() = navArgsLazy.value

    private fun onPinInput(pinInput: String) {
        // Render the dots and clear stale errors.
        binding.pinDotsComponent.setCount(pinInput.length)
        // Empty input only resets the dot count to zero; any non-empty input asks the error
        // controller to schedule its errors.
        if (pinInput.isNotEmpty()) {
            errorController?.scheduleShowErrors()
        }
    }

    private fun handlePinResult(isPinVerified: Boolean) {
        if (isPinVerified) {
            val pendingState = viewModel.viewState.nextState
            // OpenPin is not ClosePin, so handle passes it to the base class. The screen closes
            // when there is no next state or when the base returns null.
            if (pendingState == null || handle(OpenPin(pendingState)) == null) closePin()
        }
    }

    private fun showMessage(messageRes: Int) {
        showMessage(ShowMessage(message = localizationManager.getText(messageRes)))
    }

    private fun showAttemptsLeft(attemptsLeft: Int) {
        // A count of 3 shows the formatted "3" text; 0 or below hides the row entirely.
        if (attemptsLeft > 0) {
            binding.secondTextView.text = localizationManager.getText(
                R.string.pin_attempts_left,
                attemptsLeft.toString()
            )
            binding.secondTextView.visibility = View.VISIBLE
        } else {
            binding.secondTextView.visibility = View.GONE
        }
    }

    private fun createDefinitionParameters() =
        parametersOf(getArgs().params?.pinState ?: PinState.VERIFY)
}
