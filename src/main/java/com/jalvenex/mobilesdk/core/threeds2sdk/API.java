/*
 * Sends this package's HTTP traffic through one shared OkHttp client: downloading images, posting
 * error messages as JSON and posting challenge requests. Every call builds a no-cache request,
 * enqueues it asynchronously and reports back only through the caller's callback interface, so
 * results arrive off the calling thread. Challenge replies are routed by their Content-Type. A
 * JOSE body goes through the ResponseDecryptor and is parsed as CRes. Anything else is parsed as
 * ErrorMessage.
 */
package com.jalvenex.mobilesdk.core.threeds2sdk;

import com.fullstory.FS;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.jalvenex.mobilesdk.core.threeds2sdk.network.CReq;
import com.jalvenex.mobilesdk.core.threeds2sdk.network.CRes;

import java.io.IOException;
import java.util.Objects;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class API {

    /**
     * Content types for the two POST bodies: plain JSON for error messages, JOSE text for
     * challenge requests.
     */
    private static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    private static final MediaType joseMediaType = MediaType.get("application/jose; charset=utf-8");

    /**
     * Built once in the constructor and shared by every request, so all calls use the same
     * connection pool and dispatcher.
     */
    private OkHttpClient httpClient;

    public API() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        FS.okhttp_addInterceptors(httpClientBuilder);
        // The client keeps no response cache, and each request also sends no-cache.
        httpClient = httpClientBuilder
                .cache( null)
                .build();
    }

    /**
     * Results of postChallengeRequest, each carrying back the CReq that was passed in. onSuccess
     * gets a decrypted and parsed CRes, onErrorMessage gets a non-JOSE reply parsed as
     * ErrorMessage, and onFailure2 gets any transport, decryption or parse error.
     */
    public interface Callback {
        void onSuccess(
                final CReq cReq,
                CRes cRes
        );

        void onErrorMessage(
                final CReq cReq,
                ErrorMessage errorMessage);

        void onFailure2(
                final CReq cReq,
                final Exception e
        );
    }

    public interface ErrorCallback {
        void onSuccess(ErrorMessage errorMessage);
        void onFailure(Exception e);
    }

    public interface ImageCallback {
        void onSuccess(byte[] bytes);
        void onFailure(Exception e);
    }

    /**
     * Turns the JOSE reply text into CRes JSON; ChallengeCrypto implements it, and anything it
     * throws is reported through onFailure2.
     */
    public interface ResponseDecryptor {
        String decrypt(String input);
    }

    /**
     * Fetches url with GET and hands callback either the whole body as bytes or the failure.
     */
    public void downloadImage(
            String url,
            ImageCallback callback) {

        Request request = new Request.Builder()
                .url( url )
                .cacheControl(new CacheControl.Builder()
                        .noCache()
                        .build())
                .get()
                .build();

        request.toString();

        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Objects.toString(e);
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only a successful HTTP status passes the body on; any other status is reported
                // through onFailure.
                try {
                    int code = response.code();
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.onFailure(new IOException("Unexpected HTTP status " + code));
                        return;
                    }
                    // bytes() reads the full body into memory and closes it; a read error lands in
                    // the catch below.
                    byte[] bytes = response.body().bytes();
                    callback.onSuccess(bytes);
                } catch (Exception e) {
                    e.toString();
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Posts errorMessage as JSON and hands back the reply parsed as ErrorMessage, whatever the
     * HTTP status; network and parse errors go to onFailure.
     */
    public void postErrorMessage(
            String url,
            ErrorMessage errorMessage,
            ErrorCallback callback
            ) {

        String json = new Gson().toJson(errorMessage, ErrorMessage.class);

        RequestBody body = RequestBody.create(jsonMediaType, json);

        Request request = new Request.Builder()
                .url( url )
                .cacheControl(new CacheControl.Builder()
                        .noCache()
                        .build()
                )
                .post(body)
                .build();

        request.toString();

        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Objects.toString(e);
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An unreadable or unparseable body is reported through onFailure.
                try {
                    // string() reads the whole body into memory and closes it.
                    String json = response.body().string();
                    int status = response.code();

                    Gson gson = new Gson();
                    ErrorMessage errorMessage = gson.fromJson(json, ErrorMessage.class);
                    callback.onSuccess(errorMessage);
                } catch (Exception e) {
                    e.toString();
                    callback.onFailure(e);
                }
            }
        });
    }


    /**
     * Posts body, text the caller has already prepared, as application/jose; cReq is not part of
     * the request and only travels back with each callback.
     */
    public void postChallengeRequest(
            String url,
            CReq cReq,
            String body,
            ResponseDecryptor responseDecryptor,
            Callback callback
    ) {

        Gson gson = new Gson();
        gson.toJson(cReq, CReq.class );

        RequestBody requestBody = RequestBody.create(joseMediaType, body);

        Request request = new Request.Builder()
                .url( url )
                .cacheControl(new CacheControl.Builder()
                        .noCache()
                        .build())
                .post(requestBody)
                .build();

        request.toString();

        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Objects.toString(e);
                callback.onFailure2(cReq, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseText = response.body().string();
                int status = response.code();
                String contentType = response.headers().get("Content-Type");
                // Case-insensitive substring match: "application/jose; charset=utf-8" takes the
                // decrypt branch, while "application/json" or a missing header takes the
                // ErrorMessage branch.
                if (contentType != null && contentType.toLowerCase().contains("jose")) {
                    try {
                        // Decryption runs inside the try, so a malformed or wrongly keyed reply
                        // reaches onFailure2 rather than onSuccess.
                        String cresText = responseDecryptor.decrypt( responseText);
                        Gson gson = new Gson();
                        CRes cRes = gson.fromJson(cresText, CRes.class);
                        Objects.toString(cRes);
                        callback.onSuccess(cReq, cRes);
                    } catch (Exception e) {
                        e.toString();
                        callback.onFailure2(cReq, e);
                    }
                } else {
                    try {
                        Gson gson = new Gson();
                        ErrorMessage errorMessage = gson.fromJson(responseText, ErrorMessage.class);
                        Objects.toString(errorMessage);
                        callback.onErrorMessage(cReq, errorMessage);
                    } catch (Exception e) {
                        e.toString();
                        callback.onFailure2(cReq, e);
                    }
                }
            }
        } );
    }

}
