/*
 * Requests the "/dxmobile/dictionaryCall" path and parses the reply into a map of string keys to
 * string values through LocalizationsParser. A LocalizationsParseListener subclass then decides
 * what to do with the map. If the startSync flag is set, it saves the map through the localization
 * manager's syncSaveLocalizationMap and notifies the optional finish listener. Otherwise it falls
 * back to the inherited LocalizationsParseListener handling. The flag is read only when parsing
 * finishes, so startSync and withParseFinishListener must be called before the response is parsed
 * to take effect.
 */
package com.fenvetro.dxmobile.cosmos.rest.localizations.actions;

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.OnFinishListener;
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction;
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.LocalizationsParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.localizations.LocalizationsParseListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import java.util.HashMap;

import ua.gartevan.cosmos.utils.LogUtilsKt;

public class GetLocalizationsAction extends BaseRestAction<HashMap<String, String>> {

    /**
     * Optional callback, null until withParseFinishListener is called; both onParseFinish in sync
     * mode and onFinish check it for null.
     */
    private OnFinishListener parseFinisListener;
    /**
     * Defaults to false, so without a startSync(true) call the inherited parse handling runs.
     */
    private boolean startSync = false;

    public GetLocalizationsAction(final CosmosApplication application) {
        // This listener ignores data changes, for callers that only need the parse callbacks.
        this(application, new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
            }
        });
    }

    public GetLocalizationsAction(final CosmosApplication application, LiveObjectListener listener) {
        super(new DefaultRequestContext(application), listener);
        addPath("/dxmobile/dictionaryCall");
        // Installs the LocalizationsParser explicitly before the parse listener is attached.
        setParser(prepareDefaultParser());
        setParseListener(new LocalizationsParseListener(application) {
            @Override
            public void onParseFinish(HashMap<String, String> parseResult) {
                LogUtilsKt.logDebug("", "fifi GetLocalizationsAction end onParseFinish startSync=" + startSync);
                // In sync mode super.onParseFinish is skipped, so only the synchronous save and
                // the finish callback run.
                if (startSync) {
                    application.getLocalizationManager().syncSaveLocalizationMap(parseResult);
                    if (parseFinisListener != null) {
                        parseFinisListener.onFinish();
                    }
                } else {
                    super.onParseFinish(parseResult);
                }
            }

            @Override
            public void onFinish() {
                if (parseFinisListener != null) {
                    parseFinisListener.onFinish();
                }
            }
        });
    }

    @Override
    public boolean execute() {
        LogUtilsKt.logDebug("", "fifi GetLocalizationsAction start");
        return super.execute();
    }

    @Override
    protected CustomJsonParser<HashMap<String, String>> prepareDefaultParser() {
        return new LocalizationsParser();
    }

    public void startSync(boolean syncStarted) {
        this.startSync = syncStarted;
    }

    /**
     * Returns this so the listener can be chained onto the constructor call.
     */
    public GetLocalizationsAction withParseFinishListener(OnFinishListener listener) {
        this.parseFinisListener = listener;
        return this;
    }
}
