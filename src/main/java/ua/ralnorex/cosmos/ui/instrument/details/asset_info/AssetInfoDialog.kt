/*
 * Shows asset information in a bottom dialog: once its view exists it observes the controller's
 * assetInfo LiveData and writes each AssetInfoDto into the binding. The Spanned description goes
 * into titleView, and a localized string built with the instrument symbol goes into messageView.
 * Because controller and binding are nullable, nothing is shown when either is absent.
 */
package ua.ralnorex.cosmos.ui.instrument.details.asset_info

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AssetInfoDialogContentBinding
import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog

class AssetInfoDialog : CosmosBottomDialog<AssetInfoDialogContentBinding, DialogController<AssetInfoViewState, StateEditor>>(OPEN_FROM_INSTRUMENTS_TAG) {

    override val layoutId: Int = R.layout.a0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is only available after the view is created, so observing has to
        // start here and not in onCreate.
        initObservers()
    }

    private fun initObservers() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        controller?.viewState?.assetInfo?.observe(viewLifecycleOwner) {
            binding?.titleView?.text = it.assetInfoHtml
            binding?.messageView?.text = localizationManager.getText(R.string.g5, it.instrumentSymbol)
        }
    }

    companion object {
        const val OPEN_FROM_INSTRUMENTS_TAG = "OPEN_FROM_INSTRUMENTS_TAG"
    }

    override fun isEnableDefaultBg(): Boolean {
        return false
    }
}
