/*
 * Shows a single-choice list of strings in a bottom sheet. newInstance stores the items and the
 * current selection in the arguments bundle, and onCreateView reads them back to build a
 * RecyclerView backed by SelectableBottomSheetAdapter. A tap sends the string to the callback set
 * through setOnItemSelected and then dismisses the sheet. The callback is not stored in the
 * arguments, so it must be set again if the fragment is recreated.
 */
package ua.gartevan.cosmos.utils.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectableBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var onItemSelected: ((String) -> Unit)? = null

    fun setOnItemSelected(block: ((String) -> Unit)?) {
        onItemSelected = block
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the callback on dismiss releases the caller's lambda, so nothing is delivered
        // after the sheet closes.
        onItemSelected = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val items: Array<String> =
            arguments?.getStringArray(ITEMS_PAYLOAD_KEY) ?: emptyArray()
        val selectedItem: String =
            arguments?.getString(SELECTED_ITEM_PAYLOAD_KEY) ?: ""
        recyclerView.adapter = SelectableBottomSheetAdapter(items, selectedItem) {
            // The callback runs before dismiss(), because dismissing leads to onDismiss, which
            // clears it.
            onItemSelected?.invoke(it)
            dismiss()
        }
        return recyclerView
    }

    companion object {
        private const val ITEMS_PAYLOAD_KEY = "ITEMS_PAYLOAD_KEY"
        private const val SELECTED_ITEM_PAYLOAD_KEY = "SELECTED_ITEM_PAYLOAD_KEY"

        fun newInstance(items: List<String>, selectedItem: String): SelectableBottomSheetDialogFragment {
            val fragment = SelectableBottomSheetDialogFragment()
            fragment.arguments = Bundle().apply {
                putStringArray(ITEMS_PAYLOAD_KEY, items.toTypedArray())
                putString(SELECTED_ITEM_PAYLOAD_KEY, selectedItem)
            }
            return fragment
        }
    }
}
