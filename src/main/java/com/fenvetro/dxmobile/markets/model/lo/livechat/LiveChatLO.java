/*
 * Holds a live-chat live object with a LiveChatResponse template, found or created and registered
 * by the caller-supplied name. There is no default name and no request factory.
 */
package com.fenvetro.dxmobile.markets.model.lo.livechat;

import com.fenvetro.dxmarket.api.livechat.LiveChatResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LiveChatLO extends AbstractLO {

    private LiveChatLO(String name) {
        super(name, new LiveChatResponse());
    }

    public static LiveChatLO getInstance(LiveObjectRegistry registry, String name) {
        LiveChatLO model = (LiveChatLO)registry.getLiveObject(name);
        if (model == null) {
            model = new LiveChatLO(name);
            registry.register(model);
        }
        return model;
    }
}
