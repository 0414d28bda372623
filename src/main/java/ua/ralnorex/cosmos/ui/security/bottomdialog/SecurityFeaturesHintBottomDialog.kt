/*
 * Bottom sheet with a hint about security features. It reads SecurityFeaturesHintParams from its
 * arguments to decide whether the back icon shows. Done only closes the sheet, while back asks the
 * hosting activity to open the activation sheet and then closes this one.
 */
package ua.ralnorex.cosmos.ui.security.bottomdialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSecurityFeaturesHintBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenSecurityFeaturesBottomDialog
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

class SecurityFeaturesHintBottomDialog : CosmosBottomDialog<
    FragmentSecurityFeaturesHintBinding,
    DialogController<ViewState, StateEditor>
    >("security_features_hint_dialog_tag") {

    override val layoutId: Int = R.layout.fragment_security_features_hint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        // requireArguments throws when no arguments were set, while a missing or wrongly typed
        // "PARAMS_ARG" entry only yields null.
        val securityFeaturesHintParams = requireArguments().getSerializable("PARAMS_ARG") as? SecurityFeaturesHintParams
        // Without params the back icon stays visible.
        binding?.ivBack?.isVisible = securityFeaturesHintParams?.showBack ?: true
        binding?.btnDone?.setOnClickListener { onCloseClick() }
        binding?.ivBack?.setOnClickListener { onBackClick() }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onBackClick() {
        (activity as? NavActionHandler)?.handle(OpenSecurityFeaturesBottomDialog)
        dismiss()
    }

    companion object
}
