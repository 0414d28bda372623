/*
 * Base parser that classifies a FreeFormResponse and reports the outcome to an optional
 * JsonParseListener. handleResponse first checks whether the response's error equals
 * ErrorTO.EMPTY. If it does, the status code decides: 200 parses the body and calls onParseFinish,
 * 204 calls onNoContent, and any other code calls onActionError. If the error is not empty,
 * onActionError is called. Subclasses supply only parse, and with no listener set the outcome is
 * kept only in parseResult.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.google.gson.JsonSyntaxException;

import ua.gartevan.cosmos.utils.LogUtilsKt;

public abstract class CustomJsonParser<T> {

    public static final int STATUS_OK = 200;
    public static final int STATUS_NO_CONTENT = 204;

    /**
     * Keeps the last successful result; if parse throws, the assignment is skipped and the
     * previous value stays.
     */
    protected T parseResult;
    protected JsonParseListener<T> parseListener = null;

    private void handleResponseError(FreeFormResponse response) {
        if(parseListener != null){
            parseListener.onActionError();
        }
    }

    private void handleResponseSuccess(FreeFormResponse response) {
        int code = response.getResponseCode();

        switch (code) {
            case STATUS_OK:
                LogUtilsKt.logDebug("", "fifi ResponseSuccess getBody()=" + response.getBody());
                parseBody(response.getBody());
                break;
            case STATUS_NO_CONTENT:
                if(parseListener != null){
                    parseListener.onNoContent();
                }
                break;
            // For example, a 201 or 500 with an empty error lands here and is reported as an
            // action error.
            default:
                if(parseListener != null){
                    parseListener.onActionError();
                }
                break;
        }
    }

    private void parseBody(final String body) {
        try {
            parseResult = parse(body);
            LogUtilsKt.logDebug("", "fifi  parseResult=" + parseResult);
            if (parseListener != null) {
                parseListener.onParseFinish(parseResult);
            }
        } catch (JsonSyntaxException e) {
            if (parseListener != null) {
                parseListener.onParseException();
            }
        }
    }

    protected abstract T parse(String mContent);

    public T getParseResult() {
        return parseResult;
    }

    public void handleResponse(FreeFormResponse response) {
        if (response.getErrorTO().equals(ErrorTO.EMPTY)) {
            handleResponseSuccess(response);
        } else {
            handleResponseError(response);
        }
    }

    public void setParseListener(JsonParseListener<T> listener) {
        parseListener = listener;
    }
}
