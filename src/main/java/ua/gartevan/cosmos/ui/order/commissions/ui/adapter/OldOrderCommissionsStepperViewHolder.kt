/*
 * Stepper row that maps the stepper layout's views onto the base stepper and forwards each
 * accepted value to the listener the adapter passed in.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ralmetro.android.databinding.OrderCommissionStepperItemLayoutBinding

class OldOrderCommissionsStepperViewHolder(
    binding: OrderCommissionStepperItemLayoutBinding,
    private val onStepperValueChangedListener: ((Int) -> Unit)?
) : BaseOrderCommissionStepperViewHolder<OrderCommissionStepperItemLayoutBinding>(binding) {

    /**
     * The title goes into valueView and the error text into labelView, because the base class
     * writes item.name and errorMessage through these properties.
     */
    override val titleView: TextView = binding.valueView
    override val valueInput: EditText = binding.amountInput
    override val decrementButton: View = binding.decrementButton
    override val incrementButton: View = binding.incrementButton
    override val errorText: TextView = binding.labelView

    /**
     * A null listener turns value changes into a no-op. The keyboard flag is never enabled here,
     * so clicks do not hide the keyboard.
     */
    override fun onValueChanged(value: Int) {
        onStepperValueChangedListener?.invoke(value)
    }

}
