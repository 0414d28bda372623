/*
 * ListAdapter base that diffs DiffItem lists through CosmosDiffItemCallback and hands binding and
 * lifecycle events to CosmosViewHolder. The view type doubles as a layout resource id: getViewType
 * returns it, onCreateViewHolder inflates it with data binding, and createViewHolder builds the
 * holder from that binding. Partial rebinds pass the resolved ChangePayload. Full binds pass the
 * empty payload, so holders treat every key as unchanged.
 */
package ua.ralnorex.cosmos.core.view.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter

abstract class CosmosDiffAdapter<ITEM : DiffItem<ITEM>, VH : CosmosViewHolder<ITEM, *>> @JvmOverloads constructor(
        diffItemCallback: CosmosDiffItemCallback<ITEM> = CosmosDiffItemCallback()
) : ListAdapter<ITEM, VH>(diffItemCallback) {

    init {
        // Runs during base-class construction. An override of payloadResolver is therefore read
        // before the subclass's own properties are initialised and should not depend on them.
        diffItemCallback.setPayloadResolver(payloadResolver)
    }

    open val payloadResolver: ChangePayloadResolver<ITEM>?
        get() = null

    protected abstract fun getViewType(position: Int): Int

    /**
     * Widens getItem to public.
     */
    public override fun getItem(position: Int): ITEM {
        return super.getItem(position)
    }

    protected fun inflateBinding(inflater: LayoutInflater, viewHolderLayoutId: Int, parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, viewHolderLayoutId, parent, false)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), ChangePayload.empty)
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        // Only the first payload is used. An empty payload list, meaning a full rebind, falls back
        // to binding with the empty payload.
        if (payloads.isNotEmpty() && payloads[0] is ChangePayload) {
            holder.bind(getItem(position), payloads[0] as ChangePayload)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * viewType is passed to inflation as a layout id, so getViewType must return a valid layout
     * resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(
            inflateBinding(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent
            ),
            viewType
    )

    protected abstract fun createViewHolder(binding: ViewDataBinding, layoutId: Int): VH

    /**
     * Each lifecycle hook runs the superclass first, then notifies the holder.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }
}
