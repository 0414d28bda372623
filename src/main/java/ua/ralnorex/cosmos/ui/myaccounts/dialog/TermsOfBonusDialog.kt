/*
 * Bottom sheet showing the bonus terms layout, with no data of its own. show() reuses a sheet
 * already registered under its tag in the caller's child fragment manager.
 */
package ua.ralnorex.cosmos.ui.myaccounts.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogTermsOfBonusBinding

/**
 * Bottom sheet with the terms of the bonus. Open it through show().
 */
class TermsOfBonusDialog : BottomSheetDialogFragment() {

    private var binding: DialogTermsOfBonusBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the dialog is built with the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTermsOfBonusBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data bindings in the layout follow the view lifecycle.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        binding = null
        // Cleared so no view is held after the view is destroyed, and binding!! would throw from
        // here on.
        super.onDestroyView()
    }

    companion object {
        fun show(fragment: Fragment) {
            val fragmentTag = TermsOfBonusDialog::class.java.simpleName
            val dialogFragment = fragment.childFragmentManager
                .findFragmentByTag(fragmentTag) as? TermsOfBonusDialog
                ?: TermsOfBonusDialog()
            // Only a sheet without a dialog is shown, so repeated taps open a single sheet.
            if (dialogFragment.dialog == null) {
                dialogFragment.show(fragment.childFragmentManager, fragmentTag)
            }
        }
    }
}
