/*
 * Shows a confirmation screen whose toolbar has a centered title and a live chat button at the
 * end. Once the binding exists, setupContent fills the title, subtitle and button text from
 * localizationManager and enables the button. Tapping the button sets a refresh flag on the saved
 * state of the zk back stack entry, then returns to that entry.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentRevokePaymentMethodPendingBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.LiveChatButtonDefaults
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType

class RevokePaymentMethodPendingFragment : ToolbarFragment<FragmentRevokePaymentMethodPendingBinding>() {
    override val layoutId = R.layout.J6

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbar

    override fun getToolbarComponents() = arrayOf<ToolbarComponent>(
        Title(R.string.Xn0, section = ToolbarSection.CENTER),
        ImageButton(ImageButtonType.LIVE_CHAT, LiveChatButtonDefaults(), section = ToolbarSection.END)
    )

    /**
     * binding.apply returns the binding itself, so the value of this function is the binding; the
     * only caller ignores it.
     */
    private fun setupContent() = binding.apply {
        titleView.text = localizationManager.getText(R.string.Kn0)
        subtitleView.text = localizationManager.getText(R.string.Ln0)
        loadingButton.showingText = localizationManager.getText(R.string.Qc)
        loadingButton.layoutEnabled = true
        loadingButton.setOnClickListener {
            // Tell the payment methods screen to reload before returning to it
            findNavController()
                .getBackStackEntry(R.id.zk)
                .savedStateHandle.set("refresh_payment_methods", true)
            // Passing false keeps zk on the stack, so it becomes the visible screen. The flag is
            // set first so that it is already in zk's savedStateHandle when zk resumes.
            findNavController().popBackStack(R.id.zk, false)
        }
    }

    override fun onBindingCreated(binding: FragmentRevokePaymentMethodPendingBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // This runs here because setupContent reads binding, which is only available once the
        // binding has been created.
        setupContent()
    }
}
