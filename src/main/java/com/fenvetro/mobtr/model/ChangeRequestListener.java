/*
 * Notified with a live object whenever that object has a pending diff.
 */
package com.fenvetro.mobtr.model;

public interface ChangeRequestListener {
    void changeRequested(LiveObject live_object);
}
