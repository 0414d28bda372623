/*
 * Builds InstantBankTransferMapper around a Logger. The factory keeps the logger provider and asks
 * it for a value on each get(), so every mapper receives whatever that binding yields, shared or
 * new.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.mapper;

import co.evvalio.android_sdk.logger.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstantBankTransferMapper_Factory implements Factory<InstantBankTransferMapper> {
  private final Provider<Logger> loggerProvider;

  public InstantBankTransferMapper_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InstantBankTransferMapper get() {
    // Each call creates a separate mapper, even when the logger it receives is shared.
    return newInstance(loggerProvider.get());
  }

  /**
   * Holds a provider, so each call returns a new factory rather than one shared instance.
   */
  public static InstantBankTransferMapper_Factory create(Provider<Logger> loggerProvider) {
    return new InstantBankTransferMapper_Factory(loggerProvider);
  }

  public static InstantBankTransferMapper newInstance(Logger logger) {
    return new InstantBankTransferMapper(logger);
  }
}
