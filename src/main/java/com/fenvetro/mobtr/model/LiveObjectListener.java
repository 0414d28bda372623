package com.fenvetro.mobtr.model;

/**
 * Interface for the clients to subscribe to different events on live objects.
 */
public interface LiveObjectListener {

    /**
     * Fired each time live object becomes inactive.
     * Receives data can not be shown, "No data" message can be shown instead.
     */
    void becomeInactive(LiveObject object);

    /**
     * Fired when live object leaves up-to-date state.
     */
    void becomeNotUpToDate(LiveObject object);

    /**
     * Fired when live object becomes up-to-date.
     */
    void becomeUpToDate(LiveObject object);

    /**
     * Data in the object has changed (event needs to be fired).
     * This event means that the new data is in the object.
     * All the events are packaged into smallest possible number.
     */
    void dataChanged(LiveObject live_object);
}
