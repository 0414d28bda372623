/*
 * A bottom sheet whose primary button sends the customer to the app's store listing and whose
 * secondary button only closes it. show() reuses an instance already in the host's child fragment
 * manager, so repeated calls do not stack sheets. Its companion is the only entry point shown
 * here.
 */
package ua.ralnorex.cosmos.ui.account.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogRateUsBinding
import ua.ralnorex.cosmos.base.BaseBottomSheet

/**
 * "Rate us" from the account menu: the primary button opens the app's store page, the secondary
 * one only closes the sheet.
 */
class RateUsDialogFragment : BaseBottomSheet<DialogRateUsBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_rate_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or the bottom sheet
        // theme would not apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            primaryButton.setOnClickListener {
                // The store opens first and the sheet then closes, on both the app and the browser
                // route.
                openStore()
                dismiss()
            }
            secondaryButton.setOnClickListener { dismiss() }
        }
    }

    private fun openStore() {
        val packageName = requireContext().packageName
        try {
            // The market scheme is tried first; when no installed app handles it, the catch opens
            // the same package's page over the web instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    companion object {
        /**
         * Shown in the fragment's child fragment manager, once at a time.
         */
        fun show(fragment: Fragment) {
            val tag = RateUsDialogFragment::class.java.simpleName
            // The tag is the class's simple name, so any instance already added under it is found
            // and reused instead of creating a second sheet.
            val dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? RateUsDialogFragment ?: RateUsDialogFragment()
            // A non-null dialog means the sheet is already showing, so nothing is added a second
            // time.
            if (dialog.dialog == null) {
                dialog.show(fragment.childFragmentManager, tag)
            }
        }
    }
}
