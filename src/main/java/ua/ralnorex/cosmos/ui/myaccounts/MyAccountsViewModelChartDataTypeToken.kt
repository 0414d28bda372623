/*
 * Gson TypeToken subclass that captures HashMap<TimeRange, EquitySnapshotResponse>, so chart data
 * maps keep their generic types at runtime.
 */
package ua.ralnorex.cosmos.ui.myaccounts

import com.google.gson.reflect.TypeToken
import ua.ralnorex.cosmos.ui.equity.data.EquitySnapshotResponse
import ua.ralnorex.cosmos.ui.myaccounts.adapter.TimeRange
import java.util.HashMap

class MyAccountsViewModelChartDataTypeToken internal constructor() :
    TypeToken<HashMap<TimeRange, EquitySnapshotResponse>>()
