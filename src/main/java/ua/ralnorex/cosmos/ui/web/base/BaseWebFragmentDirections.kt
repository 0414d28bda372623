/*
 * Defines no navigation actions: its constructor is private and its companion is empty.
 */
package ua.ralnorex.cosmos.ui.web.base

class BaseWebFragmentDirections private constructor() {
    companion object
}
