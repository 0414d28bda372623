package com.moengage.core.model.authentication

/**
 * Listener for handling authentication failures.
 */
public interface OnAuthenticationError {

    /**
     * Invoked when an error occurs during authentication.
     *
     * @param [error] The authentication error.
     */
    public fun onError(error: AuthenticationError)
}
