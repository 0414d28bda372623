/*
 * Shows the localization keys text from LocalizationLogsViewModel in the searchInput field and
 * offers two actions. saveButton asks the view model to clear the logs, and the observer then puts
 * the empty text into the field. cancelButton copies the current logs to the system clipboard and
 * queues a "copied" message.
 */
package ua.ralnorex.cosmos.ui.experimental.localization_logs

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentLocalizationLogsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class LocalizationLogsFragment : ToolbarFragment<FragmentLocalizationLogsBinding>() {

    private val viewModel by viewModel<LocalizationLogsViewModel>()

    override val layoutId: Int get() = R.layout.fragment_localization_logs

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(Back(), Title(R.string.debug_logs_title))

    override fun onBindingCreated(
        binding: FragmentLocalizationLogsBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)
        toolbarManager?.clearOutlineProvider()

        initObservers()
        initViews()
    }

    private fun initObservers() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; each value
        // replaces the whole field text.
        viewModel.getLogs().observe(viewLifecycleOwner) {
            binding.searchInput.setText(it)
        }
    }

    private fun initViews() {
        // The field is emptied through the observer after clearLogs dispatches "", not set here
        // directly.
        binding.saveButton.saveButton.setOnSingleClickListener {
            viewModel.clearLogs()
        }

        binding.cancelButton.setOnSingleClickListener {
            // When the fragment has no context, clipboard is null and the copy below is skipped.
            val clipboard: ClipboardManager? =
                context?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) }
            val clipData =
                ClipData.newPlainText("Localization logs", viewModel.getLogs().value)
            clipboard?.setPrimaryClip(clipData)
            // The message is queued after the copy attempt, whether or not a clipboard was found.
            notificationHelper.enqueueTextMessage(localizationManager.getText(R.string.copied))
        }
    }
}
