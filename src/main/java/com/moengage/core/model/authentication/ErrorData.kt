/*
 * Sealed hierarchy of authentication errors. Jwt pairs a JwtError code with the token, the user
 * identifier and an optional message, and it can only be built within this module. Value equality
 * covers all four fields.
 */
package com.moengage.core.model.authentication

public sealed class ErrorData {
    public class Jwt internal constructor(
        private val code: JwtError,
        private val token: String,
        private val userIdentifier: String,
        private val message: String?
    ) : ErrorData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Jwt) return false

            if (code != other.code) return false
            if (token != other.token) return false
            if (userIdentifier != other.userIdentifier) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + userIdentifier.hashCode()
            // A null message hashes as 0, which agrees with equals, where two null messages
            // compare equal.
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Jwt(code=$code, token=$token, userIdentifier=$userIdentifier, message=$message)"
        }
    }
}
