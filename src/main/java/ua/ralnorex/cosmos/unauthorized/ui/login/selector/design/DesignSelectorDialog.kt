/*
 * Shows the design options as a list in a bottom dialog and sends the user's choice to the log-in
 * screen's view model. When the view is created, it builds an adapter whose click callback passes
 * the chosen action to the view model's design editor and then closes the dialog. It also observes
 * the options LiveData and passes each new list to the adapter. The view model is looked up
 * through requireParentFragment, so the dialog must be shown as a child of that screen.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentDesignOptionsBinding
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.ralnorex.cosmos.core.dialog.bottom.BindingBottomDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.view.DesignOptionItemsAdapter

class DesignSelectorDialog : BindingBottomDialog<FragmentDesignOptionsBinding>() {

    /**
     * The host log-in screen's own LogInViewModel (it scopes it to itself), so the change reaches
     * the login screen's state.
     */
    val viewModel: LogInViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) })
    /**
     * Set in onViewCreated and cleared in onDestroyView.
     */
    private var adapter: DesignOptionItemsAdapter? = null

    override val layoutId: Int
        get() = R.layout.L4

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the adapter from the recycler and dropping the field stops them from holding on
        // to a destroyed view.
        binding?.recyclerView?.adapter = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DesignOptionItemsAdapter {
            viewModel.designConfigStateEditor.changeDesign(it)
            // dismissAllowingStateLoss still closes the dialog even if the fragment's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside apply, adapter would refer to the
            // RecyclerView's own property.
            adapter = this@DesignSelectorDialog.adapter
        }
        // Observing with viewLifecycleOwner ties the updates to the view, so no list is submitted
        // after onDestroyView.
        viewModel.designConfigViewState.getOptionsLiveData().observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
    }

    companion object
}
