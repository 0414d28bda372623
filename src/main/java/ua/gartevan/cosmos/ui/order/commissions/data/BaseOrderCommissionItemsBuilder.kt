/*
 * Turns transformed commission fields into display rows for the subclasses that build the
 * commission list. The constructor's commissionsType picks one details transformer for the
 * object's whole lifetime. Subclasses call addIfValid for each field, which filters it through
 * isValueValid and then maps it through createItem into a value row or a two-value row. Numbers go
 * through one shared DecimalFormat whose fraction limit is reset before every format call, and
 * titles come from the injected LocalizationManager. createStepperItem reads the subclass's
 * minValue and maxValue for its bounds.
 */
package ua.gartevan.cosmos.ui.order.commissions.data

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.CommissionDetailsTransformer
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.OrderCommissionDetailsTransformerImpl
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.PositionCommissionsDetailsTransformer
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.DoublePercentValesType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.DoubleValBoldType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.DoubleValType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.FieldType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.IntValType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.PercentType
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.TextValType
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Represents base data builder for [ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsView]
 */
abstract class BaseOrderCommissionItemsBuilder(protected val commissionsType: CommissionsType) : OrderCommissionItemsBuilder,
    KoinComponent {

    /**
     * Represents localization manager
     */
    protected val localizationManager by inject<LocalizationManager>()

    /**
     * Represents details transformer
     */
    protected val detailsTransformer: CommissionDetailsTransformer =
        when(commissionsType) {
            // The when is exhaustive over the enum, so a new CommissionsType constant will not
            // compile until it gets a transformer here; the choice is fixed at construction.
            CommissionsType.NEW_ORDER -> OrderCommissionDetailsTransformerImpl()
            CommissionsType.POSITION -> PositionCommissionsDetailsTransformer()
        }

    /**
     * Represents commission decimal formatter
     */
    private val decimalFormat: DecimalFormat =
        DecimalFormat("0.00").apply {
            // HALF_UP rounds ties away from zero: at two fraction digits 0.125 prints as 0.13,
            // where HALF_EVEN would give 0.12.
            roundingMode = RoundingMode.HALF_UP
            maximumFractionDigits = 2
            // English symbols with '.' as the separator keep the output independent of the device
            // locale, so 1234.5 prints as 1234.50 and never with a comma.
            decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH).apply {
                decimalSeparator = '.'
            }
        }

    /**
     * Adds [item] to list if validates [item]
     *
     * @param itemsList [MutableList] of [OrderCommissionsItem]
     * @param item [FieldType] for adding to list
     * @param isZeroValid boolean flag. Use it if you want add [item] to [itemsList] even if [item] has zero value for Integer, Percent and Double items. Text items ignore it
     * @param addDivider add divider to the item - default false
     *
     */
    protected fun addIfValid(
        itemsList: MutableList<OrderCommissionsItem>,
        item: FieldType,
        isZeroValid: Boolean = false,
        addDivider: Boolean = false
    ) {
        // NaN doubles and blank texts are dropped even when isZeroValid is true, while zero is
        // dropped only when isZeroValid is false; for example, an IntValType of 0 is skipped by
        // default.
        if(isValueValid(item, isZeroValid)) {
            itemsList.add(createItem(item, addDivider))
        }
    }

    /**
     * Checks if [item] has a valid value (not empty, not NaN, not zero etc.)
     *
     * @param item [FieldType]
     * @param isZeroValid [Boolean] flag to enable zero values
     *
     * @return [Boolean] flag if [item] has valid value
     */
    protected fun isValueValid(
        item: FieldType,
        isZeroValid: Boolean
    ) = when (item) {
        is IntValType -> item.value != 0 || isZeroValid
        is DoubleValBoldType -> !item.value.isNaN() && (isZeroValid || item.value != 0.0)
        is DoubleValType -> !item.value.isNaN() && (isZeroValid || item.value != 0.0)
        is PercentType -> !item.value.isNaN() && (isZeroValid || item.value != 0.0)
        is TextValType -> item.value.isNotEmpty() && item.value.isNotBlank()
        is DoublePercentValesType -> !item.value.isNaN() && (isZeroValid || item.value != 0.0)
    }

    /**
     * Create [OrderCommissionsItem] from [FieldType]
     *
     * @return [OrderCommissionsItem] based on [FieldType]
     */
    protected fun createItem(item: FieldType, addDivider: Boolean): OrderCommissionsItem = when (item) {
        is IntValType -> OrderCommissionsValueItem(
            localizationManager.getText(item.titleRes),
            item.value.toString(),
            addDivider,
            item.tooltipRes
        )
        is TextValType -> OrderCommissionsValueItem(
            localizationManager.getText(item.titleRes),
            item.value,
            addDivider,
            item.tooltipRes
        )
        is DoubleValType -> OrderCommissionsValueItem(
            localizationManager.getText(item.titleRes, item.currencyCode),
            decimalFormat.run {
                // All branches share one formatter, and it keeps the last limit set, so each
                // branch sets maximumFractionDigits right before it formats. With the pattern's
                // two minimum digits, 2.5 at limit 2 prints 2.50 and 1.23456 at limit 4 prints
                // 1.2346. A limit below two also lowers the minimum, so 2.5 at limit 0 prints 3.
                maximumFractionDigits = item.maximumFractionDigits
                format(item.value)
            },
            addDivider,
            item.tooltipRes
        )
        is DoublePercentValesType -> OrderCommissionsTwoValuesItem(
            localizationManager.getText(item.titleRes, item.currencyCode),
            decimalFormat.run {
                maximumFractionDigits = item.maximumFractionDigits
                format(item.value)
            },
            decimalFormat.run {
                maximumFractionDigits = item.maximumFractionDigits
                // The percent value uses the same limit, and the localized R.string.hR text is
                // appended directly after the number.
                format(item.percentValue) + localizationManager.getText(R.string.hR)
            },
            false,
            addDivider,
            item.tooltipRes
        )
        is PercentType -> OrderCommissionsValueItem(
            localizationManager.getText(item.titleRes),
            decimalFormat.run {
                maximumFractionDigits = item.maximumFractionDigits
                format(item.value) + localizationManager.getText(R.string.hR)
            },
            addDivider,
            item.tooltipRes
        )
        is DoubleValBoldType -> OrderCommissionsTwoValuesItem(
            localizationManager.getText(item.titleRes, item.currencyCode),
            decimalFormat.run {
                maximumFractionDigits = item.maximumFractionDigits
                format(item.value)
            },
            decimalFormat.run {
                maximumFractionDigits = item.maximumFractionDigits
                // This row repeats the DoublePercentValesType layout but passes true instead of
                // false as the flag after the two values.
                format(item.percentValue) + localizationManager.getText(R.string.hR)
            },
            true,
            addDivider,
            item.tooltipRes
        )
    }

    /**
     * Create [OrderCommissionsStepperItem] from [IntValType]
     *
     * @return [OrderCommissionsStepperItem] based on [IntValType]
     */
    protected fun createStepperItem(item: IntValType, errorRes: Int): OrderCommissionsStepperItem {
        // The bounds come from the subclass's minValue and maxValue overrides. The value stays an
        // Int and is turned into a string by the row itself, and the divider flag is always true
        // here.
        return OrderCommissionsStepperItem(
            localizationManager.getText(item.titleRes),
            item.value,
            localizationManager.getText(errorRes),
            minValue,
            maxValue,
            item.tooltipRes,
            true
        )
    }

    companion object

}
