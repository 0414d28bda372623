/*
 * DiffUtil callback that asks the new item's DiffItem methods whether the two items match. It
 * builds change payloads through an optional resolver set by the adapter. getChangePayload never
 * returns null, so partial rebinds always carry a ChangePayload.
 */
package ua.ralnorex.cosmos.core.view.recycler

import androidx.recyclerview.widget.DiffUtil

open class CosmosDiffItemCallback<ITEM : DiffItem<ITEM>> : DiffUtil.ItemCallback<ITEM>() {

    private var payloadResolver: ChangePayloadResolver<ITEM>? = null

    final override fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
        return newItem.areContentsTheSame(oldItem)
    }

    final override fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean {
        return newItem.isItemTheSame(oldItem)
    }

    final override fun getChangePayload(oldItem: ITEM, newItem: ITEM): ChangePayload {
        // A local copy lets the mutable property be smart-cast to non-null.
        val payloadResolver = payloadResolver
        if (payloadResolver != null) {
            val payload = payloadResolver.resolve(oldItem, newItem)
            if (payload != null) {
                return payload
            }
        }


        // Used when no resolver is set or the resolver returns null.
        return ChangePayload.empty
    }

    fun setPayloadResolver(payloadResolver: ChangePayloadResolver<ITEM>?) {
        this.payloadResolver = payloadResolver
    }
}
