/*
 * A row model for the tax list that carries a click callback, plus a DiffUtil callback that
 * matches rows by name.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.domain.model

import androidx.recyclerview.widget.DiffUtil

data class TaxItemResponse(
    val name: String,
    val shortName: String,
    var select: Boolean,
    val onClick: () -> Unit
) {
    object Differ : DiffUtil.ItemCallback<TaxItemResponse>() {
        override fun areItemsTheSame(oldItem: TaxItemResponse, newItem: TaxItemResponse): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: TaxItemResponse, newItem: TaxItemResponse): Boolean {
            // shortName and onClick are ignored here, so a row is rebound only when its name or
            // select flag differs.
            return oldItem.name == newItem.name && oldItem.select == newItem.select
        }
    }
}
