/*
 * Supplies AuthorizeGooglePayRequestMapper objects to Dagger; the mapper needs no arguments, so
 * one stateless factory, shared through create(), is enough.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthorizeGooglePayRequestMapper_Factory implements Factory<AuthorizeGooglePayRequestMapper> {
  @Override
  public AuthorizeGooglePayRequestMapper get() {
    return newInstance();
  }

  public static AuthorizeGooglePayRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizeGooglePayRequestMapper newInstance() {
    return new AuthorizeGooglePayRequestMapper();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which happens on the first create() call; the JVM
     * runs this initializer once even when first calls arrive concurrently.
     */
    private static final AuthorizeGooglePayRequestMapper_Factory INSTANCE = new AuthorizeGooglePayRequestMapper_Factory();
  }
}
