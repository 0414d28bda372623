/*
 * Supplies BottomSheetStarterInstantBankTransfer objects through Dagger's Factory interface: get()
 * delegates to the static newInstance(), which calls the no-argument constructor, so every call
 * yields a new object and nothing is injected.
 */
package co.evvalio.android_sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomSheetStarterInstantBankTransfer_Factory implements Factory<BottomSheetStarterInstantBankTransfer> {
    @Override
    public BottomSheetStarterInstantBankTransfer get() {
        return newInstance();
    }

    public static BottomSheetStarterInstantBankTransfer newInstance() {
        return new BottomSheetStarterInstantBankTransfer();
    }

    /**
     * The JVM builds INSTANCE only when this nested class is first loaded.
     */
    private static final class InstanceHolder {
        private static final BottomSheetStarterInstantBankTransfer_Factory INSTANCE = new BottomSheetStarterInstantBankTransfer_Factory();
    }
}
