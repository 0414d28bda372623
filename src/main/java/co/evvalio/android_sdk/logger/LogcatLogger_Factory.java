/*
 * Supplies LogcatLogger instances through one shared factory. get() and newInstance call the
 * no-argument constructor each time, so loggers are not reused here.
 */
package co.evvalio.android_sdk.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogcatLogger_Factory implements Factory<LogcatLogger> {
  @Override
  public LogcatLogger get() {
    return newInstance();
  }

  public static LogcatLogger_Factory create() {
    // The lazily created holder gives one factory per class loader.
    return InstanceHolder.INSTANCE;
  }

  public static LogcatLogger newInstance() {
    return new LogcatLogger();
  }

  private static final class InstanceHolder {
    private static final LogcatLogger_Factory INSTANCE = new LogcatLogger_Factory();
  }
}
