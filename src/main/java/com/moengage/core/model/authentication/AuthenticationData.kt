/*
 * Sealed hierarchy of authentication data, where Jwt holds a token and a user identifier. Jwt can
 * only be built inside this module, and it compares and hashes by both fields. Its toString prints
 * the token in plain text.
 */
package com.moengage.core.model.authentication

public sealed class AuthenticationData {

    public class Jwt internal constructor(
        private val token: String,
        private val userIdentifier: String
    ) : AuthenticationData() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Jwt) return false

            if (token != other.token) return false
            if (userIdentifier != other.userIdentifier) return false

            return true
        }

        override fun hashCode(): Int {
            var result = token.hashCode()
            result = 31 * result + userIdentifier.hashCode()
            return result
        }

        override fun toString(): String {
            return "Jwt(token=$token, userIdentifier=$userIdentifier)"
        }
    }
}
