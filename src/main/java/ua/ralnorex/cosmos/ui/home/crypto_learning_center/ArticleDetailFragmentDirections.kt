/*
 * Declares no navigation actions and cannot be instantiated.
 */
package ua.ralnorex.cosmos.ui.home.crypto_learning_center

class ArticleDetailFragmentDirections private constructor() {
    companion object
}
