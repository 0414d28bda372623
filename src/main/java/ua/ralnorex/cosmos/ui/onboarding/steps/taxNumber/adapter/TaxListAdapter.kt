/*
 * Shows onboarding tax answers in a list, inflating one data-bound row per item and handing the
 * item to the layout's response variable.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.ralmetro.android.databinding.OnboardingTaxItemBinding
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxItemResponse

class TaxListAdapter  : BaseQuickAdapter<TaxItemResponse, DataBindingHolder<OnboardingTaxItemBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<OnboardingTaxItemBinding> {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val root =  OnboardingTaxItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DataBindingHolder(root)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<OnboardingTaxItemBinding>, position: Int, item: TaxItemResponse?) {
        // The base adapter passes a nullable item, which is then bound as-is.
        holder.binding.response = item
    }
}
