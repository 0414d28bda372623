package com.fenvetro.dxmobile.cosmos.withdrawal;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * Implemented by components that can create and access a {@link DataHolder}.
 */
public interface DataHolderAware {

    /**
     * Gets instance of data holder for manager class
     * @return instance of {@link DataHolder}
     */
    <DH extends DataHolder> DH getDataHolder(Class<? extends DH> dataHolder);
}
