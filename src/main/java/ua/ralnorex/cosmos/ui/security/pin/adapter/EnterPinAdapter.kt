/*
 * Adapts a list of EnterPinItem keys to a single keyboard cell layout. Every position reports the
 * same layout id as its view type. Each created holder gets the one action handler passed to the
 * adapter, so a tap on any key sends its action there.
 */
package ua.ralnorex.cosmos.ui.security.pin.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.PinKeyboardItemBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

@StabilityInferred(parameters = 0)
class EnterPinAdapter(pinActionHandler: ActionHandler<EnterPinAction, Unit>) :
    CosmosDiffAdapter<EnterPinItem, EnterPinViewHolder>() {
    private val actionHandler: ActionHandler<EnterPinAction, Unit> = pinActionHandler

    override fun getViewType(position: Int): Int {
        return R.layout.pin_keyboard_item
    }

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): EnterPinViewHolder {
        // The cast throws ClassCastException if the binding comes from any other layout type.
        return EnterPinViewHolder(binding as PinKeyboardItemBinding, actionHandler)
    }
}
