package com.fenvetro.dxmobile.cosmos.ui.campaignsv2

/**
 * Different interaction with campaigns message from client side.
 */
enum class ClientInteractionType {
    // when pop message closed by close button.
    CLOSE_BUTTON,

    // when pop message closed by switching to another logic section.
    CLOSE_WINDOW,

    // when pop message closed automatically.
    AUTO_CLOSE,

    // when clicked on campaign image.
    CLICK_IMAGE
}
