/*
 * Sends a login request. It builds an auth action that carries the credentials and push-app info,
 * then places it in a request built by the AuthLO live object taken from the registry. A static
 * flag stops a second login from starting while one is pending: preExecute sets the flag and
 * stopAction clears it. Until stopAction runs, every later preExecute returns false.
 */
package com.fenvetro.dxmarket.client.auth;

import com.fenvetro.dxmarket.api.authentication.AuthActionRequestTO;
import com.fenvetro.dxmarket.api.authentication.AuthActionTO;
import com.fenvetro.dxmarket.api.authentication.CredentialsTO;
import com.fenvetro.dxmarket.api.authentication.PushAppTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.model.lo.AuthLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Represents action of login
 */
public class LoginAction extends AbstractAtomicRequestPerformer{

    /**
     * Set while a login is in progress, so that a second login is not started at the same time.
     */
    private static boolean isLoggingIn;

    private final CredentialsTO credentials;
    private final PushAppTO pushAppTO;

    public LoginAction(AtomicRequestContext context, AuthManager authManager, CredentialsTO credentials, PushAppTO pushAppTO) {
        super(context, authManager);
        this.credentials = credentials;
        this.pushAppTO = pushAppTO;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject){
        // The cast relies on the live object being an AuthLO, which is what constructLiveObject
        // supplies.
        AuthActionRequestTO authActionRequest = ((AuthLO)liveObject).constructAuthActionRequest();
        AuthActionTO authAction = newAuthAction();
        authAction.setLogin(credentials);
        authAction.setPushApp(pushAppTO);
        authActionRequest.setAction(authAction);
        return authActionRequest;
    }


    @Override
    protected LiveObject constructLiveObject(String loKey, LiveObjectRegistry registry) {
        return AuthLO.getInstance(registry, loKey);
    }

    protected CredentialsTO getCredentials() {
        return credentials;
    }

    /**
     * Overridable factory, so subclasses can supply a subtype of the action object.
     */
    protected AuthActionTO newAuthAction() {
        return new AuthActionTO();
    }

    @Override
    protected boolean preExecute(){
        // The first caller sees false and proceeds. Any call made before stopAction sees true and
        // returns false, and the flag stays set either way.
        boolean needToExecute = !isLoggingIn;
        isLoggingIn = true;
        return needToExecute;
    }

    @Override
    public void stopAction() {
        // Example: login A passes preExecute and sets the flag; login B then gets false; A's
        // stopAction clears the flag, so the next login passes.
        super.stopAction();
        // Because the flag is static, a stopAction on any LoginAction instance clears it for all
        // of them.
        isLoggingIn = false;
    }

}
