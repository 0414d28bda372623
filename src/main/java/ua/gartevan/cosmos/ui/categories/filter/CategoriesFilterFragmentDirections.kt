/*
 * Declares an empty class whose companion object has no members.
 */
package ua.gartevan.cosmos.ui.categories.filter

class CategoriesFilterFragmentDirections {
    companion object {
    }
}
