/*
 * Builds the rows for the design list from the enum, one per option in declaration order, with
 * only the current option checked.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.selector.design

import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.ChangeDesignAction
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.DesignOptionItem

fun buildOptionItems(currentDesignOption: DesignOption): List<DesignOptionItem> {
    val optionItems = mutableListOf<DesignOptionItem>()
    DesignOption.values().forEach {
        optionItems.add(
            DesignOptionItem(
                id = it.ordinal.toLong(),
                checked = it == currentDesignOption,
                description = it.description,
                action = ChangeDesignAction(it)
            )
        )
    }
    return optionItems
}
