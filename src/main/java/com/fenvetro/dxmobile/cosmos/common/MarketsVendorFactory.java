/*
 * Abstract vendor factory whose only addition is a constructor that takes a CosmosApplication and
 * passes it straight to VendorFactoryBase.
 */
package com.fenvetro.dxmobile.cosmos.common;

import com.fenvetro.dxmarket.client.customization.VendorFactoryBase;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

public abstract class MarketsVendorFactory extends VendorFactoryBase {
    public MarketsVendorFactory(CosmosApplication myApp) {
        super(myApp);
    }

}
