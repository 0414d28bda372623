/*
 * Receives the copied study list once the indicators data is up to date.
 */
package com.fenvetro.dxmarket.client.model.indicator;

import com.fenvetro.mobtr.api.ListTO;

public interface IndicatorsCallback {

    void onIndicatorsReceived(ListTO indicators);

}
