/*
 * Handles the editable stepper row of the commissions list. The base class works through the
 * title, input, minus and plus buttons and error text exposed here, and each value that reaches
 * onValueChanged is sent on as a ManualChangeDaysHeldAction. The question-mark icon opens an info
 * popup built from the item bound at that moment. Both handlers are nullable, so with either
 * absent the matching action is dropped.
 */
package ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CostsAndChargesStepperItemBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.ui.instrument.details.details.order.CommissionsChangeAction
import ua.ralnorex.cosmos.ui.instrument.details.details.order.ManualChangeDaysHeldAction
import ua.gartevan.cosmos.ui.order.commissions.ui.adapter.BaseOrderCommissionStepperViewHolder

@StabilityInferred(parameters = 0)
class OrderCommissionsStepperViewHolder(
    binding: CostsAndChargesStepperItemBinding,
    private val actionHandler: ActionHandler<CommissionsChangeAction, Unit>?,
    private val navActionHandler: NavActionHandler?
) : BaseOrderCommissionStepperViewHolder<CostsAndChargesStepperItemBinding>(binding) {

    override val titleView: TextView = binding.title
    override val valueInput: EditText = binding.stepper.valueInput
    override val decrementButton: View = binding.stepper.minusButton
    override val incrementButton: View = binding.stepper.plusButton
    /**
     * The stepper's error text is shown in the row's subtitle view.
     */
    override val errorText: TextView = binding.subtitle

    init {
        setKeyboardEnabled(true)

        // Set once at construction, the listener reads item when clicked, so the popup describes
        // whatever item is bound then; with no item it gets an empty title and a descriptionRes of
        // 0.
        binding.questionMark.root.setOnClickListener {
            navActionHandler?.handle(
                OpenInfoPopup(
                    view = binding.questionMark.root,
                    dto = InfoAlertDto(
                        titleText = item?.name.orEmpty(),
                        descriptionRes = item?.tooltipValueRes ?: 0,
                        positiveButtonRes = R.string.tooltip_ok_button,
                    )
                )
            )
        }
    }

    /**
     * The value is forwarded as is, with no range check here.
     */
    override fun onValueChanged(value: Int) {
        actionHandler?.handle(ManualChangeDaysHeldAction(value))
    }

}
