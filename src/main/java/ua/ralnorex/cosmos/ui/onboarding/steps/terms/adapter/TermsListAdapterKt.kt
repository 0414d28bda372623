/*
 * Builds the single adapter delegate for terms rows. It inflates an OnboardingTermsItemBinding for
 * each row and accepts every TermsModel in the list. On each bind it hands the holder's current
 * item to the binding as its model, so the layout reads the name, url, divider flag and click
 * handler from that item.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.terms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.OnboardingTermsItemBinding
import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.model.TermsModel

fun termsDelegate(): AdapterDelegate<List<TermsModel>> {
    return createDelegate()
}

private fun createDelegate(): AdapterDelegate<List<TermsModel>> {
    // The type parameters are the item type checked, the item type held and the binding type; the
    // matcher lambda accepts any TermsModel position.
    return adapterDelegateViewBinding<TermsModel, TermsModel, OnboardingTermsItemBinding>(
        ::createViewBinding,
        { item, _, _ -> item is TermsModel },
        block = ::setupViewHolder
    )
}

private fun createViewBinding(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
): OnboardingTermsItemBinding {
    // attachToParent is false because RecyclerView attaches the row view itself; the parent only
    // supplies layout params.
    return OnboardingTermsItemBinding.inflate(inflater, viewGroup, false)
}

private fun setupViewHolder(holder: AdapterDelegateViewBindingViewHolder<TermsModel, OnboardingTermsItemBinding>) {
    holder.bind { payloads ->
        bindItem(holder, payloads)
    }
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<TermsModel, OnboardingTermsItemBinding>,
    payloads: List<Any?>
) {
    // Reads holder.item at bind time, so a recycled holder shows the item of its new position.
    holder.binding.setModel(holder.item)
}
