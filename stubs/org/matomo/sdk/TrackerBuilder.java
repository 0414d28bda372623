// Stand-in for Matomo's org.matomo.sdk.TrackerBuilder.
package org.matomo.sdk;

public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;
    private String trackerName;

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId, "Default Tracker");
    }

    public TrackerBuilder setTrackerName(String name) {
        this.trackerName = name;
        return this;
    }

    /**
     * The URL, site id, name and Matomo all go unused here, unlike Matomo's build, which makes a
     * tracker from them.
     */
    public Tracker build(Matomo matomo) {
        return new Tracker();
    }
}
