/*
 * Holds no navigation actions: the private constructor blocks instances and the companion is
 * empty.
 */
package ua.ralnorex.cosmos.ui.bonuses.container

class BonusesFragmentDirections private constructor() {

    companion object {
    }

}
