/*
 * Pairs a mutable flag with an optional navigation action. equals and hashCode use only the exact
 * class and mcState, so navAction never affects equality.
 */
package ua.ralnorex.cosmos.ui.myaccounts.chart

import ua.ralnorex.cosmos.core.action.navigation.NavAction

class CreditModel constructor(
    var mcState: Boolean = false,
    var navAction: NavAction? = null
){
    override fun toString(): String {
        return "CreditModel(mcState=$mcState, navAction=$navAction)"
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + mcState.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an exact class match, so an instance of a subclass is never equal to a CreditModel.
        if (javaClass != other?.javaClass) return false

        other as CreditModel

        return mcState == other.mcState
    }

}
