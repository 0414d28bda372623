/*
 * Holds no navigation actions, and its private constructor allows no instances.
 */
package ua.gartevan.cosmos.ui.categories.tabs

class CategoryTabsFragmentDirections private constructor() {
    companion object
}
