/*
 * Fetches all withdrawal minimum limits once, in the background when an instance is created, and
 * serves each method's limit as a LiveData derived from that single map.
 */
package ua.gartevan.cosmos.data.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitTO
import com.fenvetro.mobtr.api.struct.MapTO
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.RequestParams

class WithdrawalDataManagerImpl(
    private val transportApiService: TransportApiService
) : WithdrawalDataManager {

    private val loading = CosmosLiveData(false)
    private val minLimits = CosmosLiveData<MapTO>()

    private fun observeMinLimits(): LiveData<MapTO> = minLimits

    private fun extractMinLimit(withdrawalMethod: WithdrawalMethodEnum, map: MapTO): Int {
        // The map is keyed by the enum constant's name; a missing key or a value of another type
        // gives 0.
        return (map[withdrawalMethod.name] as? WithdrawalMinLimitTO)?.minLimit ?: 0
    }

    override fun getMinLimit(withdrawalMethod: WithdrawalMethodEnum): LiveData<Int> {
        // Each call builds a new mapped LiveData over the shared map, so observers of every method
        // update when the map is set.
        return observeMinLimits().map { minLimits -> extractMinLimit(withdrawalMethod, minLimits) }
    }

    init {
        // Runs the fetch once per instance, tied to no lifecycle.
        GlobalScope.launch {
            minLimits.setValueIfChanged(transportApiService.getWithdrawalMinLimits(RequestParams(this)))
        }
    }
}
