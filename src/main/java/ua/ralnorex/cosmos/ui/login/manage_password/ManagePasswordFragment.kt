/*
 * Screen for changing the password. The expired flag from the navigation arguments sets the
 * toolbar, and the view model's result and loading streams drive the UI. A
 * ChangePasswordViewController is built over the same binding, view state and state editor that
 * the fragment uses. Submit sends the three field texts to the state editor, and a success event
 * shows a message and leaves the screen. Cancel opens UnauthorizedUserActivity with a boolean
 * extra set.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentUpdatePasswordBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class ManagePasswordFragment : ToolbarFragment<FragmentUpdatePasswordBinding>() {

    /**
     * The Koin delegate resolves the view model lazily on first access, so the same instance backs
     * the observers, the controller and the submit handler.
     */
    val viewModel by viewModel<ChangePasswordViewModel>()
    /**
     * Assigned only in onBindingCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var changePasswordController: ChangePasswordViewController
    /**
     * Read lazily from the fragment arguments through ManagePasswordFragmentArgs.fromBundle, so an
     * absent flag comes back as false.
     */
    private val navArgs by navArgs<ManagePasswordFragmentArgs>()

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(Back(), Title(R.string.FJ))

    override val layoutId: Int get() = R.layout.t7

    override fun onBindingCreated(binding: FragmentUpdatePasswordBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The layout's valid variable carries the expired flag, and the toolbar visibility below
        // is derived from it.
        binding.valid = navArgs.isExpiredPassword
        // The toolbar is hidden in the expired-password flow
        binding.toolbarSection.root.visibility = if (binding.valid!!) View.GONE else View.VISIBLE
        // The description stays hidden in both the expired and normal flows.
        binding.descriptionView.visibility = View.GONE
        // Each result event from the view model leads to the success message and a back
        // navigation, as long as the view lifecycle is active.
        viewModel.viewState.resultEvent.observe(viewLifecycleOwner, EventObserver {
            showResultAndClose(unitResult = it)
        })

        // Every loading value, including null, is copied straight into the binding's loading
        // variable.
        viewModel.viewState.loading.observe(viewLifecycleOwner) {
            bindPasswordState(binding = binding, isLoading = it)
        }

        // Built after super.onBindingCreated so the binding and toolbar are ready. It runs in
        // viewModelScope, so its coroutines follow the view model's lifetime rather than the
        // view's.
        changePasswordController =
            ChangePasswordViewController(
                app = app,
                localizationManager = localizationManager,
                coroutineScope = viewModel.viewModelScope,
                lifecycleOwner = viewLifecycleOwner,
                childFragmentManager = childFragmentManager,
                binding = binding,
                viewState = viewModel.viewState,
                stateEditor = viewModel.stateEditor,
                navAssistant = navAssistant
            )

        // A plain click listener, unlike cancel, so each tap calls changePassword again.
        binding.submitButton.setOnClickListener { view ->
            submitPasswords(binding = binding, view = view)
        }

        // The single-click wrapper keeps repeated taps from launching the forgot-password activity
        // more than once.
        binding.cancelButton.setOnSingleClickListener { openForgotPassword() }
    }

    /**
     * The message is shown first and then the fragment navigates back, so the confirmation is
     * raised while the screen is being left.
     */
    private fun showResultAndClose(unitResult: Unit) {
        showMessage(
            ShowMessage(
                message = localizationManager.getText(R.string.Zx),
            )
        )
        navigateBack()
    }

    private fun bindPasswordState(binding: FragmentUpdatePasswordBinding, isLoading: Boolean?) {
        binding.loading = isLoading
    }

    /**
     * A missing edit text or null text becomes an empty string, so changePassword always gets
     * three non-null values.
     */
    private fun submitPasswords(binding: FragmentUpdatePasswordBinding, view: View) {
        with(viewModel.stateEditor) {
            changePassword(
                newPassword = binding.newPasswordLayout.editText?.text?.toString() ?: "",
                currentPassword = binding.currentPasswordLayout.editText?.text?.toString()
                    ?: "",
                confirmPassword = binding.confirmPasswordLayout.editText?.text?.toString() ?: ""
            )
        }
    }

    private fun openForgotPassword() {
        // If the fragment is not attached to an activity, nothing is launched.
        activity?.let {
            val intent = Intent(it, UnauthorizedUserActivity::class.java)
            intent.putExtra("ACTION_FORGOT_PASSWORD", true)
            startActivity(intent)
        }
    }
}
