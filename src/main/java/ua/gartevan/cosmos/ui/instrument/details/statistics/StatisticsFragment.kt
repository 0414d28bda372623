/*
 * Shows an instrument's statistics. Quote updates come from the details view model that is shared
 * with the parent fragment and are forwarded to this fragment's own statistics view model. The
 * resulting fields handler is bound to the layout, and basket composition is drawn as a row of
 * weighted colored bars with a matching row of colored tags. Three event streams each show a
 * different localized message. Every observer is registered in onViewCreated against the view
 * lifecycle, after the binding exists.
 */
package ua.gartevan.cosmos.ui.instrument.details.statistics

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.fenvetro.dxmarket.api.order.BasketInfoItemTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.UIUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentStatisticsBinding

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.viewModel

import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.instrument.details.InstrumentDetailsOldViewModel
import ua.gartevan.cosmos.utils.getNormalizedString
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.requireNonNullContext

class StatisticsFragment : BaseBindingFragment<FragmentStatisticsBinding>() {

    /**
     * Resolved on first use, in onViewCreated, because requireParentFragment throws when the
     * fragment has no parent fragment, as is the case while it is still being constructed.
     */
    private val instrumentDetailsViewModel by lazy { createInstrumentDetailsViewModel() }
    private val statisticsViewModel: StatisticsViewModel by viewModel()
    private val app: CosmosApplication by inject()
    private val localizationManager: LocalizationManager by inject()

    override fun getLayoutId(): Int {
        return R.layout.a7
    }

    // The instrument details view model is shared with the parent fragment
    private fun createInstrumentDetailsViewModel() =
        requireParentFragment().getViewModel<InstrumentDetailsOldViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = statisticsViewModel
        // Each quote emission reaches statisticsViewModel through onSymbolDetailsLoaded, so the
        // statistics follow the parent's data instead of loading their own.
        instrumentDetailsViewModel.quoteData.observe(viewLifecycleOwner, ::onSymbolDetailsLoaded)
        statisticsViewModel.reloadEvent.observe(viewLifecycleOwner, EventObserver(::showFirstEventMessage))
        statisticsViewModel.tradingHoursEvent.observe(viewLifecycleOwner, EventObserver(::showSecondEventMessage))
        statisticsViewModel.settingsEvent.observe(viewLifecycleOwner, EventObserver(::showThirdEventMessage))
        statisticsViewModel.basketInfoItems.observe(viewLifecycleOwner, ::showBasketWeights)
        statisticsViewModel.statistics.observe(viewLifecycleOwner, ::bindFieldsHandler)
    }

    private fun onSymbolDetailsLoaded(symbolDetails: SymbolDetailsResultTO) {
        // Only the quote part of the symbol details is passed on; the rest of the result is not
        // used here.
        statisticsViewModel.onQuoteUpdated(symbolDetails.quote)
    }

    /**
     * Both rows are rebuilt from scratch on every emission, so no bars or tags from an earlier
     * list remain. Bar i and tag i always get the same color, which pairs them visually.
     */
    private fun showBasketWeights(basketItems: ListTO) {
        binding.contentLayout.removeAllViewsInLayout()
        binding.tagsLayout.removeAllViewsInLayout()
        for (index in 0 until basketItems.size) {
            // Every element must be a BasketInfoItemTO; the cast throws for anything else.
            val basketItem = basketItems.get(index) as BasketInfoItemTO
            val weight = LongDecimal.toDouble(basketItem.weight)

            // Palette colors first, random ones once the palette is exhausted
            val color = app.resources.getIntArray(R.array.a).takeIf { it.size > index }?.get(index)
                ?: UIUtils.getRandomColor()

            // Zero width combined with a weight makes LinearLayout share the row's width by
            // weight, while the height is a fixed dimension.
            val layoutParams = LinearLayout.LayoutParams(
                0,
                binding.contentLayout.context.resources
                    .getDimensionPixelSize(R.dimen.c)
            )
            // The weight is a percentage turned into a fraction, so 60 becomes 0.6 and 40 becomes
            // 0.4, and two such bars split the available width 60:40.
            layoutParams.weight = (weight / 100).toFloat()
            // The first bar gets its own start margin, and every later bar gets the gap margin
            // instead.
            layoutParams.marginStart = if (index == 0) binding.contentLayout.context.resources
                .getDimensionPixelSize(R.dimen.A0) else binding.contentLayout.context.resources
                .getDimensionPixelSize(R.dimen.V)

            val view = View(activity)
            view.layoutParams = layoutParams
            view.background = ContextCompat.getDrawable(app, R.drawable.W)
            // SRC_ATOP paints the color only where the drawable already has pixels, so the bar
            // keeps its shape but takes the item color.
            view.background.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)

            binding.contentLayout.addView(view)

            // The modulo check picks the label format. For example, 50.0 % 1 is 0.0 and selects
            // K80, while 12.5 % 1 is 0.5 and selects J80.
            val text = if (weight % 1 == 0.0)
                app.getNormalizedString(R.string.K80, weight, basketItem.displayName)
            else app.getNormalizedString(R.string.J80, weight, basketItem.displayName)

            // The tag's start icon gets the same tint as its bar. The safe call matters because
            // getDrawable can return null.
            val drawable = ContextCompat.getDrawable(app, R.drawable.V)
            drawable?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)

            val tvTag = TextView(activity)
            tvTag.text = text
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // The text color is read from a theme attribute, so it follows the current theme.
            tvTag.setTextColor(requireNonNullContext().getThemeColor(R.attr.W))
            tvTag.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            tvTag.compoundDrawablePadding = binding.tagsLayout.context.resources
                .getDimensionPixelOffset(R.dimen.b)

            binding.tagsLayout.addView(tvTag)
        }
    }

    private fun bindFieldsHandler(fieldsHandler: StatisticsFieldsHandler) {
        // Assigning the handler here lets the layout's binding expressions read its fields on each
        // new statistics emission.
        binding.fieldsHandler = fieldsHandler
    }

    private fun showFirstEventMessage(unit: Unit) {
        // A new displayer is created for each message using the current activity. The Unit
        // parameter only matches the observer's signature.
        val messageDisplayer = app.vendorFactory.newDefaultMessageDisplayer(activity)
        messageDisplayer.showMessage(localizationManager.getText(R.string.a90))
    }

    private fun showSecondEventMessage(unit: Unit) {
        val messageDisplayer = app.vendorFactory.newDefaultMessageDisplayer(activity)
        // Same flow as the reload message, but with the text used for trading-hours events.
        messageDisplayer.showMessage(localizationManager.getText(R.string.I80))
    }

    private fun showThirdEventMessage(unit: Unit) {
        val messageDisplayer = app.vendorFactory.newDefaultMessageDisplayer(activity)
        // Same flow again, but with the text used for settings events.
        messageDisplayer.showMessage(localizationManager.getText(R.string.Q80))
    }
}
