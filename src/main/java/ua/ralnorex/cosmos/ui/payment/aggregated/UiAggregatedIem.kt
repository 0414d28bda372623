/*
 * A list row for an aggregated payment entry, with a shared DiffUtil callback that compares rows
 * by key and redraws a row only when its visible name or icon changes.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import androidx.recyclerview.widget.DiffUtil

data class UiAggregatedIem(
        val key: String,
        val type: String,
        val name: String,
        val iconLink: String) {
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UiAggregatedIem> =
                object : DiffUtil.ItemCallback<UiAggregatedIem>() {

                    // The key alone identifies a row, so a row keeps its position even when its
                    // other fields change.
                    override fun areItemsTheSame(oldItem: UiAggregatedIem, newItem: UiAggregatedIem): Boolean = oldItem.key == newItem.key

                    // Type is not compared, so a change only in type does not count as changed
                    // content and the row is not rebound.
                    override fun areContentsTheSame(oldItem: UiAggregatedIem, newItem: UiAggregatedIem): Boolean {
                        return oldItem.name == newItem.name
                                && oldItem.iconLink == newItem.iconLink
                    }
                }

        /**
         * Returns the same single callback instance on every call.
         */
        fun getDiffCallback(): DiffUtil.ItemCallback<UiAggregatedIem> = DIFF_CALLBACK
    }

}
