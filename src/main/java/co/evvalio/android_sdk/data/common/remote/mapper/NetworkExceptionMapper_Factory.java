/*
 * Supplies NetworkExceptionMapper objects bound to a Session from a provider. get resolves the
 * Session and forwards it to newInstance, which calls the constructor. create builds the factory
 * around the provider.
 */
package co.evvalio.android_sdk.data.common.remote.mapper;

import co.evvalio.android_sdk.domain.common.Session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkExceptionMapper_Factory implements Factory<NetworkExceptionMapper> {
  private final Provider<Session> sessionProvider;

  public NetworkExceptionMapper_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NetworkExceptionMapper get() {
    // The Session is looked up when get runs, not when the factory is created, so it reflects what
    // the provider returns at that moment.
    return newInstance(sessionProvider.get());
  }

  public static NetworkExceptionMapper_Factory create(Provider<Session> sessionProvider) {
    return new NetworkExceptionMapper_Factory(sessionProvider);
  }

  public static NetworkExceptionMapper newInstance(Session session) {
    return new NetworkExceptionMapper(session);
  }
}
