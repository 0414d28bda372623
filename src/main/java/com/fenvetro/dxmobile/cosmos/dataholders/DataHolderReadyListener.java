package com.fenvetro.dxmobile.cosmos.dataholders;

/**
 * An interface which reports when a data holder is ready.
 */
public interface DataHolderReadyListener {

    /**
     * Invoked when a data holder is ready.
     */
    void onReady();
}
