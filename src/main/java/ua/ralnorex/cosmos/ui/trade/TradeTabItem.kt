/*
 * Holds one trade tab's instrument type, lazily built title, listed symbols and category path;
 * every field is mutable.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import ua.ralnorex.cosmos.core.type.LazyString

@StabilityInferred(parameters = 0)
data class TradeTabItem(
  var type: TradingInstrumentsTypeEnum,
  var title: LazyString<*>,
  var instrumentSymbols: List<String>,
  var categoryPath: String,
)
