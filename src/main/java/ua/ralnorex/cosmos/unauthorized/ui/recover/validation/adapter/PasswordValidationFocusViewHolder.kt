/*
 * Shows one password-rule row by handing the item to its binding and running
 * executePendingBindings at once, so the row is current before it is laid out. The change payload
 * is not used.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter

import com.ralmetro.android.databinding.ForgetPasswordValidationFocusItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

class PasswordValidationFocusViewHolder(
    binding: ForgetPasswordValidationFocusItemBinding
) : CosmosViewHolder<PasswordValidationItem, ForgetPasswordValidationFocusItemBinding>(binding) {

    override fun bind(item: PasswordValidationItem, changePayload: ChangePayload) {
        binding.setItem(item)
        binding.executePendingBindings()
    }
}
