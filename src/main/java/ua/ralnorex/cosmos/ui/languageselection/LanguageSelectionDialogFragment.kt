package ua.ralnorex.cosmos.ui.languageselection

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentLanguageSelectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.BaseActivity
import ua.ralnorex.cosmos.base.BaseBottomSheet
import ua.gartevan.cosmos.utils.observeInFragment

/**
 * Language picker sheet of the logged-out screens. A chosen locale is applied through the host
 * activity, and the sheet closes once the new language is in place.
 */
class LanguageSelectionDialogFragment : BaseBottomSheet<FragmentLanguageSelectionBinding>() {

    companion object {
        fun show(fragment: Fragment) {
            val tag = LanguageSelectionDialogFragment::class.java.simpleName
            // A sheet already shown under this tag is left as it is.
            if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
                LanguageSelectionDialogFragment().show(fragment.childFragmentManager, tag)
            }
        }
    }

    private val viewModel: LanguageSelectionDialogViewModel by viewModel()

    private val adapter = LanguageSelectionAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_language_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.languageList.layoutManager = LinearLayoutManager(requireContext())
        binding.languageList.adapter = adapter

        observeInFragment(viewModel.languagesFlow) { adapter.items = it }
        observeInFragment(viewModel.localeChangesFlow) { onLocaleChosen() }
        viewModel.showLoading.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it == true }
        // The language in use changes once the chosen locale has been applied, which ends the
        // loading and closes the sheet.
        viewModel.languageChangeLiveData.observe(viewLifecycleOwner) { onLanguageApplied() }
    }

    private fun onLocaleChosen() {
        viewModel.setProgressVisible(true)
        (activity as? BaseActivity)?.onLanguageChanged()
    }

    private fun onLanguageApplied() {
        if (viewModel.showLoading.value == true) {
            viewModel.setProgressVisible(false)
            dismissAllowingStateLoss()
        }
    }
}
