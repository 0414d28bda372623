/*
 * Contract for showing progress, showing a success or error result, or hiding all of them.
 */
package com.fenvetro.dxmobile.cosmos.ui.indication;

import com.fenvetro.dxmarket.api.ErrorTO;

public interface IndicationHandler {
    void finish(ErrorTO errorTO);
    void hide();
    void start();
}
