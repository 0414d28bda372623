/*
 * Records whether each remote service is registered, filled from a map of service name to boolean
 * and cleared on reset. The fixed name list, commentary then news, can also be exported as a
 * ListTO of StringTO wrappers.
 */
package com.fenvetro.dxmobile.cosmos.rest;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.api.wrap.StringTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisteredServicesDataHolder extends WatchersDataHolder<MapTO> {

    public static final String COMMENTARY_SERVICE = "forexlive";
    public static final String NEWS_SERVICE = "news";

    public static final List<String> SERVICES_LIST;

    static {
        List<String> list = new ArrayList<String>();
        list.add(COMMENTARY_SERVICE);
        list.add(NEWS_SERVICE);
        // Unmodifiable, so callers cannot change its order or content.
        SERVICES_LIST = Collections.unmodifiableList(list);
    }

    private final Map<String, Boolean> serviceStatuses = new HashMap<String, Boolean>();

    @Override
    protected void reset() {
        serviceStatuses.clear();
    }

    @Override
    protected void handleData(MapTO data) {
        // Merges into the existing map: names missing from data keep their previous status until
        // reset. Non-string keys are skipped, and each value must be a BooleanTO or the cast
        // fails.
        for (Object key : data.keySet()) {
            if (key instanceof String) {
                String serv = (String) key;
                boolean registered = ((BooleanTO) data.get(key)).getValue();
                serviceStatuses.put(serv, registered);
            }
        }
    }

    public RegisteredServicesDataHolder(DXMarketApplication app) {
        super(app);
    }

    public ListTO getServiceNames() {
        // A new list is built on each call, in SERVICES_LIST order.
        ListTO list = new ListTO();
        for (String serv : SERVICES_LIST) {
            StringTO wserv = new StringTO();
            wserv.setValue(serv);
            list.add(wserv);
        }
        return list;
    }

    public boolean getStatus(String service) {
        // An unknown name counts as not registered.
        return serviceStatuses.containsKey(service) && serviceStatuses.get(service);
    }

    public boolean isCommentaryActive() {
        return getStatus(COMMENTARY_SERVICE);
    }

    public boolean isNewsActive() {
        return getStatus(NEWS_SERVICE);
    }
}
