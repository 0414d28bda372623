/*
 * Dialog for entering a custom server. It binds the form to CustomServerViewModel and, on the
 * positive button, asks that model to validate and save. On success it passes the new title to the
 * shared LogInViewModel and closes; on failure it stays open so the error fields can show. The
 * builder's own positive listener does nothing, and the real listener is put on the button once
 * the dialog has been laid out.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.server

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralmetro.android.databinding.CustomServerDialogBinding

import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel

@StabilityInferred(parameters = 0)
class CustomServerDialog : DialogFragment() {

    companion object {}

    private val viewModel: CustomServerViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding = CustomServerDialogBinding.inflate(layoutInflater)
        // Set Click Listener here to prevent auto overwrite by internal OnClickListener
        val dialogView = binding.root
        // Only a true result from saveServer changes the server and dismisses, so invalid input
        // leaves the dialog on screen.
        val onClickListener = View.OnClickListener {
            if (viewModel.saveServer()) {
                getSharedViewModel<LogInViewModel>().changeServer(null, viewModel.title)
                dismiss()
            }
        }
        // A view inflated just above is normally not laid out yet, so the else path usually runs
        // and waits until the shown dialog has created its buttons.
        if (dialogView.isLaidOut && !dialogView.isLayoutRequested) {
            val dialog = requireDialog() as AlertDialog
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onClickListener)
        } else {
            dialogView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the click listener is set on the
                        // first layout pass only and not again on every later one.
                        v.removeOnLayoutChangeListener(this)
                        val dialog = requireDialog() as AlertDialog
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setOnClickListener(onClickListener)
                    }
                }
            )
        }

        binding.viewModel = viewModel

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Custom server")
            .setView(binding.root)
            .setPositiveButton("Create", ::onCreateButtonClick)
            .setNegativeButton("Cancel", null)


        return builder.create()
    }
}

private fun onCreateButtonClick(dialog: DialogInterface, which: Int) {}
