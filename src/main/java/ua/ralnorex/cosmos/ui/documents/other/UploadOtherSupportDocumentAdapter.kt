/*
 * Adapter for a list of document type names in which every position uses the same item layout.
 * Each created binding is wrapped in a selection view holder that reports events to the listener
 * given to the adapter's constructor.
 */
package ua.ralnorex.cosmos.ui.documents.other

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.UploadOtherDocumentsItemBinding
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.StringDiffItem
import ua.ralnorex.cosmos.ui.documents.uploadview.OtherDocumentSelectionViewHolder
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentListener

@StabilityInferred(parameters = 0)
class UploadOtherSupportDocumentAdapter(
    private val listener: UploadOtherDocumentListener
) : CosmosDiffAdapter<StringDiffItem, OtherDocumentSelectionViewHolder>() {

    /**
     * The cast relies on getViewType always returning R.layout.Ci and assumes the binding inflated
     * for it is UploadOtherDocumentsItemBinding; a binding of any other type would throw
     * ClassCastException here.
     */
    override fun createViewHolder(
        binding: ViewDataBinding,
        @LayoutRes layoutId: Int
    ): OtherDocumentSelectionViewHolder = OtherDocumentSelectionViewHolder(
        binding as UploadOtherDocumentsItemBinding, listener
    )

    @LayoutRes
    override fun getViewType(position: Int): Int = R.layout.Ci
}
