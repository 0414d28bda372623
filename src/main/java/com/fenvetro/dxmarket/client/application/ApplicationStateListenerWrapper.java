/*
 * Adapts an ApplicationStateListener to the generic Listener used by the state holder, unpacking
 * each transition event into its old and new state values.
 */
package com.fenvetro.dxmarket.client.application;

import com.fenvetro.mobtr.model.Listener;

class ApplicationStateListenerWrapper implements Listener {
    private final ApplicationStateListener listener;

    public ApplicationStateListenerWrapper(ApplicationStateListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ApplicationStateListenerWrapper)) {
            return false;
        }
        // Wrappers are equal when their wrapped listeners are equal, so a new wrapper can find an
        // earlier one for removal.
        return listener.equals(((ApplicationStateListenerWrapper) obj).listener);
    }

    @Override
    public void fireEvent(Object event) {
        // Events must be transitions; any other type fails this cast.
        ApplicationStateTransition transition = (ApplicationStateTransition) event;
        listener.stateChanged(transition.getFrom(), transition.getTo());
    }
}
