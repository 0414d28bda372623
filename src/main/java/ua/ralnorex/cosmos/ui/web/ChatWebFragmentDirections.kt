/*
 * Holds no navigation actions from the chat screen and cannot be instantiated.
 */
package ua.ralnorex.cosmos.ui.web

class ChatWebFragmentDirections private constructor() {
    companion object
}
