/*
 * Sends a Resource2 to one of two suspend callbacks, handing each the unwrapped value. The result
 * follows the suspend convention: the COROUTINE_SUSPENDED marker is passed through when the
 * callback suspended, and otherwise Unit is returned, discarding the callback's own result.
 */
package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.internal.features.data.model.common.Resource2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class ResultDispatcher {
    public static final Object dispatch(Resource2 resource, Function2 onLeft, Function2 onRight, Continuation continuation) {
        Object suspended;
        Object suspendedMarker;
        // Right is checked first, so only one callback ever runs.
        if (resource.isRight()) {
            Object invoke = onRight.invoke(((Resource2.Right) resource).getValue(), continuation);
            suspendedMarker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            return invoke == suspendedMarker ? invoke : Unit.INSTANCE;
        }
        if (resource.isLeft()) {
            Object invoke2 = onLeft.invoke(((Resource2.Left) resource).getValue(), continuation);
            suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            return invoke2 == suspended ? invoke2 : Unit.INSTANCE;
        }
        // A resource that is neither Right nor Left completes with Unit without invoking any
        // callback.
        return Unit.INSTANCE;
    }
}
