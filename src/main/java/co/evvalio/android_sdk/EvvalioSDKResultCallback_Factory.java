/*
 * Lets Dagger build EvvalioSDKResultCallback objects that need no dependencies: create() hands
 * back one shared factory, and its get() goes through newInstance(), the same static path other
 * code can call to build a callback outside the graph.
 */
package co.evvalio.android_sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvvalioSDKResultCallback_Factory implements Factory<EvvalioSDKResultCallback> {
    @Override
    public EvvalioSDKResultCallback get() {
        // The callback is unscoped: each get() returns a new EvvalioSDKResultCallback.
        return newInstance();
    }

    /**
     * Returns the same factory on every call; it holds no fields, so one instance serves all
     * callers.
     */
    public static EvvalioSDKResultCallback_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EvvalioSDKResultCallback newInstance() {
        return new EvvalioSDKResultCallback();
    }

    private static final class InstanceHolder {
        private static final EvvalioSDKResultCallback_Factory INSTANCE = new EvvalioSDKResultCallback_Factory();
    }
}
