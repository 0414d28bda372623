/*
 * Bottom sheet that lists alert types and writes the chosen type back to the editor view model. It
 * gets that view model from its parent fragment, so it must be shown as a child fragment, because
 * requireParentFragment throws otherwise. The list and the currently selected type both come from
 * that same view model.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.FragmentAlertTypeBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class AlertTypeBottomSheet : BottomSheetDialogFragment() {

    /** For Dependency Injection */
    private val app by inject<CosmosApplication>()

    /**
     * Lazy, so the parent fragment is looked up on first use in onCreateView, after the sheet is
     * attached.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<AlertEditorViewModel>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAlertTypeBinding.inflate(inflater, container, false)
        with (binding) {
            // When no type has been selected yet, the REMINDER row is shown as selected.
            recyclerView.adapter = AlertTypeAdapter(
                app,
                viewModel.getAlertTypes(),
                viewModel.selectedAlertType.value?.alertType ?: AlertTypeEnum.REMINDER
            ).also {
                it.setClickListener { alertType ->
                    viewModel.selectAlertType(alertType.alertType)
                    // Closes the sheet right after storing the choice, so one tap both selects and
                    // exits.
                    dismiss()
                }
            }
        }
        return binding.root
    }

    companion object
}
