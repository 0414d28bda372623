/*
 * Builds the adapter's only row delegate, which inflates one binding per row.
 */
@file:JvmName("LanguageSelectionAdapterKt")

package ua.ralnorex.cosmos.ui.languageselection

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.LanguageSelectionItemBinding

fun createLanguageDelegate() =
    adapterDelegateViewBinding<LanguageSelectionItem, LanguageSelectionItem, LanguageSelectionItemBinding>(
        viewBinding = { inflater, parent -> LanguageSelectionItemBinding.inflate(inflater, parent, false) },
        block = {
            bind {
                // Setting the layout variable lets the data binding expressions fill the row on
                // each bind.
                binding.item = item
            }
        }
    )
