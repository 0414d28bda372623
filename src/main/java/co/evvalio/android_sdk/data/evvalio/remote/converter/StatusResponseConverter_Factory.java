/*
 * Lets Dagger obtain StatusResponseConverter objects: create() returns one shared factory, and
 * each get() or newInstance() call returns a new converter made with no arguments.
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
public final class StatusResponseConverter_Factory implements Factory<StatusResponseConverter> {
  @Override
  public StatusResponseConverter get() {
    return newInstance();
  }

  public static StatusResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusResponseConverter newInstance() {
    return new StatusResponseConverter();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily and once, when create() first loads InstanceHolder.
     */
    private static final StatusResponseConverter_Factory INSTANCE = new StatusResponseConverter_Factory();
  }
}
