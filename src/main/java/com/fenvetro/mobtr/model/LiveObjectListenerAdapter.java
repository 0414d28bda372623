/*
 * Wraps a LiveObjectListener so it can be stored in a Listeners list: each callback forwards to
 * the wrapped listener, and fireEvent hands a LiveObjectEvent to it.
 */
package com.fenvetro.mobtr.model;

public class LiveObjectListenerAdapter implements LiveObjectListener, Listener{

    private LiveObjectListener listener;

    public LiveObjectListenerAdapter(LiveObjectListener listener) {
        // getClass throws NullPointerException for a null listener, so construction fails early.
        listener.getClass(); // invoke null-check
        this.listener = listener;
    }

    public void becomeInactive(LiveObject object) {
        listener.becomeInactive(object);
    }

    public void becomeNotUpToDate(LiveObject object) {
        listener.becomeNotUpToDate(object);
    }

    public void becomeUpToDate(LiveObject object) {
        listener.becomeUpToDate(object);
    }

    public void dataChanged(LiveObject live_object) {
        listener.dataChanged(live_object);
    }

    /**
     * Equality follows the wrapped listener, so adding the same listener twice is ignored and
     * removal works with a freshly built adapter.
     */
    public boolean equals(Object obj) {
        return obj != null && obj instanceof LiveObjectListenerAdapter && ((LiveObjectListenerAdapter)obj).listener.equals(listener);
    }

    public void fireEvent(Object event) {
        if (!(event instanceof LiveObjectEvent)) {
            // Any event other than a LiveObjectEvent is rejected.
            throw new IllegalArgumentException();
        }
        ((LiveObjectEvent)event).fire(listener);
    }
}
