/*
 * Binds one PasswordValidationItem into the focus item layout through the generated binding; the
 * change payload is ignored, so every bind resets the whole row.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.adapter

import com.ralmetro.android.databinding.PasswordValidationFocusItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

class PasswordValidationFocusViewHolder(
    binding: PasswordValidationFocusItemBinding
) : CosmosViewHolder<PasswordValidationItem, PasswordValidationFocusItemBinding>(binding) {

    override fun bind(item: PasswordValidationItem, changePayload: ChangePayload) {
        binding.item = item
        // Runs the binding now instead of on the next frame, so a recycled row does not briefly
        // show its previous item.
        binding.executePendingBindings()
    }
}
