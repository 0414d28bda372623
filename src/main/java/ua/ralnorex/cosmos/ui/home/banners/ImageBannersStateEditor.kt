/*
 * A state editor for image banners that adds a close operation to the request-update editor.
 */
package ua.ralnorex.cosmos.ui.home.banners

import ua.ralnorex.cosmos.ui.common.state.RequestUpdateStateEditor

interface ImageBannersStateEditor : RequestUpdateStateEditor {

    fun close()
}
