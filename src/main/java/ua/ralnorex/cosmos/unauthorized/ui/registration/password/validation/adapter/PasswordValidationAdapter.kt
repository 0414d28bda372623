/*
 * Supplies a diff-based list adapter in which every row is inflated from the password validation
 * list item layout and bound by PasswordValidationViewHolder.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.PasswordValidationListItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

class PasswordValidationAdapter(
) : CosmosDiffAdapter<PasswordValidationItem, PasswordValidationViewHolder>() {

    override fun getViewType(position: Int) = R.layout.password_validation_list_item

    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): PasswordValidationViewHolder {
        // The cast holds because getViewType always returns this one layout.
        return PasswordValidationViewHolder(binding as PasswordValidationListItemBinding)
    }

}
