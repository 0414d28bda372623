/*
 * Renders the withdrawal-method selection list. An async list-diffing adapter compares
 * WithdrawParentItem lists with WithdrawParentItem.Differ and hands each row to one of five
 * view-binding delegates, chosen by the item's runtime class. Rows never act on clicks themselves:
 * they build action objects (WithdrawMethodInfo, WithdrawMethodSelectChange, AddNewWithdrawMethod)
 * and pass them to the one shared handle callback. The method-row delegate derives its icon,
 * amount text and click behaviour from the item's group, update and select flags, and
 * bindMethodLabel formats the account subtitle by payment method. The header and unavailable-group
 * title rows bind nothing.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawParentItem
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.WithdrawAddMethodItemBinding
import com.ralmetro.android.databinding.WithdrawSelectHeadItemBinding
import com.ralmetro.android.databinding.WithdrawSelectMethodErorTipsItemBinding
import com.ralmetro.android.databinding.WithdrawSelectMethodItemBinding
import com.ralmetro.android.databinding.WithdrawSelectMethodUnableTitleItemBinding
import ua.ralnorex.cosmos.core.action.navigation.AddNewWithdrawMethod
import ua.ralnorex.cosmos.core.action.navigation.WithdrawMethodInfo
import ua.ralnorex.cosmos.core.action.navigation.WithdrawMethodSelectChange
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawAddMethodItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawHeadItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodInsufficientItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMethodItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawUnableGroupHeadItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * Each delegate claims items by an `is` check on a separate item class, so every item in a
 * submitted list must be one of these five classes to get a view.
 */
class SelectMethodAdapter(
    lifecycleOwner: LifecycleOwner,
    navAssistant: NavAssistant,
    localizationManager: LocalizationManager,
    app: CosmosApplication,
    handle: (Any) -> Unit
) : AsyncListDifferDelegationAdapter<WithdrawParentItem>(
    WithdrawParentItem.Differ,
    withdrawHeaderAdapter(lifecycleOwner, localizationManager, handle),
    withdrawMethodItemAdapter(lifecycleOwner, localizationManager, handle),
    withdrawUnableGroupHeadItemAdapter(lifecycleOwner, localizationManager, handle),
    withdrawAddMethodItemAdapter(lifecycleOwner, localizationManager, handle),
    withdrawMethodInsufficientItemAdapter(lifecycleOwner, localizationManager, handle)
) {
}

/**
 * Shows a tip row whose text is looked up through localizationManager from the item's resId, not
 * set straight from the Android resource.
 */
fun withdrawMethodInsufficientItemAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (Any) -> Unit,
): AdapterDelegate<List<WithdrawParentItem>> = adapterDelegateViewBinding<WithdrawParentItem, WithdrawParentItem, WithdrawSelectMethodErorTipsItemBinding>(
    { layoutInflater: LayoutInflater, parent: ViewGroup ->
        WithdrawSelectMethodErorTipsItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    },
    { item, _, _: Int ->
        item is WithdrawMethodInsufficientItem
    },
    { layoutInflater -> LayoutInflater.from(layoutInflater.context) },
    {
        bind {
            with(binding) {
                // The cast relies on the delegate's type check: bind runs only for items that
                // check claimed.
                tipsText.setText(localizationManager.getText((item as WithdrawMethodInsufficientItem).resId))
            }
        }
    }
)

/**
 * Builds the method row. It is in one of three states: unavailable, selectable toggle, or fixed
 * amount.
 */
