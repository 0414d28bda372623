// Stand-in for Matomo's org.matomo.sdk.Tracker: analytics, so tracked events are sent nowhere.
package org.matomo.sdk;

public class Tracker {

    Tracker() {
    }

    public Tracker track(TrackMe trackMe) {
        return this;
    }
}
