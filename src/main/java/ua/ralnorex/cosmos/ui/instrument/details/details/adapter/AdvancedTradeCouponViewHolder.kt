/*
 * View holder for a trade coupon row that shows item.couponPref and the resolved couponEnd in two
 * text views. A tap on the bottom layout becomes an OrderCouponAction sent to the navigation
 * handler; the listener is attached once in init and does not depend on the bound item.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.AdvancedTradeCouponItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OrderCouponAction
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeCouponItem
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class AdvancedTradeCouponViewHolder(
    binding: AdvancedTradeCouponItemBinding,
    navHandler: NavActionHandler?
) : DetailsBaseViewHolder<TradeCouponItem, AdvancedTradeCouponItemBinding?>(binding) {


    init {

        binding.bottomLayout.setOnSingleClickListener { onCouponClick(navHandler) }
    }

    /**
     * A null handler makes the tap do nothing.
     */
    private fun onCouponClick(handler: NavActionHandler?) {
        if (handler != null) {
            handler.handle(OrderCouponAction())
        }
    }

    override fun bindItem(item: TradeCouponItem, changePayload: ChangePayload) {
        val couponPref=item.couponPref
        val couponEnd=item.couponEnd
        logDebug(this,"fifi AdvancedTradeCouponViewHolder00 couponPref=$couponPref couponEnd=$couponEnd")

        // Both texts are rewritten together when either key check passes, and couponEnd is
        // resolved again here rather than reusing the value logged above.
        if(changePayload.isUnchanged("couponPref") || changePayload.isUnchanged("couponEnd")) {
            val value = item.couponPref
            val couponEnd = item.couponEnd.resolve()
            logDebug(this,"fifi AdvancedTradeCouponViewHolder11 value=$value couponEnd=$couponEnd")
            binding!!.detailText.text = item.couponPref
            binding!!.primaryText.text = item.couponEnd.resolve()
        }

    }
}
