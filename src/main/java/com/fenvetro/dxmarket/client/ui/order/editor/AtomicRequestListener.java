/*
 * Stands between a live object and a LiveObjectListener that may not be attached yet. Each
 * callback is wrapped in a Runnable that runs at once when a delegate is set, or is queued and
 * replayed in arrival order once setDelegate is called. Each callback also updates the
 * application's registered atomic request listener: becomeNotUpToDate registers this instance,
 * while becomeInactive, becomeUpToDate and dataChanged clear the registration, as does dismiss.
 * The queue and the delegate field are not synchronized.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.LinkedList;

public class AtomicRequestListener implements LiveObjectListener {

    private final DXMarketApplication app;
    private LiveObjectListener delegate;
    /**
     * Holds events that arrived while no delegate was set; the LinkedList keeps them in arrival
     * order for replay.
     */
    private final LinkedList<Runnable> missedEvents = new LinkedList<>();

    public AtomicRequestListener(DXMarketApplication app) {
        this.app = app;
    }

    // Events arriving before a delegate is set are queued until setDelegate is called.
    private void process(Runnable event) {
        if (delegate == null) {
            missedEvents.add(event);
        } else {
            event.run();
        }
    }

    private void processMissedEvents() {
        // Runs the queued events in order, then empties the queue. Each Runnable reads the
        // delegate field when it runs, so all of them reach the delegate that was just set.
        for (Runnable event : missedEvents) {
            event.run();
        }
        missedEvents.clear();
    }

    @Override
    public void becomeInactive(LiveObject changing) {
        process(new Runnable() {
            @Override
            public void run() {
                app.setAtomicRequestListener(null);
                delegate.becomeInactive(changing);
            }
        });
    }

    @Override
    public void becomeNotUpToDate(LiveObject changing) {
        process(new Runnable() {
            @Override
            public void run() {
                // Registers this listener with the application while the object is not up to date;
                // the other three callbacks clear the registration again before notifying the
                // delegate.
                app.setAtomicRequestListener(AtomicRequestListener.this);
                delegate.becomeNotUpToDate(changing);
            }
        });
    }

    @Override
    public void becomeUpToDate(LiveObject changing) {
        process(new Runnable() {
            @Override
            public void run() {
                app.setAtomicRequestListener(null);
                delegate.becomeUpToDate(changing);
            }
        });
    }

    @Override
    public void dataChanged(LiveObject changing) {
        process(new Runnable() {
            @Override
            public void run() {
                app.setAtomicRequestListener(null);
                delegate.dataChanged(changing);
            }
        });
    }

    /**
     * After dismiss, later callbacks find no delegate and are queued rather than delivered until
     * setDelegate is called again.
     */
    public void dismiss() {
        delegate = null;
        app.setAtomicRequestListener(null);
    }

    public void removeDelegate(LiveObjectListener delegate) {
        // Compares by identity, so only the currently attached delegate is detached; passing any
        // other listener leaves the delegate in place. Unlike dismiss, this leaves the application
        // registration untouched.
        if (this.delegate == delegate) {
            this.delegate = null;
        }
    }

    public void setDelegate(LiveObjectListener delegate) {
        // Null is rejected here; detaching goes through dismiss or removeDelegate instead.
        if (delegate == null)
            throw new IllegalArgumentException("AtomicRequestListener delegate shall not be set to null explicitly");
        this.delegate = delegate;
        // Queued events are replayed only after the field is assigned, because each Runnable
        // dereferences the delegate when it runs.
        if (!missedEvents.isEmpty()) {
            processMissedEvents();
        }
    }
}
