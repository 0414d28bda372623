/*
 * Shows an instrument's price and its change in a toolbar box. The tag is copied from defaults
 * once, and two view-state streams update the views as they emit. priceData feeds the value text.
 * Each instrumentData quote sets the title to the net change and the subtitle to the percent
 * change, and each line is coloured through PositionUtils from its own value.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.client.util.PositionUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.databinding.ToolbarInstrumentBoxComponentBinding
import ua.ralnorex.cosmos.ui.toolbar.component.InstrumentBox
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.instrument.ToolbarInstrumentBoxStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.instrument.ToolbarInstrumentBoxViewState
import ua.gartevan.cosmos.utils.isPositive

@Deprecated("")
class ToolbarInstrumentBoxViewController(
    lifecycleOwner: LifecycleOwner,
    defaults: InstrumentBox.Defaults?,
    binding: ToolbarInstrumentBoxComponentBinding,
    viewState: ToolbarInstrumentBoxViewState?,
    private val context: Context
) : ToolbarComponentViewController<ToolbarInstrumentBoxComponentBinding, InstrumentBox.Defaults, ToolbarInstrumentBoxViewState, ToolbarInstrumentBoxStateEditor>(
    lifecycleOwner, binding, defaults, viewState
) {

    companion object {
        private fun bindName(
            binding: ToolbarInstrumentBoxComponentBinding,
            s: String?
        ) {
            binding.valueView.text = s
        }

        /**
         * The sign prefix on both lines comes from percentChange, not from netChange. That value
         * is first cut to a whole number by toLong(), so a change of 0.7 is checked as 0. The
         * colours use each line's own truncated value.
         */
        private fun bindQuote(
            binding: ToolbarInstrumentBoxComponentBinding,
            controller: ToolbarInstrumentBoxViewController,
            to: QuoteTO
        ) {
            binding.titleView.text = Utils.formatDecimalValue(
                when (to.percentChange.toLong().isPositive()) {
                    true -> "+"
                    else -> null
                }, to.netChange
            )
            binding.titleView.setTextColor(
                PositionUtils.newFplColorV2(
                    controller.context,
                    to.netChange.toLong()
                )
            )

            // The percent value sits between the prefix and the "%)" suffix, which gives text of
            // the form (+…%) when the sign check passes.
            binding.subtitleView.text = Utils.formatDecimalPercentageValue(
                when (to.percentChange.toLong().isPositive()) {
                    true -> "(+"
                    else -> "("
                }, to.percentChange, "%)"
            )
            binding.subtitleView.setTextColor(
                PositionUtils.newFplColorV2(
                    controller.context,
                    to.percentChange.toLong()
                )
            )
        }
    }


    init {
        binding.valueView.tag = defaults?.tag

        viewState?.priceData?.observe(lifecycleOwner) { bindName(binding, it as String?) }
        // The non-null cast means each instrumentData value must be a QuoteTO; a null emission
        // throws.
        viewState?.instrumentData?.observe(lifecycleOwner) { bindQuote(binding, this, it as QuoteTO) }
    }
}
