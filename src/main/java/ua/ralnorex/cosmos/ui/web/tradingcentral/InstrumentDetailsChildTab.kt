/*
 * Declares an empty singleton object with no members or behavior.
 */
package ua.ralnorex.cosmos.ui.web.tradingcentral

object InstrumentDetailsChildTab {

}
