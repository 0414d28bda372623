/*
 * Callbacks through which CustomJsonParser reports a parsed result, an error, bad JSON or an empty
 * reply.
 */
package com.fenvetro.dxmobile.cosmos.rest.parsers;

public interface JsonParseListener<T> {
    void onParseFinish(T result);
    void onActionError();
    void onParseException();
    void onNoContent();
}
