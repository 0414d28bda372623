/*
 * Creates Session instances from a SessionParamProvider, optionally bound to a given
 * LiveObjectRegistry.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.LiveObjectRegistry;

public interface ISessionFactory {
    Session createSession(LiveObjectRegistry liveObjectRegistry, SessionParamProvider sessionParamProvider);
    Session createSession(SessionParamProvider sessionParamProvider);
}
