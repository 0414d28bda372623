/*
 * Same role as PasswordValidationAdapter, but every row uses the focus item layout and
 * PasswordValidationFocusViewHolder, so one set of PasswordValidationItem values can be shown with
 * a different look.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.PasswordValidationFocusItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

class PasswordValidationFocusAdapter(
) : CosmosDiffAdapter<PasswordValidationItem, PasswordValidationFocusViewHolder>() {

    override fun getViewType(position: Int) = R.layout.password_validation_focus_item

    override fun createViewHolder(
        binding: ViewDataBinding,
        layoutId: Int
    ): PasswordValidationFocusViewHolder {
        // The cast relies on getViewType always returning the focus item layout.
        return PasswordValidationFocusViewHolder(binding as PasswordValidationFocusItemBinding)
    }

}
