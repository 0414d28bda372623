/*
 * Keeps the chosen withdrawal method together with its matching transfer object, a list of field
 * validators and int-keyed default values. Submit requests are broadcast through dataChanged with
 * SUBMIT_CLICK.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal

import android.util.Pair
import com.fenvetro.dxmarket.api.withdrawal.AbstractWithdrawalMethodTO
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer
import com.fenvetro.dxmobile.markets.model.util.WithdrawalUtil
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer
import java.util.ArrayList
import java.util.HashMap

class WithdrawalDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    /**
     * The initial value does not pass through this setter, so withdrawalTO stays the empty
     * wire-transfer object until a method is assigned. Each assignment, including one with the
     * same method, replaces withdrawalTO with a new object from WithdrawalUtil.
     */
    var method: WithdrawalMethodEnum = WithdrawalMethodEnum.WIRE_TRANSFER
        set(methodType) {
            field = methodType
            withdrawalTO = WithdrawalUtil.createWithdrawalTO(methodType)
        }
    var withdrawalTO: AbstractWithdrawalMethodTO = WithdrawalMethodWireTransferTO.EMPTY
        private set
    private val validationContainers: MutableList<FieldValueContainer> = ArrayList()
    private val defaultMap: MutableMap<Int, String> = HashMap()
    fun addValidationListener(listener: FieldValueContainer) {
        validationContainers.add(listener)
    }

    /**
     * Clears the validators and defaults only; method and withdrawalTO keep their values.
     */
    override fun clear() {
        validationContainers.clear()
        defaultMap.clear()
    }

    /**
     * The non-short-circuit `and` runs every validator even after a failure. The returned
     * container is the first EditTextFieldContainer reached at or after the first failure, and it
     * need not be the one that failed.
     */
    fun validate(): Pair<Boolean, EditTextFieldContainer?> {
        var result = true
        var editTextFieldContainer: EditTextFieldContainer? = null
        for (container in validationContainers) {
            result = result and container.validate()
            if (!result && editTextFieldContainer == null && container is EditTextFieldContainer) {
                editTextFieldContainer = container
            }
        }
        return Pair(result, editTextFieldContainer)
    }

    fun addDefaultValue(key: Int, valueOrKey: String) {
        defaultMap[key] = valueOrKey
    }

    /**
     * An unknown key returns an empty string instead of null.
     */
    fun getDefaultValue(key: Int): String? {
        return if (defaultMap.containsKey(key)) defaultMap[key] else ""
    }

    fun requestSubmitClick() {
        dataChanged(SUBMIT_CLICK)
    }

    companion object {
        const val SUBMIT_CLICK = ".submit_click"
    }
}
