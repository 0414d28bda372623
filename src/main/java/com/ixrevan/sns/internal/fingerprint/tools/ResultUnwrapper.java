package com.ixrevan.sns.internal.fingerprint.tools;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * Unboxes a successful Result, or rebuilds a failed one as a new failed Result.
 */
public abstract class ResultUnwrapper {

    /**
     * Expects a boxed kotlin.Result. A success returns its value, and a failure returns a new
     * failed Result carrying the same exception.
     */
    public static final Object unwrapResult(Object objResult) {
        boolean isSuccess = Result.isSuccess_impl(objResult);
        if (isSuccess) {
            // This call cannot throw, because the result is already known to be a success.
            ResultKt.throwOnFailure(objResult);
            return ((Result) objResult).unbox_impl();
        }
        if (isSuccess) {
            throw new NoWhenBranchMatchedException();
        }
        return Result.constructor_impl(ResultKt.createFailure(Result.exceptionOrNull_impl(objResult)));
    }
}
