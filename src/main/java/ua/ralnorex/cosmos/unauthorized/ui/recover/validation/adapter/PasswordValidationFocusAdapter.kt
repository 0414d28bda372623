package ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.ForgetPasswordValidationFocusItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

/**
 * Rows of the password rules shown while the new password field has focus on the recover screen.
 */
class PasswordValidationFocusAdapter(
) : CosmosDiffAdapter<PasswordValidationItem, PasswordValidationFocusViewHolder>() {

    override fun getViewType(position: Int) = R.layout.forget_password_validation_focus_item

    override fun createViewHolder(
        binding: ViewDataBinding,
        layoutId: Int
    ): PasswordValidationFocusViewHolder {
        return PasswordValidationFocusViewHolder(binding as ForgetPasswordValidationFocusItemBinding)
    }

}
