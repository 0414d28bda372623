/*
 * Shows a forced password-change form with three fields, for the old, the new and the repeated
 * password, and passes their texts to ForceChangePasswordViewModel's stateEditor when the save
 * button is tapped or the send action is pressed on the last field. Each edit hides the save
 * button's inner layouts and tells the stateEditor which field changed. Observers on the view
 * model's viewState drive the progress layout, each field's error text and background, a success
 * notice followed by navigateUp, and error notifications. An empty error string clears a field's
 * error. Going back, the toolbar Back (which carries NavLogout) and a tap on the hint text all
 * lead to logout rather than to a previous screen.
 */
package ua.ralnorex.cosmos.ui.login.manage_password.force_change_password_old

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.fenvetro.dxmarket.client.util.UIUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentForceChangePasswordBinding

import org.koin.android.viewmodel.ext.android.getViewModel

import ua.ralnorex.cosmos.MainActivity
import com.ralmetro.android.databinding.ToolbarSectionBinding
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Label
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.core.livedata.Event

class ForceChangePasswordFragment : ToolbarFragment<FragmentForceChangePasswordBinding>() {

    override val layoutId: Int get() =
        R.layout.fragment_force_change_password

    /**
     * Assigned in onBindingCreated before initViews and initObservers, since the listeners and
     * observers set up there read it.
     */
    private lateinit var viewModel: ForceChangePasswordViewModel

    // Original field backgrounds, restored when an error is cleared
    private var oldPasswordBackground: Drawable? = null
    private var newPasswordBackground: Drawable? = null
    private var repeatPasswordBackground: Drawable? = null

    /**
     * Drawn on any field that has a non-empty error; clearing the error replaces it with that
     * field's saved background.
     */
    private val errorBackgroundRes = R.drawable.bg_input_error

    override val toolbarBinding: ToolbarSectionBinding get() =
        binding.toolbar

    override fun onBindingCreated(binding: FragmentForceChangePasswordBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // initViews runs before initObservers, so the original backgrounds are captured before any
        // error observer is registered.
        viewModel = getViewModel()

        customBackPressCallback.isEnabled = true

        initViews()
        initObservers()
    }

