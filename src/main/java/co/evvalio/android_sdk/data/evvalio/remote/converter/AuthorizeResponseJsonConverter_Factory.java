/*
 * Supplies AuthorizeResponseJsonConverter objects through Dagger's Factory interface: create()
 * hands out one shared factory, and get() or newInstance() each build a new converter with no
 * arguments.
 */
package co.evvalio.android_sdk.data.evvalio.remote.converter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorizeResponseJsonConverter_Factory implements Factory<AuthorizeResponseJsonConverter> {
  @Override
  public AuthorizeResponseJsonConverter get() {
    return newInstance();
  }

  public static AuthorizeResponseJsonConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthorizeResponseJsonConverter newInstance() {
    return new AuthorizeResponseJsonConverter();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create() loads InstanceHolder; the JVM's class initialization runs
     * this only once, even under concurrent calls.
     */
    private static final AuthorizeResponseJsonConverter_Factory INSTANCE = new AuthorizeResponseJsonConverter_Factory();
  }
}
