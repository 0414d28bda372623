package ua.ralnorex.cosmos.ui.filter

import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType

/**
 * [mapFilterTimeToFilterTimeItem]
 * @param isDefault - boolean for define if current item chosen by default
 * @return [FilterTimeItem]
 */
fun FilterTime.toFilterTimeItem(
    isDefault: Boolean = false
): FilterTimeItem = FilterTimeItem(
    name = name,
    type = value,
    resId = resId,
    default = isDefault,
    action = SelectAction<Any?>(value),
    selectionType = SelectionType.RADIO,
    end = 0,
    start = 0
)

/**
 * The item of a time filter that is not the default.
 */
fun FilterTime.toItemWithDefaults(): FilterTimeItem = toFilterTimeItem()
