/*
 * Interaction kinds, sent by name in interaction requests.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.types;

public enum ClientInteractionType {
    CLOSE_BUTTON,
    CLOSE_WINDOW,
    AUTO_CLOSE,
    CLICK_IMAGE;
}
