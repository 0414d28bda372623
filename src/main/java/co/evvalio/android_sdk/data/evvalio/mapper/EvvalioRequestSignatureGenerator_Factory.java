/*
 * Supplies EvvalioRequestSignatureGenerator objects to Dagger, handing each one a StringEncoder
 * obtained from an injected provider. create() wraps the provider in a new factory, get() resolves
 * the encoder and builds the generator, and newInstance() does the same from an encoder the caller
 * already has.
 */
package co.evvalio.android_sdk.data.evvalio.mapper;

import co.evvalio.android_sdk.data.common.encoder.StringEncoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EvvalioRequestSignatureGenerator_Factory implements Factory<EvvalioRequestSignatureGenerator> {
  private final Provider<StringEncoder> stringEncoderProvider;

  public EvvalioRequestSignatureGenerator_Factory(Provider<StringEncoder> stringEncoderProvider) {
    this.stringEncoderProvider = stringEncoderProvider;
  }

  @Override
  public EvvalioRequestSignatureGenerator get() {
    // The encoder is resolved on each call, not held by the factory.
    return newInstance(stringEncoderProvider.get());
  }

  public static EvvalioRequestSignatureGenerator_Factory create(
      Provider<StringEncoder> stringEncoderProvider) {
    return new EvvalioRequestSignatureGenerator_Factory(stringEncoderProvider);
  }

  public static EvvalioRequestSignatureGenerator newInstance(StringEncoder encoder) {
    return new EvvalioRequestSignatureGenerator(encoder);
  }
}
