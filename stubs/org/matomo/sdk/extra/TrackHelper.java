// Stand-in for Matomo's org.matomo.sdk.extra.TrackHelper: builds the TrackMe of an event with
// its custom dimensions.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;

public class TrackHelper {

    private final TrackMe baseTrackMe = new TrackMe();

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public TrackHelper dimension(int id, String value) {
        baseTrackMe.set("dimension" + id, value);
        return this;
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(this, category, action);
    }

    public static class EventBuilder {
        private final TrackHelper helper;
        private final String category;
        private final String action;
        private String name;

        EventBuilder(TrackHelper helper, String category, String action) {
            this.helper = helper;
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public TrackMe build() {
            return helper.baseTrackMe
                    .set("e_c", category)
                    .set("e_a", action)
                    .set("e_n", name);
        }
    }
}
