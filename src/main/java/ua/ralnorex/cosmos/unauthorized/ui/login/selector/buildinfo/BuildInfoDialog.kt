/*
 * Shows build details in a bottom dialog whose layout binding gets an injected view model after
 * the view is created.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.buildinfo

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.dialog.bottom.BindingBottomDialog
import com.ralmetro.android.databinding.FragmentBuildInfoBinding

class BuildInfoDialog: BindingBottomDialog<FragmentBuildInfoBinding>() {

    private val viewModel: BuildInfoViewModel by viewModel()

    override val layoutId: Int = R.layout.g4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the assignment when binding is null.
        binding?.viewModel = viewModel
    }

    companion object
}
