/*
 * Shows a screen where the user types a confirmation phrase, and reports a true or false outcome
 * to the previous destination. The view model's state controller checks the typed comment, and its
 * confirm event closes the screen with true. The toolbar back, the system back and the other
 * button all close with false. The confirmEnabled value recolors the note text. Every exit goes
 * through finishWithResult, which sets the fragment result before navigating up.
 */
package ua.ralnorex.cosmos.ui.order.regulation.spanish

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentOrderSpanishRegulationBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavBack
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.getThemeColor

class OrderSpanishRegulationFragment : ToolbarFragment<FragmentOrderSpanishRegulationBinding>() {

    private val viewModel by viewModel<OrderSpanishRegulationViewModel>()

    /**
     * Kept as a field so handle can match the same NavBack object the Back component was given.
     */
    private val navBack = NavBack

    override val layoutId: Int get() = R.layout.fragment_order_spanish_regulation

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbar

    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return arrayOf(
            Back(defaults = Back.Defaults(showBack = true, navAction = navBack), defaultNavAction = navBack),
            Title(stringRes = R.string.order_spanish_regulation_title)
        )
    }

    /**
     * Intercepts the toolbar back action to report false before finishing; every other action goes
     * to the base handler.
     */
    override fun handle(action: NavAction): NavResult {
        if (action == navBack) {
            finishWithResult(result = false)
            return NavResult.FINISH
        }

        return super.handle(action)
    }

    override fun onBindingCreated(binding: FragmentOrderSpanishRegulationBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        initViews()
        initObservers()
        // Enables the base class's custom back-press callback; navigateCustomBack below answers
        // with a false result.
        customBackPressCallback.isEnabled = true
    }

    private fun initViews() {
        // cancelButton is labelled with the confirm text and submits the comment, while
        // acceptButton closes with false.
        binding.cancelButton.text = app.localizationManager.getText(R.string.order_spanish_regulation_confirm)
        binding.cancelButton.setOnClickListener { onConfirmClick() }
        binding.acceptButton.setOnClickListener { onCancelClick() }
    }

    private fun initObservers() {
        viewModel.stateController.confirmEvent.observe(viewLifecycleOwner, ::onConfirmed)
        viewModel.stateController.confirmEnabled.observe(viewLifecycleOwner, ::updateTextColor)
    }

    /**
     * The event payload is ignored; any emission means the signature was submitted and the user
     * data refreshed.
     */
    private fun onConfirmed(@Suppress("UNUSED_PARAMETER") event: Event<Unit>) {
        finishWithResult(result = true)
    }

    /**
     * A false value, set after a non-matching comment, turns the note red via the theme's error
     * color; true restores the primary color.
     */
    private fun updateTextColor(isValid: Boolean) {
        val color = if (isValid) R.attr.colorTextPrimary else R.attr.colorTextError
        binding.noteText.setTextColor(requireContext().getThemeColor(color))
    }

    private fun onConfirmClick() {
        val comment = binding.commentEditText.text.toString()
        viewModel.stateController.submitConfirmation(comment)
    }

    private fun onCancelClick() {
        finishWithResult(result = false)
    }

    // The same key is used for the fragment result request and its bundle entry
    private fun finishWithResult(result: Boolean) {
        setFragmentResult("confirmation_result", bundleOf("confirmation_result" to result))
        // Navigating up only after setting the result lets the previous destination's listener
        // receive it.
        findNavController().navigateUp()
    }

    override fun navigateCustomBack() {
        finishWithResult(result = false)
    }

    companion object
}
