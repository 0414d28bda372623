/*
 * Holds one shared AmountInfoMXItem built with its default constructor arguments.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import ua.ralnorex.cosmos.ui.payment.activities.AmountInfoMXItem

object AmountInfoMXItemEmpty {
    val emptyItem: AmountInfoMXItem = AmountInfoMXItem()
}
