/*
 * Common parent for the provider interceptors; it adds no checks, so intercept is the inherited
 * one.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.interseptors.safecharge;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.web.interceptors.WebUrlInterceptor;

public abstract class SafeChargeUrlInterceptor extends WebUrlInterceptor {

    protected SafeChargeUrlInterceptor(UIEventListener eventListener) {
        super(eventListener);
    }
}
