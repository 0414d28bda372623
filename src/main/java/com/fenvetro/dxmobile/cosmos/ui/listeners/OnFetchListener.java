/*
 * Single no-argument callback that implementers run when a fetch is signalled.
 */
package com.fenvetro.dxmobile.cosmos.ui.listeners;

public interface OnFetchListener {
    void onFetch();
}
