package com.fenvetro.dxmarket.client.ui.generic;

/**
 * Apps flyer init onFinished listener
 */
public interface AppsFlyerInitListener {
    /**
     * Called when AppsFlyer start-up handling ends, with or without conversion data.
     */
    void onInitFinished();
}
