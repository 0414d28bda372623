package ua.ralnorex.cosmos.ui.instrument.details.details.order

import ua.ralnorex.cosmos.ui.order.advanced.items.SLTPItem

/**
 * Focus of one limit, stop loss or take profit field.
 */
data class FieldFocusChangeAction(val fieldType: SLTPItem.SLTPType, val hasFocus: Boolean)
