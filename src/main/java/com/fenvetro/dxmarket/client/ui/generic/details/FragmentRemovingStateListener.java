/*
 * Callback through which a fragment reports, when it stops, whether it is being removed.
 */
package com.fenvetro.dxmarket.client.ui.generic.details;

public interface FragmentRemovingStateListener {
    void onSetRemoving(boolean isRemoving);
}
