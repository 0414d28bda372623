/*
 * Turns an exception into a failed SDK state on the given handler and returns the same exception,
 * so callers can throw or wrap it. SNSException subtypes also reach the app-level error callback
 * from AppInfo. Applicant-not-found and config-not-found exceptions update the state without
 * calling it.
 */
package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.core.data.listener.SNSErrorHandler;
import com.ixrevan.sns.core.data.model.SNSApplicantNotFoundException;
import com.ixrevan.sns.core.data.model.SNSConfigNotFoundException;
import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.common.AppInfo;
import com.ixrevan.sns.internal.features.data.repository.common.StateHandler;
import com.ixrevan.sns.internal.log.LogTagProvider;
import com.ixrevan.sns.internal.log.Logger2;

public abstract class ErrorHandler {
    /**
     * Any other exception type leaves the state unchanged and is simply returned.
     */
    public static final Exception handleError(StateHandler stateHandler, final Exception exc) {
        if (exc instanceof SNSException) {
            SNSException snsException = (SNSException) exc;
            if (snsException instanceof SNSException.Api) {
                Integer code = ((SNSException.Api) exc).getCode();
                // Only an API error with code exactly 401 becomes Unauthorized. A null code or any
                // other code, for example 500, becomes Unknown wrapping the exception.
                if (code == null || code.intValue() != 401) {
                    stateHandler.setState(new SNSSDKState.Failed.Unknown(snsException));
                } else {
                    stateHandler.setState(SNSSDKState.Failed.Unauthorized.INSTANCE);
                }
            } else if (snsException instanceof SNSException.Unknown) {
                stateHandler.setState(new SNSSDKState.Failed.Unknown(snsException));
            } else if (snsException instanceof SNSException.Network) {
                // An SNSException of any other subtype sets no state, but still reaches the error
                // callback below.
                stateHandler.setState(new SNSSDKState.Failed.NetworkError(snsException));
            }
            // An exception thrown by the app's callback is logged and swallowed, so it cannot
            // replace the original exception that is returned.
            try {
                SNSErrorHandler errorHandler = AppInfo.INSTANCE.getErrorHandler();
                if (errorHandler != null) {
                    errorHandler.onError(snsException);
                }
            } catch (Exception e) {
                Logger2 logger2 = Logger2.INSTANCE;
                String tag = LogTagProvider.getLogTag(stateHandler);
                String message = e.getMessage();
                // The logger is given an empty string when the callback's exception has no
                // message.
                logger2.e(tag, message == null ? "" : message, e);
            }
        } else if (exc instanceof SNSApplicantNotFoundException) {
            stateHandler.setState(new SNSSDKState.Failed.ApplicantNotFound(exc));
        } else if (exc instanceof SNSConfigNotFoundException) {
            stateHandler.setState(new SNSSDKState.Failed.InitialLoadingFailed(exc));
        }
        return exc;
    }
}
