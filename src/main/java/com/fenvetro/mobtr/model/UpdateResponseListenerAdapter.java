/*
 * Adapts an UpdateResponseListener to the generic Listener interface. fireEvent casts its source
 * to LiveObject and forwards it.
 */
package com.fenvetro.mobtr.model;

public class UpdateResponseListenerAdapter implements UpdateResponseListener, Listener {
    private UpdateResponseListener listener;

    public UpdateResponseListenerAdapter(UpdateResponseListener listener) {
        // getClass throws NullPointerException here for a null listener, so equals never
        // dereferences null.
        listener.getClass();
        this.listener = listener;
    }

    public boolean equals(Object o) {
        return o != null &&
                o instanceof UpdateResponseListenerAdapter && ((UpdateResponseListenerAdapter)o).listener.equals(listener);
    }

    public void fireEvent(Object source) {
        updateReceived((LiveObject)source);
    }

    public void updateReceived(LiveObject liveObject) {
        listener.updateReceived(liveObject);
    }
}
