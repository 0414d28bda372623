/*
 * Defines the three row delegates that MethodAdapter combines: method rows, a title header and a
 * cancel footer, each matched by its model subtype and inflated through view binding.
 */
@file:JvmName("MethodAdapterKt")

package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.methods

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodItemModel
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.Withdrawal2BottomsheetFooterBinding
import com.ralmetro.android.databinding.Withdrawal2BottomsheetHeaderBinding
import com.ralmetro.android.databinding.Withdrawal2MethodItemBinding

/**
 * A getter, so each read builds a new delegate instance rather than sharing one.
 */
internal val itemDelegate
    get() = adapterDelegateViewBinding<
        WithdrawalMethodItemModel.MethodItemModel,
        WithdrawalMethodItemModel,
        Withdrawal2MethodItemBinding,
        >(
        { layoutInflater, root ->
            Withdrawal2MethodItemBinding.inflate(layoutInflater, root, false)
        }
    ) {
        bind {
            binding.model = item
            // Recomputed on every bind, since a recycled view may have shown a differently
            // selected method before.
            binding.clickableView.background = getDrawable(
                if (item.item.isSelected) {
                    com.ralmetro.android.R.drawable.withdrawal_method_selected_background
                } else {
                    com.ralmetro.android.R.drawable.withdrawal_method_background
                }
            )
        }
    }

internal val headerDelegate
    get() = adapterDelegateViewBinding<
        WithdrawalMethodItemModel.Header,
        WithdrawalMethodItemModel,
        Withdrawal2BottomsheetHeaderBinding,
        >(
        { layoutInflater, root ->
            Withdrawal2BottomsheetHeaderBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // Runs once per created view holder, not per bind, since the title never changes.
        binding.title.text = binding.root.context.getString(com.ralmetro.android.R.string.withdrawal_methods_title)
    }

internal val footerDelegate
    get() = adapterDelegateViewBinding<
        WithdrawalMethodItemModel.Footer,
        WithdrawalMethodItemModel,
        Withdrawal2BottomsheetFooterBinding,
        >(
        { layoutInflater, root ->
            Withdrawal2BottomsheetFooterBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // Set once per view holder; item is read at click time, so the click uses whichever footer
        // is currently bound.
        binding.footerText.setOnClickListener { item.action() }
    }
