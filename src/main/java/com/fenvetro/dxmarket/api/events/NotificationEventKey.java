package com.fenvetro.dxmarket.api.events;

/**
 * Various keys for accessing params of {@link NotificationEventTO}
 */
public class NotificationEventKey {
    /**
     * Start time of margin call.
     */
    public static final String MARGIN_CALL_START_TIME = "margin_call_start_time";
    /**
     * Grace period duration of margin call.
     */
    public static final String MARGIN_CALL_GRACE_PERIOD = "margin_call_grace_period";

}
