/*
 * Collects events and notification events from an event live object, appends each batch to two
 * running lists, and passes the whole lists to a processor together with the index where the new
 * entries begin. Order events are rendered into titles and messages through builder factories
 * chosen by event type. The lists and the processor are cleared on any state change while login
 * info is not filled.
 */
package com.fenvetro.dxmarket.client.model.event;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.events.EventTypeEnum;
import com.fenvetro.dxmarket.api.events.EventsResponseTO;
import com.fenvetro.dxmarket.api.events.NotificationEventTO;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.model.event.builder.EventMessageBuilderFactory;
import com.fenvetro.dxmarket.client.model.event.builder.EventStringProvider;
import com.fenvetro.dxmarket.client.model.event.builder.order.FilledOrderMessageBuilderFactory;
import com.fenvetro.dxmarket.client.model.event.builder.order.OrderMessageBuilderFactory;
import com.fenvetro.dxmarket.client.model.lo.EventLO;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class EventManager implements LiveObjectListener, ApplicationStateListener {

    private final ListTO list = new ListTO();
    private final ListTO notificationEventsList = new ListTO();
    private final ApplicationStateHolder app;
    private final EventStringProvider provider;
    private final EventProcessor processor;
    private final EventLO eventLO;

    public EventManager(EventProcessor processor, EventLO eventLO, ApplicationStateHolder app, EventStringProvider provider) {
        this.app = app;
        app.addStateListener(this);
        this.processor = processor;
        this.provider = provider;
        this.eventLO = eventLO;
        // The persisted timestamp is put on the live object before this manager registers as its
        // listener, so the live object already holds it when any dataChanged arrives.
        eventLO.setLastTimestamp(processor.getPersistedTimestamp());
        eventLO.addLiveObjectListener(this);
    }

    public void becomeInactive(LiveObject obj) {
    }

    public void becomeNotUpToDate(LiveObject obj) {
        /* do nothing */
    }

    public void becomeUpToDate(LiveObject obj) {
        /* do nothing */
    }

    public void dataChanged(LiveObject obj) {
        EventsResponseTO eventsResponseTO = eventLO.getEventResponse();
        ListTO list = eventsResponseTO.getEvents();
        ListTO eventList = eventsResponseTO.getNotificationEvents();

        // An empty batch changes nothing: neither list grows, the processor is not called and the
        // timestamp stays where it was.
        if (list.size() == 0 && eventList.size() == 0) {
            return;
        }

        long lastEventTime = eventsResponseTO.getLastEventTime();
        long currentServerTime = eventsResponseTO.getCurrentServerTime();

        // Sizes are read before appending so the processor can tell old entries from new ones; for
        // example, with 5 stored events and 3 arriving, newIndex is 5 and the new events sit at 5
        // to 7.
        int newIndex = this.list.size();
        this.list.addAll(list);

        int newEventsIndex = notificationEventsList.size();
        notificationEventsList.addAll(eventList);

        processor.onNewEvents(this.list, newIndex, notificationEventsList, newEventsIndex, lastEventTime, currentServerTime);
        // The timestamp moves forward only after onNewEvents returns, so if onNewEvents throws,
        // the batch is already in the lists but the timestamp is not advanced.
        eventLO.setLastTimestamp(lastEventTime);
    }

    protected EventMessageBuilderFactory getFactory(EventStringProvider provider, EventTypeEnum eventTypeEnum) {
        // Matches on ordinals. Cancelled, placed and rejected orders share one factory, filled
        // orders use another, and every other type gives null.
        if (eventTypeEnum.ordinal() == EventTypeEnum.CANCELLED_ORDER_EVENT.ordinal()
                || eventTypeEnum.ordinal() == EventTypeEnum.PLACED_ORDER_EVENT.ordinal()
                || eventTypeEnum.ordinal() == EventTypeEnum.REJECTED_ORDER_EVENT.ordinal()) {
            return new OrderMessageBuilderFactory(provider);
        } else if (eventTypeEnum.ordinal() == EventTypeEnum.FILLED_ORDER_EVENT.ordinal()) {
            return new FilledOrderMessageBuilderFactory(provider);
        }
        return null;
    }

    public void prepareHeader(CharSequenceBuilder builder, EventTO event, NotificationEventTO notificationEvent) {
        // A new factory and builder are made on each call, and nothing is written for event types
        // that have no factory.
        final EventMessageBuilderFactory factory = getFactory(provider, event.getEventType());
        if (factory != null) {
            factory.getBuilder(event, notificationEvent).writeTitle(builder);
        }
    }

    public void prepareText(CharSequenceBuilder builder, EventTO event, NotificationEventTO notificationEvent) {
        final EventMessageBuilderFactory factory = getFactory(provider, event.getEventType());
        if (factory != null) {
            factory.getBuilder(event, notificationEvent).writeMessage(builder);
        }
    }

    public void stateChanged(int oldState, int newState) {
        // The old and new states are not used; only the login check counts, so every state change
        // while logged out clears the lists and the processor again.
        if (!app.getLoginInfo().isFilled()) {
            list.clear();
            notificationEventsList.clear();
            processor.clear();
        }
    }
}
