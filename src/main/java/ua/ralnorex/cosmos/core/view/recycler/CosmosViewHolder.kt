/*
 * Base holder that supplies the view's context and the application's LocalizationManager to
 * subclasses. It also tracks tags set on views during binding. tagView records each tag and
 * applies it. onRecycled searches the holder's view tree for each recorded tag, clears it, and
 * then drops the record, so the next binding starts with no tags.
 */
package ua.ralnorex.cosmos.core.view.recycler

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication

/**
 * Generic VH used to bind corresponding items to adapter.
 * @param VDB subclass of the [ViewDataBinding]
 * @param ITEM type of the bound item
 */
abstract class CosmosViewHolder<ITEM, VDB : ViewDataBinding>(
        open val binding: VDB) : RecyclerView.ViewHolder(binding.root) {

    protected val context: Context = this.binding.root.context

    // LocalizationManager to localize item
    protected val localizationManager: LocalizationManager = (context.applicationContext as CosmosApplication).localizationManager

    private var payloadTags: MutableList<String>? = null

    /**
     * Returns the same instance as localizationManager.
     */
    protected val localizationManager3: LocalizationManager
        get() = localizationManager

    abstract fun bind(item: ITEM, changePayload: ChangePayload)

    open fun onAttached() {}

    open fun onDetached() {}

    open fun onRecycled() {
        val payloadTags = payloadTags
        if (payloadTags != null) {
            for (tag in payloadTags) {
                // findViewWithTag returns the first view whose tag equals the string, or null if
                // none does.
                val viewWithTag = binding.root.findViewWithTag<View>(tag)
                viewWithTag?.tag = null
            }
        }
        this.payloadTags = null
    }

    /**
     * The list is created lazily, so holders that never tag views allocate nothing.
     */
    open fun tagView(view: View, tag: String) {
        if (payloadTags == null) {
            payloadTags = ArrayList()
        }
        payloadTags?.add(tag)
        view.tag = tag
    }
}
