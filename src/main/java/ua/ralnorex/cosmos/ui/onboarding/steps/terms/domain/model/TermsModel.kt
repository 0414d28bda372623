/*
 * Row model for one terms entry, holding string resource ids, a divider flag and a click callback;
 * its Differ tells the list differ which rows are the same entry and which need redrawing.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.model

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil

data class TermsModel(
    @StringRes val nameResId: Int,
    @StringRes val urlResId: Int,
    val showDivider: Boolean,
    val onClick: Function0<Unit>
) {
    object Differ : DiffUtil.ItemCallback<TermsModel>() {

        override fun areItemsTheSame(oldItem: TermsModel, newItem: TermsModel): Boolean {
            // Two rows are the same entry when both the name and url resource ids match.
            return oldItem.nameResId == newItem.nameResId && oldItem.urlResId == newItem.urlResId
        }

        override fun areContentsTheSame(oldItem: TermsModel, newItem: TermsModel): Boolean {
            // Contents compare nameResId and showDivider, so a row that stops or starts being last
            // is rebound to update its divider.
            return oldItem.nameResId == newItem.nameResId && oldItem.showDivider == newItem.showDivider
        }
    }
}
