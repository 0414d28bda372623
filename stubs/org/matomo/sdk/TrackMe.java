// Stand-in for Matomo's org.matomo.sdk.TrackMe: the query parameters of one tracking call.
package org.matomo.sdk;

import java.util.HashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> queryParams = new HashMap<>();

    public TrackMe set(String key, String value) {
        if (value == null) {
            queryParams.remove(key);
        } else {
            queryParams.put(key, value);
        }
        return this;
    }

    public Map<String, String> toMap() {
        return new HashMap<>(queryParams);
    }
}
