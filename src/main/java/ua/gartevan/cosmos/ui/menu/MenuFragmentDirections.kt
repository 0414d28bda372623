/*
 * Holds no navigation actions: the constructor is private and the companion is empty.
 */
package ua.gartevan.cosmos.ui.menu

class MenuFragmentDirections private constructor() {
    companion object {
    }
}
