/*
 * Builds the row delegate used by SelectCountryAdapter: each row inflates ItemSelectCountryBinding
 * and, on every bind, hands the current item to the binding's model variable.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.selectcountry

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.ItemSelectCountryBinding

/**
 * Both type arguments are SelectCountryModel, so this delegate accepts every item in the list.
 */
val delegate: AdapterDelegate<List<SelectCountryModel>> =
    adapterDelegateViewBinding<SelectCountryModel, SelectCountryModel,
            ItemSelectCountryBinding>(::inflateBinding) {
        bindItemListener()
    }

/**
 * attachToRoot is false because the RecyclerView attaches the row view itself.
 */
private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSelectCountryBinding =
    ItemSelectCountryBinding.inflate(inflater, parent, false)

/**
 * The bind block runs on each rebind, so a recycled holder gets the new item's model.
 */
private fun AdapterDelegateViewBindingViewHolder<SelectCountryModel, ItemSelectCountryBinding>.bindItemListener() =
    bind {
        bindItem()
    }

private fun AdapterDelegateViewBindingViewHolder<SelectCountryModel, ItemSelectCountryBinding>.bindItem() =
    binding.run {
        setModel(item)
    }
