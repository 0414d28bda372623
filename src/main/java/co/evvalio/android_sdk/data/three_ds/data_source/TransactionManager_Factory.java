/*
 * Builds TransactionManager objects for Dagger's Factory contract: get() asks the stored Logger
 * provider for a logger and hands it to newInstance, which calls the constructor.
 */
package co.evvalio.android_sdk.data.three_ds.data_source;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionManager_Factory implements Factory<TransactionManager> {
  private final Provider<Logger> loggerProvider;

  public TransactionManager_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransactionManager get() {
    // Nothing is cached here, so two get() calls yield two distinct managers, each with the logger
    // from its own provider call.
    return newInstance(loggerProvider.get());
  }

  public static TransactionManager_Factory create(Provider<Logger> loggerProvider) {
    return new TransactionManager_Factory(loggerProvider);
  }

  public static TransactionManager newInstance(Logger logger) {
    return new TransactionManager(logger);
  }
}
