/*
 * Handles the outcome of parsing a localization JSON response. On success, the parsed key-to-text
 * map is saved through the application's localization manager. On every outcome (success, action
 * error, no content or parse exception), the subclass's onFinish runs last.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers.localizations;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.OnFinishListener;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;

import java.util.HashMap;

public abstract class LocalizationsParseListener implements JsonParseListener<HashMap<String, String>>,
        OnFinishListener {


    private final CosmosApplication application;

    @Override
    public void onParseFinish(HashMap<String, String> localizationsMap) {
        application.getLocalizationManager().saveLocalizationMap(localizationsMap);
        onFinish();
    }

    public LocalizationsParseListener(DXMarketApplication application) {
        // The cast throws ClassCastException if the given application is not a CosmosApplication.
        this.application = (CosmosApplication) application;
    }

    @Override
    public void onActionError() {
        onFinish();
    }

    @Override
    abstract public void onFinish();

    @Override
    public void onNoContent() {
        onFinish();
    }

    @Override
    public void onParseException() {
        onFinish();
    }
}