    /**
     * Back leaves this screen only by logging out, the same as the hint text does.
     */
    override fun navigateCustomBack() {
        logoutFromActivity()
    }

    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return arrayOf(
            Back(
                defaults = Back.Defaults(
                    navAction = NavLogout()
                ),
                defaultNavAction = NavLogout()
            ),

            Label(
                defaults = Label.Defaults(stringRes = R.string.change_password_title)
            )
        )
    }

    private fun initViews() {
        binding.run {
            saveButton.saveButton.setText(app.localizationManager.getText(R.string.change_password_button))
            // The form's fields, top to bottom, are newPasswordField, confirmPasswordField and
            // oldPasswordField; they take the old, the new and the repeated password.
            newPasswordField.hint = app.localizationManager.getText(R.string.old_password_hint)
            confirmPasswordField.hint = app.localizationManager.getText(R.string.new_password_hint)
            oldPasswordField.hint = app.localizationManager.getText(R.string.confirm_password_hint)

            hideErrorViews()

            hintText.setOnClickListener { logoutFromActivity() }
            // Each saved background belongs to the field it was read from. The show*Error method
            // for that field restores the same drawable when its error clears.
            oldPasswordBackground = newPasswordField.background
            newPasswordBackground = confirmPasswordField.background
            repeatPasswordBackground = oldPasswordField.background

            newPasswordField.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // hideErrorViews also hides layoutFirst, which setProgressVisible uses, so
                    // typing in any field hides the progress layout too.
                    hideErrorViews()
                    viewModel.stateEditor.onOldPasswordChanged()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            confirmPasswordField.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    hideErrorViews()
                    viewModel.stateEditor.onNewPasswordChanged()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            oldPasswordField.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    hideErrorViews()
                    viewModel.stateEditor.onRepeatPasswordChanged()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Only the send action is consumed. Returning false for any other action leaves it to
            // the default editor handling.
            oldPasswordField.setOnEditorActionListener { textView, i, keyEvent ->
                // 4 is the IME "send" action
                if (i == 4) {
                    app.hideKeyboard(oldPasswordField)
                    // Sends the form through the save button's own click listener, so both routes
                    // call changePassword with the same three texts.
                    saveButton.saveButton.performClick()
                    return@setOnEditorActionListener true
                }
                false
            }

            saveButton.saveButton.setOnClickListener {
                // The arguments follow the field hints: old password, new password, then the
                // repeated password.
                viewModel.stateEditor.changePassword(
                    newPasswordField.text.toString(),
                    confirmPasswordField.text.toString(),
                    oldPasswordField.text.toString()
                )
            }
        }
    }

    /**
     * Hides layoutFirst, layoutSecond and layoutThird of the save button binding. The per-field
     * error views are handled separately by updateFieldError.
     */
    private fun hideErrorViews() {
        binding.run {
            UIUtils.setVisible(saveButton.layoutFirst, false)
            UIUtils.setVisible(saveButton.layoutSecond, false)
            UIUtils.setVisible(saveButton.layoutThird, false)
        }
    }

    private fun initObservers() {
        viewModel.viewState.run {

            // Registered on viewLifecycleOwner, so updates stop when the view is destroyed and
            // don't reach a stale binding.
            progressVisibility().observe(viewLifecycleOwner) { visible -> setProgressVisible(visible) }
            passwordChangedEvent().observe(viewLifecycleOwner) { onPasswordChanged() }
            // Each field error observer receives a string that either sets that field's error or,
            // when empty, clears it.
            oldPasswordError().observe(viewLifecycleOwner) { error -> showOldPasswordError(error) }
            newPasswordError().observe(viewLifecycleOwner) { error -> showNewPasswordError(error) }
            repeatPasswordError().observe(viewLifecycleOwner) { error -> showRepeatPasswordError(error) }
            errorEvent().observe(viewLifecycleOwner) { onErrorEvent(it) }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        UIUtils.setVisible(binding.saveButton.layoutFirst, visible)
    }

    private fun showOldPasswordError(error: String) {
        updateFieldError(
            editText = binding.newPasswordField,
            errorView = binding.newPasswordError.root,
            error = error,
            drawableBg = oldPasswordBackground
        )
    }

    private fun showNewPasswordError(error: String) {
        updateFieldError(
            editText = binding.confirmPasswordField,
            errorView = binding.confirmPasswordError.root,
            error = error,
            drawableBg = newPasswordBackground
        )
    }

    private fun showRepeatPasswordError(error: String) {
        updateFieldError(
            editText = binding.oldPasswordField,
            errorView = binding.oldPasswordError.root,
            error = error,
            drawableBg = repeatPasswordBackground
        )
    }

    private fun updateFieldError(editText: EditText, errorView: TextView, error: String, drawableBg: Drawable?) {
        // Example: error "" restores the saved background and sets the error view to GONE. Error
        // "Too short" sets bg_input_error and shows "Too short" under the field.
        when (error.isEmpty()) {
            true -> clearFieldError(editText, errorView, drawableBg)
            false -> showErrorState(editText, errorView, error)
        }
    }

    @Suppress("DEPRECATION")
    private fun clearFieldError(editText: EditText, errorView: TextView, drawableBg: Drawable?) {
        // drawableBg can be null if the field had no background when initViews read it, and then
        // the field is left without a background.
        editText.setBackgroundDrawable(drawableBg)
        errorView.visibility = View.GONE
    }

    private fun showErrorState(editText: EditText, errorView: TextView, error: String) {
        editText.setBackgroundResource(errorBackgroundRes)
        errorView.run {
            text = error
            visibility = View.VISIBLE
        }
    }

    private fun onPasswordChanged() {
        // With a null localizationManager the message falls back to an empty string. The notice
        // still goes out, with an empty title, before the screen navigates up.
        val message = app.localizationManager?.getText(R.string.password_changed_message) ?: ""
        showNotification("", message)
        findNavController().navigateUp()
    }

    private fun onErrorEvent(errorEvent: Event<String>) {
        // Nothing is shown when getContentIfNotHandled returns null or the message is empty. Only
        // non-empty content reaches the notification with the localized error title.
        errorEvent.getContentIfNotHandled()?.takeIf { it.isNotEmpty() }?.let { errorMessage ->
            showErrorMessage(errorMessage)
        }
    }

    private fun showErrorMessage(error: String) {
        showNotification(app.localizationManager.getText(R.string.error_title), error)
    }

    private fun showNotification(title: String, message: String) {
        // Every notice on this screen, success or error, goes through notificationHelper as a
        // queued text message.
        notificationHelper.enqueueTextMessage(title = title, msg = message)
    }

    /**
     * The safe cast makes this a no-op when the fragment is detached or hosted by an activity
     * other than MainActivity.
     */
    private fun logoutFromActivity() {
        (activity as? MainActivity)?.logout()
    }
}
