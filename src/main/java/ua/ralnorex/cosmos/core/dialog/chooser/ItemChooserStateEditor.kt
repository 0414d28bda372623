/*
 * Lets a chooser set the selected item; because the parameter is T?, null can be passed.
 */
package ua.ralnorex.cosmos.core.dialog.chooser

import ua.ralnorex.cosmos.core.controller.StateEditor

interface ItemChooserStateEditor<T> : StateEditor {
    fun selectItem(item: T?)
}
