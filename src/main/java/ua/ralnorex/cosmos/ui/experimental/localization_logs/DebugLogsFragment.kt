/*
 * Sets up a debug screen whose toolbar shows a back control and a title, with a DebugLogsViewModel
 * obtained lazily through Koin. Once the binding exists, the base setup runs, the toolbar outline
 * is cleared, and then the observer and view hooks run.
 */
package ua.ralnorex.cosmos.ui.experimental.localization_logs

import android.os.Bundle
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentDebugLogsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

class DebugLogsFragment : ToolbarFragment<FragmentDebugLogsBinding>() {

    private val viewModelLazy = viewModel<DebugLogsViewModel>()

    override val layoutId: Int get() = R.layout.fragment_debug_logs

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(Back(), Title(R.string.debug_logs_title))

    override fun onBindingCreated(
        binding: FragmentDebugLogsBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)
        // The safe call skips clearing the outline when there is no toolbar manager; it runs after
        // the super call so the base class has done its setup first.
        toolbarManager?.clearOutlineProvider()

        // Observers are attached before the views are set up.
        initObservers()
        initViews()
    }

    private fun initObservers() {

    }

    private fun initViews() {

    }
}