fun withdrawMethodItemAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (Any) -> Unit,
): AdapterDelegate<List<WithdrawParentItem>> = adapterDelegateViewBinding<WithdrawParentItem, WithdrawParentItem, WithdrawSelectMethodItemBinding>(
    { layoutInflater: LayoutInflater, parent: ViewGroup ->
        WithdrawSelectMethodItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    },
    { item, _, _: Int ->
        item is WithdrawMethodItem
    },
    { layoutInflater -> LayoutInflater.from(layoutInflater.context) },
    {
        // Bind runs again each time a recycled holder gets a new item, so each branch sets
        // visibility, text, icon and icon listener itself, and no state leaks over from the row
        // this view showed before.
        bind {
            with(binding) {
                chevron.setOnSingleClickListener {
                    // The chevron view itself travels in the action, so the handler can anchor to
                    // it. The listener is set in every state, but the view is hidden for
                    // unavailable rows.
                    handle(WithdrawMethodInfo(chevron = chevron))
                }
                statusText.setText((item as WithdrawMethodItem).logText)
                titleText.setText((item as WithdrawMethodItem).cardName)
                bindMethodLabel()
                // State choice: isAbleGroup false gives the unavailable row. isAbleGroup and
                // isEnableUpdate both true give a toggle. isAbleGroup true with isEnableUpdate
                // false gives a fixed amount.
                if ((item as WithdrawMethodItem).isAbleGroup) {
                    amountText.setText(
                        localizationManager.getText(R.string.withdraw_method_amount)
                    )
                    chevron.visibility = View.VISIBLE
                    descriptionText.visibility = View.VISIBLE
                    // Example: isEnableUpdate true and isSelect false shows "--" with the
                    // unselected icon. A tap sends WithdrawMethodSelectChange for this row, and
                    // the new state reaches the view only when a new list is submitted.
                    if ((item as WithdrawMethodItem).isEnableUpdate) {
                        if ((item as WithdrawMethodItem).isSelect) {
                            descriptionText.setText(
                                "${(item as WithdrawMethodItem).realWithdrawValue.formatWithMinimalDigits()} " +
                                        (item as WithdrawMethodItem).currency
                            )
                            icon.setImageResource(R.drawable.ic_withdraw_method_selected)
                        } else {
                            descriptionText.setText("--")
                            icon.setImageResource(R.drawable.ic_withdraw_method_unselected)
                        }
                        // `item` is read when the tap happens, so the action carries the holder's
                        // current item, not the one bound at listener creation.
                        icon.setOnSingleClickListener {
                            handle(
                                WithdrawMethodSelectChange(item as WithdrawMethodItem)
                            )
                        }
                    } else {
                        // Fixed rows always show the computed amount with its currency, whatever
                        // isSelect holds.
                        descriptionText.setText(
                            "${(item as WithdrawMethodItem).realWithdrawValue.formatWithMinimalDigits()} " +
                                    (item as WithdrawMethodItem).currency
                        )
                        icon.setImageResource(R.drawable.ic_withdraw_method_fixed)
                        // The toggle listener is cleared because this holder may have been bound
                        // to an editable row before.
                        icon.setOnClickListener(null)
                    }
                } else {
                    amountText.setText(
                        localizationManager.getText(
                            if ((item as WithdrawMethodItem).paymentMethodName == "CreditCard") {
                                R.string.withdraw_card_unavailable
                            } else {
                                R.string.withdraw_method_unavailable
                            }
                        )
                    )
                    // Hiding the description is not enough on its own. Its text is also cleared,
                    // so an amount from an earlier binding is gone if the view is shown again.
                    chevron.visibility = View.GONE
                    descriptionText.visibility = View.GONE
                    descriptionText.setText("")
                    icon.setImageResource(R.drawable.ic_withdraw_method_disabled)
                    icon.setOnClickListener(null)
                }
            }
        }
    }
)

/**
 * Title row over the unavailable methods. It is matched by type and needs no data.
 */
fun withdrawUnableGroupHeadItemAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (Any) -> Unit,
): AdapterDelegate<List<WithdrawParentItem>> = adapterDelegateViewBinding<WithdrawParentItem, WithdrawParentItem, WithdrawSelectMethodUnableTitleItemBinding>(
    { layoutInflater: LayoutInflater, parent: ViewGroup ->
        WithdrawSelectMethodUnableTitleItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    },
    { item, _, _: Int ->
        item is WithdrawUnableGroupHeadItem
    },
    { layoutInflater -> LayoutInflater.from(layoutInflater.context) },
    {
        // Static title, nothing to bind.
        bind {

        }
    }
)

/**
 * A tap anywhere on the row sends a fresh AddNewWithdrawMethod to the handler.
 */
fun withdrawAddMethodItemAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (Any) -> Unit,
): AdapterDelegate<List<WithdrawParentItem>> = adapterDelegateViewBinding<WithdrawParentItem, WithdrawParentItem, WithdrawAddMethodItemBinding>(
    { layoutInflater: LayoutInflater, parent: ViewGroup ->
        WithdrawAddMethodItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    },
    { item, _, _: Int ->
        item is WithdrawAddMethodItem
    },
    { layoutInflater -> LayoutInflater.from(layoutInflater.context) },
    {
        bind {
            with(binding) {
                root.setOnSingleClickListener {
                    handle(AddNewWithdrawMethod())
                }
            }
        }
    }
)

/**
 * Runs only from the method-row bind, so it assumes the holder's item is a WithdrawMethodItem.
 */
private fun AdapterDelegateViewBindingViewHolder<WithdrawParentItem, WithdrawSelectMethodItemBinding>.bindMethodLabel() {
    val label = binding.subtitleText

    // Crypto accounts are cut to 13 characters on a single ellipsized line.
    if ((item as WithdrawMethodItem).paymentMethodName == "Crypto") {
        // TextView applies this filter inside setText, so characters past the 13th are dropped
        // with no ellipsis added. The END ellipsis appears only if those 13 characters still
        // overflow the width. Example: a 40-character address keeps its first 13 characters.
        label.filters = arrayOf(InputFilter.LengthFilter(13))
        label.isSingleLine = true
        label.ellipsize = TextUtils.TruncateAt.END
    } else {
        // Every setting is reset here because a recycled label may still carry the Crypto length
        // limit and single-line mode.
        label.filters = arrayOf()
        label.isSingleLine = false
        label.ellipsize = null
    }
    // The text is set after the filters, so the limit chosen above applies to this account string.
    label.setText((item as WithdrawMethodItem).paymentAccount)
}

/**
 * Header row at the top of the list. It is matched by type and needs no data.
 */
fun withdrawHeaderAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (Any) -> Unit,
): AdapterDelegate<List<WithdrawParentItem>> = adapterDelegateViewBinding<WithdrawParentItem, WithdrawParentItem, WithdrawSelectHeadItemBinding>(
    { layoutInflater: LayoutInflater, parent: ViewGroup ->
        WithdrawSelectHeadItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    },
    { item, _, _: Int ->
        item is WithdrawHeadItem
    },
    { layoutInflater -> LayoutInflater.from(layoutInflater.context) },
    {
        // Static header, nothing to bind.
        bind {

        }
    }
)
