/*
 * Adapts an AuthListener to the generic Listener interface by dispatching on the event's runtime
 * type. An AuthActionWithResult goes to onActionPerformed, a LogoutEvent goes to logout, and any
 * other object is silently ignored.
 */
package com.fenvetro.dxmarket.client.auth;

import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.application.auth.AuthListener;
import com.fenvetro.dxmarket.client.application.auth.LogoutEvent;
import com.fenvetro.mobtr.model.Listener;

import java.util.Objects;

class AuthListenerWrapper implements Listener {

  private final AuthListener listener;

  AuthListenerWrapper(AuthListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean equals(Object o) {
    // Two wrappers are equal when they wrap equal listeners, compared null-safely. This lets a new
    // wrapper around the same listener match one that was added earlier.
    return o instanceof AuthListenerWrapper && Objects.equals(listener, ((AuthListenerWrapper)o).listener);
  }

  @Override
  public void fireEvent(Object o) {
    if(o instanceof AuthActionWithResult){
      listener.onActionPerformed((AuthActionWithResult)o);
    }
    else if(o instanceof  LogoutEvent){
      listener.logout();
    }
  }
}
