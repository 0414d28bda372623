/*
 * Turns commissions list items into rows. getViewType picks a layout id from each item's runtime
 * type, and createViewHolder switches on that same id to build the holder and cast the binding, so
 * both when blocks must list the same layouts. The two nullable handlers given to the constructor
 * are passed only to the holders that raise actions.
 */
package ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CostsAndChargesItemBinding
import com.ralmetro.android.databinding.CostsAndChargesSpaceItemBinding
import com.ralmetro.android.databinding.CostsAndChargesStepperItemBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsDividerItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsStepperItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsTwoValuesItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsValueItem
import ua.gartevan.cosmos.ui.order.commissions.ui.adapter.OrderCommissionsPayloadResolver
import ua.ralnorex.cosmos.ui.instrument.details.details.order.CommissionsChangeAction

@StabilityInferred(parameters = 1)
class OrderCommissionsAdapter(
    private val commissionsChangeActionHandler: ActionHandler<CommissionsChangeAction, Unit>?,
    private val navActionHandler: NavActionHandler?,
) : CosmosDiffAdapter<OrderCommissionsItem, CosmosViewHolder<OrderCommissionsItem, out ViewDataBinding>>() {

    override fun createViewHolder(
        binding: ViewDataBinding,
        layoutId: Int
    ): CosmosViewHolder<OrderCommissionsItem, out ViewDataBinding> {
        // Each cast assumes the binding was inflated from the layout named in its branch; a
        // mismatch throws ClassCastException.
        return when (layoutId) {
            // Value and two-values items share this layout (see getViewType), so this one holder
            // binds both types.
            R.layout.costs_and_charges_item -> OrderCommissionsTwoValuesViewHolder(
                binding = binding as CostsAndChargesItemBinding,
                navActionHandler = navActionHandler
            )

            R.layout.costs_and_charges_space_item -> OrderCommissionsDividerViewHolder(binding as CostsAndChargesSpaceItemBinding)

            // Only the stepper holder receives the change handler, since among these holders it
            // alone reports edited values.
            R.layout.costs_and_charges_stepper_item -> OrderCommissionsStepperViewHolder(
                binding = binding as CostsAndChargesStepperItemBinding,
                actionHandler = commissionsChangeActionHandler,
                navActionHandler = navActionHandler
            )

            else -> UndefinedViewHolder(binding)
        }
    }

    /**
     * A custom getter, so each read builds a new OrderCommissionsPayloadResolver rather than
     * reusing one.
     */
    override val payloadResolver: ChangePayloadResolver<OrderCommissionsItem> get() = OrderCommissionsPayloadResolver()

    /**
     * Any item type not listed falls to recycler_view_item_undefined, which the else branch of
     * createViewHolder turns into an UndefinedViewHolder.
     */
    override fun getViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is OrderCommissionsValueItem, is OrderCommissionsTwoValuesItem -> R.layout.costs_and_charges_item
            is OrderCommissionsStepperItem -> R.layout.costs_and_charges_stepper_item
            is OrderCommissionsDividerItem -> R.layout.costs_and_charges_space_item
            else -> R.layout.recycler_view_item_undefined
        }
    }
}
