/*
 * Declares a holder that cannot be instantiated and defines no navigation actions.
 */
package ua.ralnorex.cosmos.ui.web.tradingcentral

class TradingCentralWebFragmentDirections private constructor() {
  companion object
}
