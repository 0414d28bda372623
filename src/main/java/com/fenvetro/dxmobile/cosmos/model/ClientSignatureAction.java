/*
 * Submits a client signature through AbstractAtomicRequestPerformer. The signature string is fixed
 * at construction. constructActionRequest sets it on a new ClientSignatureRequest made by the
 * ClientSignatureLO that the registry holds under the property key.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
import com.fenvetro.dxmobile.cosmos.model.lo.ClientSignatureLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ClientSignatureAction extends AbstractAtomicRequestPerformer {
    /**
     * Not checked for null or format here; whatever the caller passes is what the request carries.
     */
    private final String clientSignature;

    public ClientSignatureAction(AtomicRequestContext atomicRequestContext, LiveObjectListener liveObjectListener, String clientSignature) {
        super(atomicRequestContext, liveObjectListener);
        this.clientSignature = clientSignature;
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty, LiveObjectRegistry liveObjectRegistry) {
        return ClientSignatureLO.getInstance(liveObjectRegistry, liveObjectProperty);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // Throws ClassCastException if the live object is not a ClientSignatureLO.
        ClientSignatureRequest request = ((ClientSignatureLO) liveObject).newClientSignatureRequest();
        request.setClientSignature(clientSignature);
        return request;
    }
}
