/*
 * Holds no navigation actions, and its private constructor prevents creating instances.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation

class BonusHistoryFragmentDirections private constructor() {

    companion object
}
