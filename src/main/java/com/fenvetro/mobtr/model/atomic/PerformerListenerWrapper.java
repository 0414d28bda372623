/*
 * Forwards live object events to an optional listener. On each data change it first runs the
 * supplied task, which AtomicRequestPerformer sets to its stop runnable, and then forwards the
 * event.
 */
package com.fenvetro.mobtr.model.atomic;

import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * This class serves for internal needs of executor.
 */
class PerformerListenerWrapper implements LiveObjectListener {

    private final Runnable onDataChanged;
    private final LiveObjectListener listener;

    public PerformerListenerWrapper(Runnable onDataChanged, LiveObjectListener listener) {
        this.onDataChanged = onDataChanged;
        this.listener = listener;
    }

    public void becomeInactive(LiveObject host) {
        if(listener != null) {
            listener.becomeInactive(host);
        }
    }

    public void becomeNotUpToDate(LiveObject host) {
        if(listener != null) {
            listener.becomeNotUpToDate(host);
        }
    }

    public void becomeUpToDate(LiveObject host) {
        if(listener != null) {
            listener.becomeUpToDate(host);
        }
    }

    /**
     * With a null listener, nothing happens, and onDataChanged does not run either. With the
     * performer's stop task, the listener gets becomeInactive before dataChanged.
     */
    public void dataChanged(LiveObject host) {
        if(listener != null) {
            onDataChanged.run();
            listener.dataChanged(host);
        }
    }

}
