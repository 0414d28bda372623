/*
 * Pushes one user setting to the server with UpdateUserSettingsAction and retries until a response
 * with an empty error arrives, then runs the callback. Each attempt is driven by a delayed
 * message: sendRequest queues message 0 after RETRY_DELAY, and handleMessage executes the action.
 * A failed execute, a disconnect or an error response each queue the next attempt.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.os.Handler;
import android.os.Message;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.atomic.UpdateUserSettingsAction;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.markets.api.UpdateUserSettingsResponse;
import com.fenvetro.dxmobile.markets.api.UserSettingsEnum;
import com.fenvetro.mobtr.model.LiveObject;

public class UserSettingsActionHandler extends Handler {
    /**
     * Delay in milliseconds before each attempt.
     */
    private static final int RETRY_DELAY = 1000;
    private static final int MESSAGE_CODE = 0;
    private final DXMarketApplication app;
    private final UserSettingsEnum setting;
    private final Runnable callback;

    public UserSettingsActionHandler(DXMarketApplication app, UserSettingsEnum setting, Runnable callback) {
        this.app = app;
        this.callback = callback;
        this.setting = setting;
    }

    @Override
    public void handleMessage(Message msg) {
        AndroidActionData androidActionData = new AndroidActionData(app, null);

        SimpleLiveObjectListener liveObjectListener = new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject object) {
                // An empty error string means success; the cast requires the live object to hold
                // an UpdateUserSettingsResponse.
                if (((UpdateUserSettingsResponse) object.getCurrent()).getError().isEmpty()) {
                    callback.run();
                    // Removes any retry already queued, such as one from onDisconnectDetection, so
                    // no request follows success.
                    stopSendingRequests();
                } else {
                    sendRequest();
                }
            }
        };

        UpdateUserSettingsAction action = new UpdateUserSettingsAction(androidActionData, liveObjectListener, setting) {
            @Override
            protected void onDisconnectDetection(boolean f) {
                sendRequest();
            }
        };

        if (!action.execute()) {
            sendRequest();
        }
    }

    public void sendRequest() {
        sendEmptyMessageDelayed(MESSAGE_CODE, RETRY_DELAY);
    }

    public void stopSendingRequests() {
        removeMessages(MESSAGE_CODE);
    }
}
