/*
 * Gives callers an observable minimum withdrawal amount for each withdrawal method.
 */
package ua.gartevan.cosmos.data.managers

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum

interface WithdrawalDataManager {
    fun getMinLimit(withdrawalMethod: WithdrawalMethodEnum): LiveData<Int>
}
