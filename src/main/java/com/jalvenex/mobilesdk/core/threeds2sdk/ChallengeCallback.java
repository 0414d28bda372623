/*
 * OkHttp callback that parses a challenge reply as CRes and forwards the result, together with the
 * sent CReq, to an API.Callback. Both fields must be assigned before the call completes.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalvenex.mobilesdk.core.threeds2sdk.network.CReq;
import com.jalvenex.mobilesdk.core.threeds2sdk.network.CRes;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ChallengeCallback implements Callback {

    API.Callback callback;
    CReq request;

    @Override
    public void onFailure(Call call, IOException err) {
        callback.onFailure2(request, err);
    }

    @Override
    public void onResponse(Call call, Response res) {
        Gson gson = new Gson();
        CRes response;
        try {
            response = gson.fromJson(res.body().charStream(), CRes.class);
        } catch (JsonParseException e) {
            callback.onFailure2(request, new IOException(e));
            return;
        } finally {
            // Runs before onSuccess and also on the early return, so the response is closed once
            // parsing ends.
            res.close();
        }
        callback.onSuccess(request, response);
    }
}
