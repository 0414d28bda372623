/*
 * Supplies BottomSheetStarter objects for Dagger: get() forwards to newInstance(), which calls the
 * no-argument constructor, so each call yields a new object with no injected dependencies.
 */
package co.evvalio.android_sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomSheetStarter_Factory implements Factory<BottomSheetStarter> {
    @Override
    public BottomSheetStarter get() {
        return newInstance();
    }

    public static BottomSheetStarter newInstance() {
        return new BottomSheetStarter();
    }

    /**
     * INSTANCE is created only when this holder class first loads.
     */
    private static final class InstanceHolder {
        private static final BottomSheetStarter_Factory INSTANCE = new BottomSheetStarter_Factory();
    }
}
