/*
 * Fallback holder for items without a matching view holder. Each bind only logs an error naming
 * the item through FullStory's FS.log_e.
 */
package ua.ralnorex.cosmos.core.view.recycler

import androidx.databinding.ViewDataBinding
import com.fullstory.FS

class UndefinedViewHolder<T>(binding: ViewDataBinding) : CosmosViewHolder<T, ViewDataBinding>(binding) {
    override fun bind(item: T, changePayload: ChangePayload) = FS.log_e(
            UndefinedViewHolder::class.java.simpleName,
            "Unresolved view holder for item -> $item"
    )
}
