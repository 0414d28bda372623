/*
 * Supplies PBLStatusResultMapper objects with no dependencies: create() returns one shared
 * factory, and each get() constructs a new mapper through newInstance(). That factory can serve as
 * the Provider that PBLPaymentResultMapper_Factory.create() takes.
 */
package co.evvalio.android_sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PBLStatusResultMapper_Factory implements Factory<PBLStatusResultMapper> {
    @Override
    public PBLStatusResultMapper get() {
        return newInstance();
    }

    public static PBLStatusResultMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PBLStatusResultMapper newInstance() {
        return new PBLStatusResultMapper();
    }

    /**
     * Building INSTANCE waits until create() first reads it.
     */
    private static final class InstanceHolder {
        private static final PBLStatusResultMapper_Factory INSTANCE = new PBLStatusResultMapper_Factory();
    }
}
