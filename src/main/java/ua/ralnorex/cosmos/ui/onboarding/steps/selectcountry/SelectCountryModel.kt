/*
 * Describes one country row and the diff rules the adapter uses to update the list.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry

import androidx.recyclerview.widget.DiffUtil

data class SelectCountryModel(val flagResId: Int, val name: String, val phoneCode: String, val showPhone: Boolean = false, val isSelect: Boolean, val onClick:  () -> Unit){
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SelectCountryModel>() {

            // Rows are matched by name, so two countries with the same name count as one item.
            override fun areItemsTheSame(
                oldItem: SelectCountryModel,
                newItem: SelectCountryModel,
            ): Boolean =
                oldItem.name == newItem.name

            // isSelect, phoneCode, showPhone and onClick are not compared, so a change to only
            // these fields does not rebind the row.
            override fun areContentsTheSame(
                oldItem: SelectCountryModel,
                newItem: SelectCountryModel,
            ): Boolean = oldItem.name == newItem.name && oldItem.flagResId == newItem.flagResId

        }
    }
}
