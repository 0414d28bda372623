/*
 * Pairs a live object with one of four event codes and dispatches itself to the matching
 * LiveObjectListener callback; LiveObject creates these events and passes them through its
 * Listeners, whose adapters call fire.
 */
package com.fenvetro.mobtr.model;

public class LiveObjectEvent {
    public static final int INACTIVE = 0;
    public static final int UPTODATE = 1;
    public static final int NOTUPTODATE = 2;
    public static final int DATACHANGED = 3;

    private LiveObject liveObject;
    private int type;

    public LiveObjectEvent(LiveObject liveObject, int type) {
        this.liveObject = liveObject;
        this.type = type;
    }

    public void fire(LiveObjectListener listener) {
        switch(type) {
        case INACTIVE:
            listener.becomeInactive(liveObject);
            break;
        case UPTODATE:
            listener.becomeUpToDate(liveObject);
            break;
        case NOTUPTODATE:
            listener.becomeNotUpToDate(liveObject);
            break;
        case DATACHANGED:
            listener.dataChanged(liveObject);
            break;
        default:
            // The constructor does not check the code, so a value outside 0 to 3 fails here when
            // the event is fired.
            throw new IllegalArgumentException();
        }
    }
}
