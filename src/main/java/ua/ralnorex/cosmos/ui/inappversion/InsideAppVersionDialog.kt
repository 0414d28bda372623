/*
 * Presents an update prompt whose primary button opens the store page for this app's own package
 * name. forceUpdate decides the message text, whether the dialog can be cancelled, whether the
 * secondary button is shown and whether opening the store closes it.
 */
package ua.ralnorex.cosmos.ui.inappversion

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogInsideAppVersionBinding
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.dialog.center.BindingCenterDialog

/**
 * Tells that a newer version of the app is out and opens the app's store page. The "PARAMS_ARG"
 * argument says whether the update is forced: then the dialog cannot be closed and has no
 * "later" button.
 */
class InsideAppVersionDialog : BindingCenterDialog<DialogInsideAppVersionBinding>() {

    override val layoutId: Int = R.layout.dialog_inside_app_version

    /**
     * Read from the arguments on every access; a missing argument or a value that is not a Boolean
     * gives false.
     */
    private val forceUpdate: Boolean
        get() = arguments?.getSerializable(DialogManager.PARAMS_ARG) as? Boolean ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With false, back presses and outside taps no longer close the dialog.
        isCancelable = !forceUpdate
        binding?.titleText?.text = localization.getText(R.string.inside_app_version_title)
        binding?.messageText?.text = localization.getText(
            if (forceUpdate) R.string.inside_app_version_message_forced else R.string.inside_app_version_message
        )
        binding?.primaryButton?.labelView?.text = localization.getText(R.string.inside_app_version_update)
        binding?.primaryButton?.root?.setOnClickListener { openStore() }
        binding?.secondaryButton?.labelView?.text = localization.getText(R.string.inside_app_version_later)
        binding?.secondaryButton?.root?.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        binding?.secondaryButton?.root?.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun openStore() {
        val packageName = requireContext().packageName
        try {
            // The market: scheme is tried first; when no activity handles it, the https store page
            // is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
        // A forced dialog keeps showing after the store opens.
        if (!forceUpdate) dismissAllowingStateLoss()
    }
}
