/*
 * Supplies ThreeDSRequestSignatureGenerator objects for Dagger, each built around a StringEncoder.
 * The factory stores only the encoder's Provider, and get() resolves it afresh and passes the
 * result through newInstance to the generator's constructor.
 */
package co.evvalio.android_sdk.data.three_ds.mapper;

import co.evvalio.android_sdk.data.common.encoder.StringEncoder;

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
public final class ThreeDSRequestSignatureGenerator_Factory implements Factory<ThreeDSRequestSignatureGenerator> {
  // A Provider is held rather than a StringEncoder, so the encoder is looked up at each get(), not
  // when the factory is built.
  private final Provider<StringEncoder> stringEncoderProvider;

  public ThreeDSRequestSignatureGenerator_Factory(Provider<StringEncoder> stringEncoderProvider) {
    this.stringEncoderProvider = stringEncoderProvider;
  }

  @Override
  public ThreeDSRequestSignatureGenerator get() {
    return newInstance(stringEncoderProvider.get());
  }

  public static ThreeDSRequestSignatureGenerator_Factory create(
      Provider<StringEncoder> stringEncoderProvider) {
    return new ThreeDSRequestSignatureGenerator_Factory(stringEncoderProvider);
  }

  public static ThreeDSRequestSignatureGenerator newInstance(StringEncoder stringEncoder) {
    return new ThreeDSRequestSignatureGenerator(stringEncoder);
  }
}
