/*
 * Defines the single row delegate: it inflates the amount row layout and hands each model to the
 * layout's data binding.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.atm

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.ItemAtmSelectAmountBinding

internal val adapterDelegate = adapterDelegateViewBinding<AtmSelectAmountModel, AtmSelectAmountModel, ItemAtmSelectAmountBinding>(
    viewBinding = { inflater, parent -> ItemAtmSelectAmountBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is AtmSelectAmountModel }
) {
    bind { _ ->
        binding.viewModel = item
    }
}
