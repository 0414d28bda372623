package com.moengage.core.model.authentication

/**
 * Error codes held in ErrorData.Jwt.code; adding constants at the end keeps existing ordinals
 * unchanged.
 */
public enum class JwtError {
    /**
     * The authorization token's time constraints are not met, for example, the token has expired, or
     * it is generated at a future date and time.
     */
    TIME_CONSTRAINT_FAILURE,

    /**
     * Authorization token received from the server has not been encrypted properly so the
     * decryption key failed to decrypt the content.
     */
    DECRYPTION_FAILED,

    /**
     * The authorization token received from the server is invalid and does not meet the specified
     * standards.
     */
    HEADER_TYPE_INCOMPATIBLE,

    /**
     * Authorization token payload content is missing or it is invalid.
     */
    PAYLOAD_CONTENT_MISSING,

    /**
     * Authorization token signature received from the server is invalid.
     */
    INVALID_SIGNATURE,

    /**
     * Authorization token identifier received from the server does not match the current user
     * identifier in the local storage.
     */
    IDENTIFIER_MISMATCH,

    /**
     * An unexpected error occurred.
     */
    UNKNOWN,

    /**
     * No token was available after generation.
     */
    TOKEN_NOT_AVAILABLE
}
