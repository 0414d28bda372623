/*
 * Sends a logout request, built the same way as login: an auth action marked as logout is placed
 * in a request from the AuthLO live object. Local auth state is reset in preExecute before the
 * request goes out. It is reset again if a disconnect is detected.
 */
package com.fenvetro.dxmarket.client.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.model.lo.AuthLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Represents action of logout
 */
public class LogoutAction extends AbstractAtomicRequestPerformer{

    /**
     * Kept here so the hooks below can reset the auth state.
     */
    private final AuthManager authManager;

    public LogoutAction(AtomicRequestContext context, AuthManager authManager) {
        super(context, authManager);
        this.authManager = authManager;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject){
        AuthActionRequestTO authActionRequest = ((AuthLO)liveObject).constructAuthActionRequest();
        AuthActionTO authAction = newAuthAction();
        // A logout carries no payload; the action is only flagged as logout.
        authAction.setLogout();
        authActionRequest.setAction(authAction);
        return authActionRequest;
    }


    @Override
    protected LiveObject constructLiveObject(String loKey, LiveObjectRegistry registry) {
        return AuthLO.getInstance(registry, loKey);
    }

    protected AuthActionTO newAuthAction() {
        return new AuthActionTO();
    }

    @Override
    protected void onDisconnectDetection(boolean isDisconnectDetected){
        if(isDisconnectDetected){
            authManager.resetAuthState();
        }
    }

    @Override
    protected boolean preExecute(){
        // The reset runs before the base check, so local auth state is cleared even when
        // super.preExecute returns false.
        authManager.resetAuthState();
        return super.preExecute();
    }

}
