/*
 * Builds PBLPaymentResultMapper objects around a PBLStatusResultMapper. The factory keeps a
 * Provider rather than a mapper, so each get() asks the Provider at that moment and passes the
 * result to newInstance(); whether the mapper is new or shared depends on that Provider.
 */
package co.evvalio.android_sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PBLPaymentResultMapper_Factory implements Factory<PBLPaymentResultMapper> {
    /**
     * Set once in the constructor; it must be non-null, because get() dereferences it.
     */
    private final Provider<PBLStatusResultMapper> statusResultMapperProvider;

    @Override
    public PBLPaymentResultMapper get() {
        return newInstance(this.statusResultMapperProvider.get());
    }

    public PBLPaymentResultMapper_Factory(Provider<PBLStatusResultMapper> provider) {
        this.statusResultMapperProvider = provider;
    }

    public static PBLPaymentResultMapper_Factory create(Provider<PBLStatusResultMapper> provider) {
        return new PBLPaymentResultMapper_Factory(provider);
    }

    public static PBLPaymentResultMapper newInstance(PBLStatusResultMapper mapper) {
        return new PBLPaymentResultMapper(mapper);
    }
}
