package com.jalvenex.mobilesdk.core.nimbusds.jwt.proc;

import com.jalvenex.mobilesdk.core.nimbusds.jose.proc.BadJOSEException;

/**
 * Bad JSON Web Token (JWT) exception.
 */
public class BadJWTException extends BadJOSEException {
	/**
	 * Creates a new bad JSON Web Token (JWT) exception.
	 *
	 * @param message The exception message, {@code null} if not
	 *                specified.
	 */
	public BadJWTException(final String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause, so callers can see why a JWT was rejected.
	 */
	public BadJWTException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
