/*
 * Binds the overnight fee row: fixed labels are set once when the holder is built, and each bind
 * fills the long, short and time values and the background from an OvernightFeeInfoItem, each
 * guarded by its own payload key.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.R
import com.ralmetro.android.databinding.DetailsOvernightFeeItemLayoutBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightFeeInfoItem

class DetailsOvernightFeeViewHolder(
    binding: DetailsOvernightFeeItemLayoutBinding
) : DetailsBaseViewHolder<OvernightFeeInfoItem, DetailsOvernightFeeItemLayoutBinding>(binding) {

    /**
     * These texts do not depend on the item, so they are set once per holder rather than on every
     * bind, and they stay in place when the holder is reused.
     */
    init {
        binding.eighthValue.text = localizationManager.getText(R.string.Ac0)
        binding.secondValue.text = localizationManager.getText(R.string.nc0)
        binding.fourthValue.text = localizationManager.getText(R.string.pd0)
        binding.sixthValue.text = localizationManager.getText(R.string.td0)
        binding.firstValue.text = localizationManager.getText(R.string.Vb0)
    }

    override fun bindItem(item: OvernightFeeInfoItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.background = item.background
        }
        if (changePayload.isUnchanged("LONG_VALUE_KEY")) {
            // resolve() produces the text passed to setText; the short and time values below
            // follow the same pattern into fifthValue and seventhValue.
            binding.thirdValue.setText(item.longValue.resolve())
        }
        if (changePayload.isUnchanged("SHORT_VALUE_KEY")) {
            binding.fifthValue.setText(item.shortValue.resolve())
        }

        if (changePayload.isUnchanged("TIME_VALUE_KEY")) {
            binding.seventhValue.setText(item.timeValue.resolve())
        }

    }

}
