/*
 * Debug dialog for choosing a server from a list and adjusting the API version, with a Custom
 * button that opens CustomServerDialog. The list selection and the version live in
 * ServerSelectorViewModel, and nothing is applied until OK. OK may turn on debug Firebase, store
 * the version, call changeServer on logInViewModel and then turn debug mode off again. Cancel
 * leaves everything unchanged.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.server

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ServerSelectorDialogBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel
import ua.ralnorex.cosmos.utils.DebugAppUtils

@StabilityInferred(parameters = 0)
class ServerSelectorDialog : DialogFragment() {

    companion object {}

    private val viewModel: ServerSelectorViewModel by viewModel()

    /**
     * Must be assigned before the user presses OK, because the positive handler reads it whenever
     * a valid server is selected, and lateinit throws if it is still unset.
     */
    lateinit var logInViewModel: LogInViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding = ServerSelectorDialogBinding.inflate(layoutInflater)

        binding.serverList.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.server_selector_item,
                viewModel.serverNames
            )
        )
        // The list starts on the server the manager currently resolves, as found by the view
        // model.
        binding.serverList.setItemChecked(viewModel.selectedIndex, true)

        // Only the index is recorded here; nothing reaches LogInViewModel until OK.
        binding.serverList.setOnItemClickListener {
            parent, view, position, id ->
            viewModel.selectedIndex = position
        }

        binding.clearIcon.setOnClickListener {
            viewModel.incrementApiVersion()
        }

        binding.openIcon.setOnClickListener {
            viewModel.decrementApiVersion()
        }

        // Any change to the first box, checked or unchecked, hides the second box.
        binding.firstCheckBox.setOnCheckedChangeListener { button, isChecked ->
            binding.secondCheckBox.isVisible = false
        }

        binding.secondCheckBox.isVisible = false

        binding.viewModel = viewModel

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ServerSelectorDialogTheme)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                val debugChecked = binding.firstCheckBox.isChecked
                // When the first box is checked, debug Firebase is enabled before changeServer and
                // debug mode is disabled after it, so the server switch runs with debug on.
                if (debugChecked) {
                    DebugAppUtils.enableDebugFirebase(requireContext())
                }
                // persist API version only in case second checkbox is visible and checked
                if (binding.secondCheckBox.isVisible && binding.secondCheckBox.isChecked) {
                    val sharedPreferences = (requireContext().applicationContext as CosmosApplication).debugSharedPreferences
                    sharedPreferences.edit()
                        .putString("api_version", viewModel.apiVersion2.get())
                        .apply()
                }
                // selectedIndex is -1 when the resolved server was not among the names, and then
                // no server change is made.
                if (viewModel.selectedIndex in viewModel.serverNames.indices) {
                    logInViewModel.changeServer(
                        viewModel.apiVersion2.get(),
                        viewModel.serverNames[viewModel.selectedIndex]
                    )
                }
                if (debugChecked) {
                    DebugAppUtils.disableDebugMode()
                }

            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                // no-op
            }
            .setNeutralButton("Custom") { dialog, which ->
                CustomServerDialog().show(parentFragmentManager, "CUSTOM_SERVER_DIALOG_TAG")
            }
            .setView(binding.root)
            .setTitle("Select server and API Version")


        return builder.create()
    }
}
