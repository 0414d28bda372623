/*
 * Write side of the logo loader state, taking a full item or only visibility.
 */
package ua.ralnorex.cosmos.ui.loader

interface LogoLoaderStateEditor {

    fun changeLoaderState(logoLoaderItem: LogoLoaderItem)

    fun changeLoaderState(showLoader: Boolean)
}
