/*
 * Shows a list of alternative payment methods after a failed deposit, using BaseQuickAdapter with
 * data-binding holders. onCreateViewHolder inflates the row layout without attaching it to the
 * parent. onBindViewHolder loads each method's icon with Glide, falling back to a fixed drawable
 * on error, and sets a localized label.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemDepositFailedSuggestionBinding
import ua.ralnorex.cosmos.ui.payment.data.PaymentMethodItem

class DepositFailedSuggestionAdapter(
    private val localizationManager: LocalizationManager
) : BaseQuickAdapter<PaymentMethodItem, DataBindingHolder<ItemDepositFailedSuggestionBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemDepositFailedSuggestionBinding>,
        position: Int,
        item: PaymentMethodItem?
    ) {
        item?.let {
            Glide.with(holder.binding.iconEnd)
                .load(it.iconLink)
                .error(R.drawable.Ja)
                .into(holder.binding.iconEnd)
            // The lookup key is "payment_method_" plus the method name. For a name "card", the
            // text is the entry under "payment_method_card", or "card" itself when the map has no
            // such entry.
            holder.binding.messageView.text = localizationManager.getLocalizationMap()["payment_method_${it.name}"] ?: item.name
        }
        // This runs even when item is null. Only the last row hides backgroundView: with 3 items,
        // position 2 gets GONE and positions 0 and 1 get VISIBLE. Both branches must be set
        // because holders are reused.
        holder.binding.backgroundView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemDepositFailedSuggestionBinding> {
        return DataBindingHolder(
            ItemDepositFailedSuggestionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
