/*
 * Receives the accumulated event lists with the index of the first new entry in each, supplies a
 * persisted starting timestamp, and can be cleared.
 */
package com.fenvetro.dxmarket.client.model.event;

import com.fenvetro.mobtr.api.ListTO;

public interface EventProcessor {
    void onNewEvents(ListTO list, int newIndex, ListTO notificationEventsList, int newNotificationIndex, long lastEventTime, long currentServerTime);

    long getPersistedTimestamp();

    void clear();
}
