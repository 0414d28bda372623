/*
 * show puts the items in the arguments and keeps the callback in a field. onViewCreated reads the
 * items back and builds a delegation adapter from the header and option delegates. A click
 * reported by the option delegate passes an Option to the callback and then dismisses the sheet.
 */
package ua.ralnorex.cosmos.ui.listselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.ralmetro.android.databinding.FragmentListSelectionBinding

/**
 * Bottom sheet listing headers and options; picking an option reports it and closes the sheet.
 */
class ListSelectionDialogFragment : BottomSheetDialogFragment() {

    private var binding: FragmentListSelectionBinding? = null
    /**
     * A no-op by default, so when show is given no callback, a click only dismisses.
     */
    private var onSelected: (SelectableListItem.Option) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentListSelectionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an empty list, and the sheet then shows no rows.
        val items = arguments?.getParcelableArrayList<SelectableListItem>(ARG_ITEMS).orEmpty()
        val adapter = ListDelegationAdapter<List<Any?>>(
            headerDelegate,
            optionDelegate { item ->
                (item as? SelectableListItem.Option)?.let(onSelected)
                // The sheet is dismissed for every click the option delegate reports, even when
                // the item is not an Option and the callback is skipped.
                dismiss()
            }
        )
        adapter.items = items
        binding?.recyclerView?.adapter = adapter
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ITEMS = "items"
        private const val TAG = "ListSelectionDialogFragment"

        fun show(
            fragment: Fragment,
            items: List<SelectableListItem>,
            onSelected: (SelectableListItem.Option) -> Unit = {}
        ) {
            val dialog = ListSelectionDialogFragment().apply {
                // The items are copied into an ArrayList so the list can be stored in the Bundle.
                arguments = bundleOf(ARG_ITEMS to ArrayList(items))
                this.onSelected = onSelected
            }
            // show does not check the tag first, so each call adds another sheet under TAG.
            dialog.show(fragment.childFragmentManager, TAG)
        }
    }
}
