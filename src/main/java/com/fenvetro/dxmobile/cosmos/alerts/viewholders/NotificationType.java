package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

/**
 * The ways an alert can notify the user, one check box each in the alert editor.
 */
public enum NotificationType {
    SMS,
    EMAIL,
    PUSH,
    WEB_PUSH
}
