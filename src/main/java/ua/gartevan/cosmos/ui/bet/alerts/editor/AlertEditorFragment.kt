/*
 * Drives the screen for creating or editing a price alert for one symbol. The navigation args go
 * to the view model, and whether alertTO is null decides create or edit mode for the title and the
 * action menu item. Edits in either value field call validateAlertType with the currently selected
 * type. The view model answers with one-shot events, which this fragment turns into dialogs, focus
 * changes, input filters or the type bottom sheet. The success and error dialogs pop back to the
 * back destination when they are dismissed.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAlertEditorBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDataHelperImpl
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertInstrumentItem
import ua.gartevan.cosmos.utils.directionFromSign
import ua.gartevan.cosmos.utils.getDirectionColor
import ua.gartevan.cosmos.utils.makePriceWithDiff

class AlertEditorFragment : BaseBindingFragment<FragmentAlertEditorBinding>() {

    private val localizationManager by inject<LocalizationManager>()
    private val args by navArgs<AlertEditorFragmentArgs>()
    private val app by inject<CosmosApplication>()

    /**
     * Koin receives symbol and alertTO as constructor parameters, so the view model sees the same
     * create or edit mode as the title and menu below.
     */
    private val viewModel by viewModel<AlertEditorViewModel> { parametersOf(args.symbol, args.alertTO) }
    /**
     * A single instance lives as long as the fragment, which lets the isAdded check below stop it
     * from being shown twice.
     */
    private val typeBottomSheet = AlertTypeBottomSheet()

    override fun getLayoutId(): Int = R.layout.f_alert_editor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.toolbar.title = if (args.alertTO == null) {
            localizationManager.getText(R.string.title_create_alert)
        } else {
            localizationManager.getText(R.string.title_edit_alert)
        }
        binding.toolbar.inflateMenu(R.menu.alert_editor)
        binding.toolbar.menu.findItem(R.id.alert_editor_action).title = localizationManager.getText(R.string.create_alert_title)
        // The action item appears only when creating; in edit mode it stays hidden.
        binding.toolbar.menu.findItem(R.id.alert_editor_action).isVisible = args.alertTO == null
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.alert_editor_action) {
                // popBackStack returns false when the destination is not on the back stack, and
                // only then is a new copy navigated to, so an existing entry is reused instead of
                // stacked again.
                if (!findNavController().popBackStack(R.id.alert_editor_action_destination, false)) {
                    findNavController().navigate(R.id.alert_editor_action_destination)
                }
            }
            // Returning false reports the click as not consumed, even for the handled action item.
            false
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.instrumentItems.observe(viewLifecycleOwner) {
            binding.title = it.name
            // The diff's sign picks the direction colour, so a negative diff and a positive diff
            // get different colours in the price line.
            binding.nameView.text = makePriceWithDiff(
                it.sellText,
                it.pipCount,
                it.diffText,
                getDirectionColor(requireContext(), directionFromSign(it.diff))
            )
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver {
            // Guards against a repeated dismissEvent adding the same fragment instance a second
            // time while it is already shown.
            if (!typeBottomSheet.isAdded) {
                typeBottomSheet.show(childFragmentManager, "AlertTypeBottomSheet")
            }
        })

        viewModel.successEvent.observe(viewLifecycleOwner, EventObserver {
            // Only CREATE gets the create text; any other action type gets the edit text.
            val message = if (it == ActionTypeEnum.CREATE) {
                localizationManager.getText(R.string.create_alert_successfully)
            } else {
                localizationManager.getText(R.string.edited_alert_successfully)
            }
            showDismissibleMessage(message)
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            val message = if (it == ActionTypeEnum.CREATE) {
                localizationManager.getText(R.string.create_alert_error)
            } else {
                localizationManager.getText(R.string.edit_alert_error)
            }
            showDismissibleMessage(message)
        })

        viewModel.noMethodEvent.observe(viewLifecycleOwner, EventObserver {
            val message = localizationManager.getText(R.string.incompatible_alerts)
            showInfoDialog(message = message)
        })

        viewModel.typeIdEvent.observe(viewLifecycleOwner, EventObserver {
            // A null string id carries no message, so no dialog is shown.
            it?.let {
                val message = localizationManager.getText(it)
                showInfoDialog(message = message)
            }
        })

        viewModel.typeChangedEvent.observe(viewLifecycleOwner, EventObserver {
            // Clearing focus also fires the focus listener below with false, which turns update
            // suppression off.
            binding.valueReachesFields.enabledCheckBox.clearFocus()
        })

        viewModel.decimalsEvent.observe(viewLifecycleOwner, EventObserver {
            // Assigning a new array replaces every earlier filter on the field; the decimal limit
            // comes from the event, the 5 is passed as given.
            binding.valueReachesFields.enabledCheckBox.filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(5, it)
            )
        })

        binding.valueReachesFields.enabledCheckBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke revalidates with the selected type; that type may be null before
                // one is chosen.
                viewModel.validateAlertType(viewModel.selectedAlertType.value?.alertType, s.toString())
            }
        })

        // Updates are suppressed only while this field has focus, so the user's typing is not
        // overwritten.
        binding.valueReachesFields.enabledCheckBox.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            viewModel.setSuppressUpdates(hasFocus)
        }

        binding.reminderFields.valueView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The reminder field validates the same way as the value field, using the same
                // selected type.
                viewModel.validateAlertType(viewModel.selectedAlertType.value?.alertType, s.toString())
            }
        })

        binding.arrowImage.setOnClickListener {
            val message = localizationManager.getText(R.string.alerts_info)
            app.vendorFactory.newDefaultMessageDisplayer(activity).showMessage(message)
        }

        binding.helpImage.setOnClickListener {
            val title = localizationManager.getText(R.string.what_is_alert_type)
            val message = localizationManager.getText(R.string.what_is_alert_type_message)
            showInfoDialog(title, message)
        }

        binding.iconImage.setOnClickListener {
            val message = localizationManager.getText(R.string.reminder_message)
            showInfoDialog(message = message)
        }
    }

    /**
     * With the default null title the dialog shows only the message and a positive button.
     */
    private fun showInfoDialog(title: String? = null, message: String) {
        app.vendorFactory.newDefaultMessageDisplayer(requireContext())
            .dialogBuilder
            .setTitle(title)
            .setMessage(message)
            .setDefaultPositiveButton()
            .build()
            .show()
    }

    private fun showDismissibleMessage(message: String) {
        val dialog = app.vendorFactory.newDefaultMessageDisplayer(requireContext())
            .dialogBuilder
            .setMessage(message)
            .setDefaultPositiveButton()
            .build()
        // Any dismissal, whether by button or otherwise, pops to the back destination; false keeps
        // that destination itself on the stack.
        dialog.setOnDismissListener {
            findNavController().popBackStack(R.id.alert_editor_back_destination, false)
        }
        dialog.show()
    }
}
