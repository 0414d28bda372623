/*
 * Bottom sheet that lists DiffItem rows supplied by the controller's view state. Subclasses
 * provide only the adapter. onViewCreated installs that adapter on the recycler view, then
 * observes viewItems with the view lifecycle. Each list it emits is pushed into the same adapter,
 * which diffs it against the rows already shown.
 */
package ua.ralnorex.cosmos.core.dialog.chooser

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottonSheetListBinding
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

abstract class ItemChooserBottomDialog<T : DiffItem<T>, VH : CosmosViewHolder<T, *>>(tag : String)
    : CosmosBottomDialog<BottonSheetListBinding,DialogController<ItemChooserViewState<T>, ItemChooserStateEditor<T>>>(tag) {

    protected abstract fun createAdapter() : CosmosDiffAdapter<T, VH>

    @LayoutRes
    override val layoutId: Int = R.layout.E0

    override fun isEnableDefaultBg(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to be set before observing starts, because submitList finds it through
        // the recycler view.
        binding?.recyclerView?.adapter = createAdapter()
        initObservers()
    }

    private fun initObservers(){
        controller?.viewState?.viewItems
            ?.observe(viewLifecycleOwner) { submitList(it) }
    }

    private fun submitList(list: List<T>){
        // If the binding is null or the adapter is of another type, the list is dropped without
        // error.
        @Suppress("UNCHECKED_CAST")
        val adapter = binding?.recyclerView?.adapter as? CosmosDiffAdapter<T, VH> ?: return
        adapter.submitList(list)
    }
}
