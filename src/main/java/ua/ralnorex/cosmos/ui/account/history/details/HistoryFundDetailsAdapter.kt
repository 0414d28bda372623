/*
 * Shows fund-details rows in a RecyclerView using four layouts, choosing each row's layout from
 * its own itemType code. The init block registers one listener per code. Each listener inflates a
 * view-binding holder when one is needed, and on bind casts the row to the subtype that layout
 * expects and fills its views. resolveText turns key/value pairs into display text by looking the
 * key up in the localization manager and falling back to the raw value. The payment layout uses it
 * for method, status and failure reason.
 */
package ua.ralnorex.cosmos.ui.account.history.details

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.databinding.ItemHistoryFundDetailsDoubleLineBinding
import com.ralmetro.android.databinding.ItemHistoryFundDetailsFootBinding
import com.ralmetro.android.databinding.ItemHistoryFundDetailsPaymentBinding
import com.ralmetro.android.databinding.ItemHistoryFundDetailsSingleLineBinding
import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.KVDto
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager

/**
 * Every row's itemType must be one of the four codes registered in init, and the row's subtype
 * must match the subtype that code's listener casts to.
 */
class HistoryFundDetailsAdapter : BaseMultiItemAdapter<HistoryFundDetailsRowModel>() {

    /**
     * Each holder keeps its generated binding, so onBind reaches the row's views directly without
     * looking them up.
     */
    class ItemHistoryFundDetailsFootBindingVH(val binding: ItemHistoryFundDetailsFootBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class ItemHistoryFundDetailsSingleLineBindingVH(val binding: ItemHistoryFundDetailsSingleLineBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class ItemHistoryFundDetailsDoubleLineBindingVH(val binding: ItemHistoryFundDetailsDoubleLineBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    class ItemHistoryFundDetailsPaymentBindingVH(val binding: ItemHistoryFundDetailsPaymentBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * The chained calls register all four type listeners first and then the resolver that gives
     * the type code for each position.
     */
    init {

        // View types: 0 single line, 1 foot, 2 double line, 3 payment
        addItemType(0,
            object : OnMultiItemAdapterListener<HistoryFundDetailsRowModel, ItemHistoryFundDetailsSingleLineBindingVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemHistoryFundDetailsSingleLineBindingVH {
                    // attachToRoot is false because RecyclerView attaches the item view itself;
                    // the parent only supplies layout params.
                    val binding = ItemHistoryFundDetailsSingleLineBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return ItemHistoryFundDetailsSingleLineBindingVH(binding)
                }

                // Key and value always fill title and subtitle; only subValue is optional.
                override fun onBind(
                    holder: ItemHistoryFundDetailsSingleLineBindingVH,
                    position: Int,
                    item: HistoryFundDetailsRowModel?
                ) {
                    // The as cast throws if a type-0 row is null or not an Item, so the row's
                    // itemType and subtype must agree.
                    holder.binding.run {
                        (item as HistoryFundDetailsRowModel.Item).run {
                            titleText.text = key
                            subtitleText.text = value
                            // A null or empty subValue hides the third text with GONE, so the row
                            // collapses instead of showing a blank line.
                            if (TextUtils.isEmpty(subValue)) {
                                valueText.visibility = View.GONE
                            } else {
                                valueText.visibility = View.VISIBLE
                                valueText.text = subValue
                            }
                        }
                    }
                }
            })
            .addItemType(1,
                object : OnMultiItemAdapterListener<HistoryFundDetailsRowModel, ItemHistoryFundDetailsFootBindingVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemHistoryFundDetailsFootBindingVH {
                        val binding = ItemHistoryFundDetailsFootBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemHistoryFundDetailsFootBindingVH(binding)
                    }

                    override fun onBind(
                        holder: ItemHistoryFundDetailsFootBindingVH,
                        position: Int,
                        item: HistoryFundDetailsRowModel?
                    ) {
                        // A Foot row shows nothing but its label, in the total text.
                        holder.binding.run {
                            (item as HistoryFundDetailsRowModel.Foot).run {
                                totalText.text = label
                            }
                        }
                    }
                })
            .addItemType(2,
                object : OnMultiItemAdapterListener<HistoryFundDetailsRowModel, ItemHistoryFundDetailsDoubleLineBindingVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemHistoryFundDetailsDoubleLineBindingVH {
                        val binding = ItemHistoryFundDetailsDoubleLineBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemHistoryFundDetailsDoubleLineBindingVH(binding)
                    }

                    override fun onBind(
                        holder: ItemHistoryFundDetailsDoubleLineBindingVH,
                        position: Int,
                        item: HistoryFundDetailsRowModel?
                    ) {
                        // Type 2 also binds an Item, but it shows only the key in amountText;
                        // value and subValue are ignored here.
                        holder.binding.run {
                            (item as HistoryFundDetailsRowModel.Item).run {
                                amountText.text = key
                            }
                        }
                    }
                })
            .addItemType(3,
                object : OnMultiItemAdapterListener<HistoryFundDetailsRowModel, ItemHistoryFundDetailsPaymentBindingVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemHistoryFundDetailsPaymentBindingVH {
                        val binding = ItemHistoryFundDetailsPaymentBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                        return ItemHistoryFundDetailsPaymentBindingVH(binding)
                    }

                    override fun onBind(
                        holder: ItemHistoryFundDetailsPaymentBindingVH,
                        position: Int,
                        item: HistoryFundDetailsRowModel?
                    ) {
                        holder.binding.run {
                            (item as HistoryFundDetailsRowModel.PaymentItem).run {
                                // INVISIBLE, unlike GONE, keeps the divider's space, so row
                                // spacing is the same whether or not the divider shows.
                                dividerView.visibility =
                                    if (showDivider) View.VISIBLE else View.INVISIBLE
                                paymentMethod.run {
                                    // Amount and currency are joined with no space between them.
                                    // For example, amount 100, currency UAH, a method that
                                    // resolves to Card and account 1234 give "100UAH Card 1234".
                                    titleText.text =
                                        "$amount$currency ${resolveText(method)} $account"
                                    // Status goes through the same lookup, so a key with no
                                    // localized text shows its raw value.
                                    subtitleText.text = resolveText(status)
                                    // The failure reason is resolved once and used for both the
                                    // text and the visibility; an empty result hides the view.
                                    resolveText(failedReason).let {
                                        valueText.text = it
                                        valueText.visibility =
                                            if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                })
            .onItemViewType { position, list ->
                getItemType(position, list)
            }
    }

    /**
     * Reads the code straight from the row, so each row decides its own layout and the position
     * must be in range for the list.
     */
    private fun getItemType(position: Int, list: List<HistoryFundDetailsRowModel>): Int {
        return list[position].itemType
    }

    // Localized text for the key, falling back to the raw value
    fun resolveText(dto: KVDto?): String {
        // There are three cases. A null dto gives "". A null key gives the raw value, or "" if
        // that is null. A key whose lookup returns null or empty also falls back to the raw value
        // or "". For example, key "k" with no localized text and value "Card" returns "Card".
        val value =
            if (dto?.key != null)
                // TextUtils.isEmpty treats a null lookup result as empty, so both a missing and a
                // blank translation reach the fallback.
                localizationManager.getTextForKey(dto.key)
                    .let { if (TextUtils.isEmpty(it)) dto.value.orEmpty() else it } ?: dto.value.orEmpty()
            else dto?.value.orEmpty()
        return value
    }

    companion object
}
