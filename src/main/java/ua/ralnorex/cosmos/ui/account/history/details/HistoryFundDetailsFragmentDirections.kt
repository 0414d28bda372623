/*
 * Holds no navigation actions: its companion object is empty and it cannot be instantiated.
 */
package ua.ralnorex.cosmos.ui.account.history.details

class HistoryFundDetailsFragmentDirections private constructor() {
    companion object {
    }
}
