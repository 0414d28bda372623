/*
 * Holds an empty builder class nested inside an internal object.
 */
package ua.ralnorex.cosmos.deeplink

internal object DeepLinkHelper {
    class DeepLinkBuilder
}
