package ua.ralnorex.cosmos.ui.registration.pre

import android.os.Bundle
import android.view.View
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PreRegistrationDialogContentBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.alert.BindingAlertDialog
import ua.ralnorex.cosmos.core.navigation.NavAssistant

/**
 * Asks a customer who has not finished registering to do so. Confirming opens full registration,
 * starting with the intermediate step for the popup types that ask for it.
 */
class PreRegistrationDialog : BindingAlertDialog<PreRegistrationDialogContentBinding>() {

    private val navAssistant: NavAssistant by inject()
    private val localizationManager: LocalizationManager by inject()

    override fun getLayoutId(): Int = R.layout.pre_registration_dialog_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = arguments?.getSerializable(DialogManager.PARAMS_ARG) as? PreRegistrationDialogParams
        // Without params there is nothing to ask, so the dialog closes.
        if (params == null) {
            dismiss()
            return
        }
        val popupType = params.popupType
        val binding = binding ?: return

        // Parent fragment handles actions if it can, otherwise the app navigator does
        val navActionHandler = parentFragment as? NavActionHandler ?: object : NavActionHandler {
            override fun handle(action: NavAction): NavResult = navAssistant.navigate(action)
        }

        binding.titleView.text = localizationManager.getText(popupType.titleTextId)
        binding.messageView.text = localizationManager.getText(popupType.messageTextId)
        binding.buttonsSection.button.setOnClickListener {
            dismiss()
            navActionHandler.handle(
                OpenRegistration(
                    isAutoCreate = !popupType.isStartIntermediate,
                    isIntermediate = popupType.isStartIntermediate
                )
            )
        }
    }
}
