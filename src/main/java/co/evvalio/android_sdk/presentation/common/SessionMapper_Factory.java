/*
 * Supplies SessionMapper instances. get() delegates to newInstance, which runs the no-argument
 * constructor, so each call yields a new mapper and no state is held.
 */
package co.evvalio.android_sdk.presentation.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionMapper_Factory implements Factory<SessionMapper> {
  @Override
  public SessionMapper get() {
    return newInstance();
  }

  public static SessionMapper newInstance() {
    return new SessionMapper();
  }

  private static final class InstanceHolder {
    private static final SessionMapper_Factory INSTANCE = new SessionMapper_Factory();
  }
}
