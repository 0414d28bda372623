/*
 * Holds the computed state of the accounts screen: parent and child maps, switch-account items,
 * the credit model, the chart item, a real-accounts counter and the selection fields. Every field
 * is private, and the class body consists only of toString, hashCode and equals, which all read
 * the same eleven fields in declaration order. This gives a hand-written value comparison like a
 * data class: two results are equal when all eleven fields are equal.
 */
package ua.ralnorex.cosmos.ui.myaccounts.chart

import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsChartItem
import ua.ralnorex.cosmos.ui.myaccounts.bottomsheet.SwitchAccountsItem

/**
 * Each default creates a fresh empty collection for each instance. The maps are typed Map<*, *>,
 * so they compare by Map.equals whatever their key and value types are.
 */
class AccountResult constructor(
    private val newParentsList: Map<*, *> = mutableMapOf<Any,Any>(),
    private val newChildsList: Map<*, *> = mutableMapOf<Any,Any>(),
    private val newChildsRealTimeList: Map<*, *> = mutableMapOf<Any,Any>(),
    private val switchAccounts: List<SwitchAccountsItem> = arrayListOf<SwitchAccountsItem>(),
    private val itemCredit: CreditModel = CreditModel(),
    private var chartItem: MyAccountsChartItem? = null,
    private var realAccountsCounter: Int = 0,
    private var isNewSwitchAccountEnabled: Boolean = false,
    private var tempOldAccount: SwitchAccountsItem? = null,
    private var newSelectedAccount: SwitchAccountsItem? = null,
    private var buildList: List<*>? = null
) {
    override fun toString(): String {
        return "AccountResult(newParentsList=$newParentsList, newChildsList=$newChildsList, newChildsRealTimeList=$newChildsRealTimeList, switchAccounts=$switchAccounts, itemCredit=$itemCredit, chartItem=$chartItem, realAccountsCounter=$realAccountsCounter, isNewSwitchAccountEnabled=$isNewSwitchAccountEnabled, tempOldAccount=$tempOldAccount, newSelectedAccount=$newSelectedAccount, buildList=$buildList)"
    }

    /**
     * Each field's hash is folded in with a multiplier of 31, in declaration order. A null
     * nullable field adds 0, and the Int arithmetic wraps on overflow. Because it covers the same
     * fields as equals, equal results always hash alike.
     */
    override fun hashCode(): Int {
        var result = newParentsList.hashCode()
        result = 31 * result + newChildsList.hashCode()
        result = 31 * result + newChildsRealTimeList.hashCode()
        result = 31 * result + switchAccounts.hashCode()
        result = 31 * result + itemCredit.hashCode()
        result = 31 * result + (chartItem?.hashCode() ?: 0)
        result = 31 * result + realAccountsCounter.hashCode()
        result = 31 * result + isNewSwitchAccountEnabled.hashCode()
        result = 31 * result + (tempOldAccount?.hashCode() ?: 0)
        result = 31 * result + (newSelectedAccount?.hashCode() ?: 0)
        result = 31 * result + (buildList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of a subclass also pass this check.
        if (other !is AccountResult) return false
        if (newParentsList != other.newParentsList) return false
        if (newChildsList != other.newChildsList) return false
        if (newChildsRealTimeList != other.newChildsRealTimeList) return false
        if (switchAccounts != other.switchAccounts) return false
        // CreditModel.equals compares only mcState, so two results whose credit models differ only
        // in navAction count as equal.
        if (itemCredit != other.itemCredit) return false
        if (chartItem != other.chartItem) return false
        if (realAccountsCounter != other.realAccountsCounter) return false
        if (isNewSwitchAccountEnabled != other.isNewSwitchAccountEnabled) return false
        if (tempOldAccount != other.tempOldAccount) return false
        if (newSelectedAccount != other.newSelectedAccount) return false
        if (buildList != other.buildList) return false

        return true
    }
}
